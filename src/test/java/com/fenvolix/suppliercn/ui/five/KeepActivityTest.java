/*
 * Drives the deposit screen through its states: a shop that has paid asks for its deposit back and
 * then sees a disabled refund-in-progress button, the question icon opens the deposit rules page,
 * and a shop with no deposit goes through the payment dialog by an alipays: link or by the WeChat
 * SDK. Each test starts from loggedIn(), and the unpaid case switches the stored userId before
 * opening the screen, so the server answers for another shop.
 */
package com.fenvolix.suppliercn.ui.five;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvolix.common.api.ApiService;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.ui.main.CommonWebActivity;
import com.fenvolix.suppliercn.widget.PaymentDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class KeepActivityTest extends AppTest {

    /**
     * Runs before every test; the unpaid test changes only the stored userId after it.
     */
    @Before
    public void setUp() {
        loggedIn();
    }

    private KeepActivity open() {
        return start(KeepActivity.class);
    }

    /** Opens the payment dialog of an unpaid shop and picks one way. */
    private void payBy(KeepActivity keep, int way) {
        click(keep, R.id.tv_jiao);
        PaymentDialog dialog = (PaymentDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the amount due, €600, before a way is picked, so both payment paths in
        // the unpaid test pass this check.
        assertEquals("€600", ((TextView) dialog.findViewById(R.id.tv_payment_money)).getText().toString());
        dialog.findViewById(way).performClick();
        // Lets the work queued by the click run before the caller checks the started intent or the
        // SDK log.
        idle();
    }

    @Test
    public void paidShopAsksForTheDepositBack() {
        KeepActivity keep = open();
        assertEquals("什么是诚信商家", text(keep, R.id.tv_title));
        assertEquals(keep.getString(R.string.mar1), text(keep, R.id.tv_content));
        assertEquals("已缴纳", text(keep, R.id.tv_jiao));
        // A paid shop's button files a refund request and the screen finishes; reopening it shows
        // the state the server now holds.
        click(keep, R.id.tv_jiao);
        assertEquals("申请成功", toast());
        assertTrue(keep.isFinishing());
        keep = open();
        assertEquals("退款中", text(keep, R.id.tv_jiao));
        assertFalse(keep.findViewById(R.id.tv_jiao).isEnabled());
        assertEquals("预计3-5个工作日审核，请您耐心等待。", text(keep, R.id.tv_content));
    }

    @Test
    public void depositRulesOpenInWebPage() {
        KeepActivity keep = open();
        click(keep, R.id.iv_question);
        CommonWebActivity web = start(CommonWebActivity.class, nextStarted());
        assertEquals("保证金说明", ((TextView) web.findViewById(R.id.tv_action_bar_title)).getText().toString());
        assertEquals(WebUrl.BZJ, shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void unpaidShopPaysByAlipayLinkOrWechatWithoutPaying() {
        // User 1002 has not paid, so the title and content switch to the text asking why a deposit
        // is needed.
        SpUtil.putValue("userId", "1002");
        KeepActivity keep = open();
        assertEquals("为什么要缴纳保证金", text(keep, R.id.tv_title));
        assertEquals(keep.getString(R.string.mar), text(keep, R.id.tv_content));
        payBy(keep, R.id.tv_payment_ali);
        Intent ali = nextStarted();
        assertEquals(Intent.ACTION_VIEW, ali.getAction());
        assertTrue(ali.getDataString().startsWith("alipays://platformapi/startapp?saId=10000007&qrcode="
                + ApiService.HOST + "payApi/payPage?id="));
        // The permissions are granted only before the WeChat path; the Alipay path above runs
        // without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        payBy(keep, R.id.tv_payment_wx);
        // the SDK gets the server's pay request and finds no WeChat app: nothing is paid
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // No screen starts and reopening still asks why to pay, so the deposit stays unpaid after
        // the failed request.
        assertNull(nextStarted());
        assertEquals("为什么要缴纳保证金", text(open(), R.id.tv_title));
    }
}
