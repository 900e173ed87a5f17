/*
 * Tests the service list screen with ServiceTestBase's page and row helpers: the first page lists
 * services with a group-buy mark, the filter popup narrows them, and edit mode deletes one on the
 * server. A second test holds IO work on the test clock to show that edit mode chosen before the
 * service types load still applies to the pages created later.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.view.ViewGroup;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.three.ServiceTestBase;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ServiceListActivityTest extends ServiceTestBase {

    /**
     * Counts the adapter items of the list inside one page view.
     */
    private int rows(View page) {
        return rv(page, R.id.rv).getAdapter().getItemCount();
    }

    @Test
    public void listsFiltersAndDeletesServices() {
        loggedIn();
        ServiceListActivity list = start(ServiceListActivity.class);
        View page = page(list, 0);
        assertEquals(2, rows(page));
        assertEquals("巴塞罗那机场接机（团购）", text(row(page, 0), R.id.tv_name));
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.imagetuangou).getVisibility());

        click(list, R.id.iv_shai);
        ViewGroup filter = (ViewGroup) shadowOf(application()).getLatestPopupWindow().getContentView();
        // The popup's second child filters the first page down to one service.
        tap(filter.getChildAt(1));
        assertEquals(1, rows(page));
        assertEquals("马德里一日中文导游", text(row(page, 0), R.id.tv_name));

        click(list, R.id.tv_action_bar_right_text);
        assertEquals("完成", text(list, R.id.tv_action_bar_right_text));
        tap(row(page, 0).findViewById(R.id.tv_del));
        assertEquals("删除成功", toast());
        assertEquals(0, rows(page));
        // A freshly started list shows one service, so the delete reached the server.
        assertEquals(1, rows(page(start(ServiceListActivity.class), 0)));
    }

    @Test
    public void editTappedBeforeTheTypesArriveHoldsForThePages() {
        loggedIn();
        RxJavaPlugins.setIoSchedulerHandler(s -> clock); // requests wait for the clock
        ServiceListActivity list = start(ServiceListActivity.class);
        click(list, R.id.tv_action_bar_right_text);
        assertEquals("完成", text(list, R.id.tv_action_bar_right_text));
        advance(0); // the types
        advance(0); // the first pages' services
        assertEquals(View.VISIBLE, row(page(list, 0), 0).findViewById(R.id.tv_del).getVisibility());
    }
}
