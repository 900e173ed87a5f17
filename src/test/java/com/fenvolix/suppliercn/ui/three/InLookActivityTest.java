/*
 * Checks the visit statistics screen: the two totals at the top, each service's visit count for
 * the chosen day, the thirty-day option at the end of the date row, and a row tap that opens that
 * service's detail. visits joins a row's name and count with a space, so one assertion covers both
 * values.
 */
package com.fenvolix.suppliercn.ui.three;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class InLookActivityTest extends ServiceTestBase {

    private String visits(InLookActivity look, int i) {
        RecyclerView rl = rv(look.findViewById(android.R.id.content), R.id.rl);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // works only for rows already on screen.
        View row = rl.findViewHolderForAdapterPosition(i).itemView;
        return text(row, R.id.tv_name) + " " + text(row, R.id.tv_num);
    }

    private RadioButton day(InLookActivity look, int i) {
        return ((ViewGroup) look.findViewById(R.id.ll_date)).getChildAt(i).findViewById(R.id.rb_inlook);
    }

    @Test
    public void showsTotalsByDateAndForThirtyDays() {
        loggedIn();
        InLookActivity look = start(InLookActivity.class);
        assertEquals("16", text(look, R.id.tv_tnum));
        assertEquals("11", text(look, R.id.tv_ynum));
        assertEquals("马德里一日中文导游 访问量:12", visits(look, 0));
        assertEquals("巴塞罗那机场接机（团购） 访问量:4", visits(look, 1));

        // Choosing day 1 unchecks day 0, so the date buttons act as a single-choice group.
        tap(day(look, 1));
        assertEquals("上海家庭保洁 访问量:3", visits(look, 1));
        assertFalse(day(look, 0).isChecked());

        // Index 7, the eighth button, is the thirty-day range.
        tap(day(look, 7));
        assertEquals("近30天", day(look, 7).getText().toString());
        assertEquals("马德里一日中文导游 访问量:25", visits(look, 0));
        assertEquals("巴塞罗那机场接机（团购） 访问量:10", visits(look, 1));
        // Row 2 of the thirty-day list is service 3003.
        tap(rv(look.findViewById(android.R.id.content), R.id.rl).findViewHolderForAdapterPosition(2).itemView);
        assertEquals("3003", next(ServiceDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
