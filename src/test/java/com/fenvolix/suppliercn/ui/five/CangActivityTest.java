/*
 * Checks that the collected-posts list shows its one post and that tapping the post opens the
 * circle post detail.
 */
package com.fenvolix.suppliercn.ui.five;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.two.CircleDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CangActivityTest extends AppTest {

    @Test
    public void listsCollectedPostsThatOpenTheirDetail() {
        loggedIn();
        // The list is laid out first so that row 0 exists as a view to read and click.
        RecyclerView rv = layout(start(CangActivity.class).findViewById(R.id.rv));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("求推荐靠谱的上海家政保洁。", text(rv, 0, R.id.tv_content));
        row(rv, 0).performClick();
        assertEquals(CircleDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
