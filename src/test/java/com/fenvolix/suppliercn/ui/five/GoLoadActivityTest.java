/*
 * Checks the withdrawal form: a valid request lowers the balance the wallet shows. Invalid
 * requests are refused with toasts, checked in turn for an empty person, an empty amount and an
 * amount above the balance.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoLoadActivityTest extends AppTest {

    private GoLoadActivity go;

    @Before
    public void setUp() {
        loggedIn();
    }

    /**
     * Fills both fields and taps confirm.
     */
    private void confirm(String person, String money) {
        ((EditText) go.findViewById(R.id.et_person)).setText(person);
        ((EditText) go.findViewById(R.id.et_money)).setText(money);
        click(go, R.id.tv_confirm);
    }

    @Test
    public void withdrawalLowersBalanceAndRefreshesWallet() {
        // The wallet is started first so that its refresh after the withdrawal can be read:
        // 1280.50 less 100 shows 1180.50€.
        DollerActivity wallet = start(DollerActivity.class);
        go = start(GoLoadActivity.class);
        View root = go.getWindow().getDecorView();
        assertEquals("星程旅行服务有限公司", text(root, R.id.tv_account));
        assertEquals("ES9121000418450200051332", text(root, R.id.tv_account_number));
        confirm("张三", "100");
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("申请已提交，等待平台审核", text(done.getWindow().getDecorView(), R.id.tv_content));
        done.findViewById(R.id.tv_confirm).performClick();
        idle();
        // Only the dialog's confirm closes the screen.
        assertTrue(go.isFinishing());
        assertEquals("1180.50€", text(wallet.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void withdrawalRefusesMissingFieldsAndTooLargeAmount() {
        go = start(GoLoadActivity.class);
        confirm("", "100");
        assertEquals("提现人不能为空", toast());
        confirm("张三", "");
        assertEquals("提现金额不能为空", toast());
        // 5000 is above the 1280.50 balance, so the request stops at the balance toast and the
        // screen stays open.
        confirm("张三", "5000");
        assertEquals("余额不足", toast());
        assertFalse(go.isFinishing());
    }
}
