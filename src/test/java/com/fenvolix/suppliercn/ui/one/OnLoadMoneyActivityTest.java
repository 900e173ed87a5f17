/*
 * Opens the in-transit money list through the main screen's shortcut and checks that each record
 * opens the screen for its kind. An after-sale record goes to the after-sale detail and an order
 * record to the order detail, each with its own id. Amounts are shown signed: negative for the
 * after-sale hold and positive for the order.
 */
package com.fenvolix.suppliercn.ui.one;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.five.AfterDetailActivity;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.ui.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OnLoadMoneyActivityTest extends AppTest {

    @Test
    public void transitRecordsOpenTheirOrderOrAfterSale() {
        loggedIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_onload);
        // The screen is built from the intent the shortcut started, so it receives the extras
        // exactly as the app sent them.
        OnLoadMoneyActivity activity = start(OnLoadMoneyActivity.class, nextStarted());
        RecyclerView rv = layout(activity.findViewById(R.id.rv));
        assertEquals(3, rv.getAdapter().getItemCount());
        // Row 0 is the after-sale record and row 1 the order record, in the order the stub data
        // returns them.
        View after = row(rv, 0);
        View order = row(rv, 1);
        assertEquals("售后冻结", text(after, R.id.tv_title));
        assertEquals("-50.00", text(after, R.id.tv_money));
        assertEquals("+80.00", text(order, R.id.tv_money));
        after.performClick();
        Intent next = nextStarted();
        assertEquals(AfterDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("id"));
        order.performClick();
        next = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4005", next.getStringExtra("id"));
    }
}
