/*
 * Tests the order list, a ViewPager of OrderFragment tabs opened at a given position, together
 * with its price-change dialog, collection reminders and order search. Tab 2 holds orders in
 * progress with a stage bar, tab 1 orders whose action opens the price dialog, and tab 0 every
 * order, loaded a page at a time.
 */
package com.fenvolix.suppliercn.ui.five;

import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvolix.common.widget.UpdateValueDialog;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

public class OrderListTest extends AppTest {

    /**
     * The activity opened by the last openTab call; searchByOrderNumber uses it to reach the
     * search icon.
     */
    private OrderListActivity activity;

    @Before
    public void setUp() {
        loggedIn();
    }

    /** Opens the list on a tab the way DollerActivity does. */
    private OrderFragment openTab(int position) {
        OrderListActivity.startMe(host(), position);
        activity = start(OrderListActivity.class, nextStarted());
        ViewPager vp = activity.findViewById(R.id.vp);
        // The fragment is found by the tag a FragmentPagerAdapter gives it, "android:switcher:"
        // plus the pager id plus the item, so it resolves to the tab startMe selected.
        return (OrderFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + vp.getCurrentItem());
    }

    private static RecyclerView list(OrderFragment f) {
        return f.getView().findViewById(R.id.rv);
    }

    private void tapAction(OrderFragment f, int i) {
        // Taps the row's status action button and lets the queued work finish, so the toast or
        // dialog can be checked next.
        row(list(f), i).findViewById(R.id.tv_status_action).performClick();
        idle();
    }

    @Test
    public void tabsListOrdersOfTheirStatusWithStageBarAndPages() {
        OrderFragment f = openTab(2);
        RecyclerView rv = list(f);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("订单号: SO20240005", text(row, R.id.tv_order_number));
        assertEquals("进行中", text(row, R.id.tv_pay_status));
        assertEquals("催收订单", text(row, R.id.tv_status_action));
        assertEquals("上海家庭保洁", text(row, R.id.tv_name));
        assertEquals("x1", text(row, R.id.tv_count));
        assertEquals("合计:80.00欧 实际支付80.00欧", text(row, R.id.tv_price));
        BubbleSeekBar bar = row.findViewById(R.id.sb_oil);
        // The bar's private progress and section labels are read by reflection; progress 0 and the
        // label at section 3, 3(32.0欧), fix how stages and their amounts are drawn.
        assertEquals(0f, (float) ReflectionHelpers.getField(bar, "progress"), 0);
        SparseArray<String> marks = ReflectionHelpers.getField(bar, "sectionTexts");
        assertEquals("3(32.0欧)", marks.get(3));

        // the first tab lists every order, a page at a time
        f = openTab(0);
        // Lowering the page size to 4 before refreshing makes paging visible: the first page holds
        // 4 orders and loading more appends the other 3, 7 in all.
        ReflectionHelpers.setField(f, "limit", 4);
        f.refreshList();
        assertEquals(4, list(f).getAdapter().getItemCount());
        TwinklingRefreshLayout refresh = f.getView().findViewById(R.id.refresh_layout);
        // The refresh layout's listener is taken by reflection and called directly, as a pull-up
        // to load more would call it.
        RefreshListenerAdapter pull = ReflectionHelpers.getField(refresh, "listener");
        pull.onLoadMore(refresh);
        assertEquals(7, list(f).getAdapter().getItemCount());
    }

    @Test
    public void priceChangeRefusesBelowMinimumAndSavesValidValue() {
        OrderFragment f = openTab(1);
        tapAction(f, 0);
        UpdateValueDialog dialog = (UpdateValueDialog) ShadowDialog.getLatestDialog();
        // The price field accepts only decimal numbers, so a value such as 99.5 can be typed.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, dialog.etValue.getInputType());
        dialog.etValue.setText("0.05");
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        idle();
        // 0.05 is below the minimum of 0.1 and is refused.
        assertEquals("最低为0.1", toast());

        tapAction(f, 0);
        dialog = (UpdateValueDialog) ShadowDialog.getLatestDialog();
        dialog.etValue.setText("99.5");
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        idle();
        // A valid price changes only the actual payment; the total stays at 120.00.
        assertEquals("合计:120.00欧 实际支付99.50欧", text(row(list(f), 0), R.id.tv_price));
    }

    @Test
    public void priceOfALoneDecimalPointIsRefused() {
        OrderFragment f = openTab(1);
        tapAction(f, 0);
        UpdateValueDialog dialog = (UpdateValueDialog) ShadowDialog.getLatestDialog();
        // A lone decimal point gets the same minimum-price toast as 0.05.
        dialog.etValue.setText(".");
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        idle();
        assertEquals("最低为0.1", toast());
    }

    @Test
    public void collectionAskedOnlyAtLastStageAndOnce() {
        OrderFragment f = openTab(2);
        tapAction(f, 0); // SO20240005, stage 1 of 3
        assertEquals("服务最后阶段才能催单", toast());
        tapAction(f, 1); // SO20240004, stage 2 of 2
        assertEquals("催收成功", toast());
        // After a refresh the same order's reminder is refused as already sent, so that state
        // comes from the server.
        f.refreshList();
        tapAction(f, 1);
        assertEquals("已经催收过了", toast());
    }

    @Test
    public void searchByOrderNumber() {
        openTab(0);
        click(activity, R.id.iv_right);
        SearchOrderActivity search = start(SearchOrderActivity.class, nextStarted());
        // An empty search only shows a toast.
        click(search, R.id.tv_search);
        assertEquals("信息不能为空", toast());
        ((EditText) search.findViewById(R.id.et_content)).setText("0004");
        click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        assertEquals("4004", nextStarted().getStringExtra("id"));
    }
}
