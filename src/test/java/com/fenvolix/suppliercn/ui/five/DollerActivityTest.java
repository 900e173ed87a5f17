/*
 * Checks the wallet screen end to end: balance and totals, a sales chart that switches between
 * ranges, a paged list of movements whose rows lead to different screens, and the pay-password
 * keypad that guards withdrawal. The wallet field is set by open and used by the list and row
 * helpers. So every test must call open before those helpers.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.ui.main.CommonWebActivity;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.fenvolix.suppliercn.widget.GoloadDialog;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DollerActivityTest extends AppTest {

    private DollerActivity wallet;

    @Before
    public void setUp() {
        loggedIn();
    }

    /** Opens the wallet the way the home screen does. */
    private DollerActivity open() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_account);
        wallet = start(DollerActivity.class, nextStarted());
        return wallet;
    }

    /** The movements list laid out at the given height. */
    private RecyclerView list(int height) {
        RecyclerView rv = wallet.findViewById(R.id.rv);
        // measure(0, 0) and a fixed 1080-wide layout give the list a real size. The height decides
        // how many rows get bound: 5000 fits all of them, while 50 leaves the end off screen so
        // scrolling can trigger the next page.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    private View row(int i) {
        // findViewHolderForAdapterPosition returns only bound rows, which is why the tall layout
        // is used first.
        return list(5000).findViewHolderForAdapterPosition(i).itemView;
    }

    private String startedClass() {
        Intent next = nextStarted();
        // Returns null when nothing was started, so a tap that opens nothing can be asserted.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the digits on the pay-password keypad of the dialog shown last. */
    private GoloadDialog typePass(String digits) {
        // Each digit clicks every key whose label equals it, and keys that do not match are
        // skipped. With one key per digit, "123456" presses six keys.
        GoloadDialog dialog = (GoloadDialog) ShadowDialog.getLatestDialog();
        GridLayout keys = dialog.getPayViewPass().findViewById(R.id.gl_pass_keys);
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                Button key = (Button) keys.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                }
            }
        }
        idle();
        return dialog;
    }

    @Test
    public void walletShowsBalanceTotalsChartAndMovements() {
        View root = open().getWindow().getDecorView();
        assertEquals("1280.50€", text(root, R.id.tv_money));
        assertEquals("635.00€", text(root, R.id.tv_allmon));
        assertEquals("5", text(root, R.id.num_allser));
        LineChart chart = wallet.findViewById(R.id.lineChart);
        // The default range has 8 points; the month range has 31.
        assertEquals(8, chart.getData().getEntryCount());
        assertEquals("销售额(€)", chart.getData().getDataSets().get(0).getLabel());
        click(wallet, R.id.rb_month);
        assertEquals(31, chart.getData().getEntryCount());
        assertEquals(5, list(5000).getAdapter().getItemCount());
        assertEquals("提现被拒退回", text(row(0), R.id.tv_name));
        // Incoming amounts read "+100.000", and outgoing ones have a space after the minus, as in
        // "- 100.000".
        assertEquals("+100.000", text(row(0), R.id.tv_money));
        assertEquals("- 100.000", text(row(1), R.id.tv_money));
    }

    @Test
    public void movementsLoadPageByPage() {
        open();
        // Forcing the page size to 2 over five movements gives 2 rows, then 4, then 5 as each
        // scroll reaches the end. One more scroll leaves 5 because nothing is left to load.
        ReflectionHelpers.setField(wallet, "limit", 2);
        wallet.refreshList();
        idle();
        RecyclerView rv = list(50);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 10000);
        idle();
        assertEquals(4, rv.getAdapter().getItemCount());
        list(50).scrollBy(0, 10000);
        idle();
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("售后退款", text(row(4), R.id.tv_name));
        list(50).scrollBy(0, 10000);
        idle();
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    @Test
    public void movementOpensItsOrderAfterSaleOrRefusal() {
        open();
        row(0).performClick();
        // A refused withdrawal opens a dialog with the reason instead of a screen.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("拒绝原因", text(refusal.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("银行账户信息有误", text(refusal.getWindow().getDecorView(), R.id.tv_content));
        row(1).performClick();
        // The second movement opens nothing.
        assertNull(nextStarted());
        row(2).performClick();
        Intent order = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // A sale movement opens its order (4007), and an after-sale refund opens the after-sale
        // detail (5002).
        assertEquals("4007", order.getStringExtra("id"));
        row(4).performClick();
        Intent after = nextStarted();
        assertEquals(AfterDetailActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("5002", after.getStringExtra("id"));
    }

    @Test
    public void allOrdersAndWithdrawRulesOpen() {
        open();
        click(wallet, R.id.tv_allmon);
        Intent orders = nextStarted();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The totals link opens the order list at tab position 0.
        assertEquals(0, orders.getIntExtra("position", -1));
        click(wallet, R.id.iv_woring);
        CommonWebActivity web = start(CommonWebActivity.class, nextStarted());
        assertEquals("提现说明", text(web.getWindow().getDecorView(), R.id.tv_action_bar_title));
        assertEquals(WebUrl.CW, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void payPasswordGatesTheWithdrawal() {
        open();
        click(wallet, R.id.tv_goload);
        GoloadDialog dialog = typePass("111111");
        // A wrong password shows the error toast and keeps the dialog open for another try.
        assertEquals("密码输入错误", toast());
        assertTrue(dialog.isShowing());
        dialog.getPayViewPass().findViewById(R.id.tv_pass_forget).performClick();
        assertEquals(SetNewPayPwdActivity.class.getName(), startedClass());
        // The right password closes the dialog and opens the withdrawal screen.
        typePass("123456");
        assertFalse(dialog.isShowing());
        assertEquals(GoLoadActivity.class.getName(), startedClass());
        // With no stored pay password, the withdrawal button sends the user straight to set one
        // instead of showing the keypad.
        SpUtil.putValue("paypassword", "");
        click(wallet, R.id.tv_goload);
        assertEquals(SetNewPayPwdActivity.class.getName(), startedClass());
    }
}
