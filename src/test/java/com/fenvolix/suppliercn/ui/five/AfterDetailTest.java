/*
 * Drives the after-sale detail screen through its start helper, its push entry points and its
 * buttons, and checks the results in views, toasts and started intents. Each test logs in first
 * and then opens a record by id, and each id opens a record in a different state. The refusal test
 * reopens the same id to read back what it just submitted. Its checks after the reopen therefore
 * hold only if the submit went through.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.jpush.JPushReceiver;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** AfterDetailActivity: the after-sale detail opened from the money screens and from pushes. */
public class AfterDetailTest extends AppTest {

    /**
     * Application context used to hand the push message to the receiver and to build the
     * vendor-channel intent.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        loggedIn();
    }

    /**
     * Goes through startMe and then launches the intent it fired. This way the screen gets the
     * same extras its real callers set, not a hand-built intent.
     */
    private AfterDetailActivity open(String id) {
        AfterDetailActivity.startMe(host(), id);
        return start(AfterDetailActivity.class, nextStarted());
    }

    @Test
    public void refuseNeedsReasonIsRecordedAndScreenCloses() {
        AfterDetailActivity a = open("5001");
        // Advancing by zero lets the first countdown tick run, so the timer has text before it is
        // matched.
        advance(0); // the first tick
        String timer = text(a, R.id.tv_timer);
        // Days take one digit; hours, minutes and seconds take one or more. For example,
        // 还剩2天3小时15分钟9秒将自动确认 matches.
        assertTrue(timer, timer.matches("还剩\\d天\\d+小时\\d+分钟\\d+秒将自动确认"));
        // After two more units the text must differ, which shows the countdown keeps ticking
        // rather than being set once.
        advance(2);
        assertNotEquals(timer, text(a, R.id.tv_timer));
        LinearLayout stages = a.findViewById(R.id.ll_container);
        assertEquals(2, stages.getChildCount());
        click(a, R.id.tv_refuse);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first confirm has an empty reason, so it must stop at the reason toast without
        // submitting.
        dialog.findViewById(R.id.tv_refuse_confirm).performClick();
        assertEquals("请输入驳回理由", toast());
        ((EditText) dialog.findViewById(R.id.et_refuse_reason)).setText("已按约定提供服务");
        dialog.findViewById(R.id.tv_refuse_confirm).performClick();
        idle();
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());

        // Reopening 5001 reads the stored refusal back: its status, the reason line built as
        // "·商家驳回\n驳回理由:" plus the typed reason, and the hidden button row.
        a = open("5001");
        assertEquals("商家已驳回", text(a, R.id.tv_status));
        assertEquals("·商家驳回\n驳回理由:已按约定提供服务", text(a, R.id.tv_content2));
        assertEquals(View.GONE, a.findViewById(R.id.ll_btns).getVisibility());
    }

    @Test
    public void expiredRequestOffersNoButtonsAndPlatformRejectionKeepsItsTexts() {
        AfterDetailActivity a = open("5004");
        assertEquals("申请商家售后中", text(a, R.id.tv_status));
        // 5004 is still pending with the merchant, yet its timer reads ended and it has no
        // buttons. So the status alone does not decide whether the buttons show.
        assertEquals("已结束", text(a, R.id.tv_timer));
        assertEquals(View.GONE, a.findViewById(R.id.ll_btns).getVisibility());
        a = open("5005");
        assertEquals("平台驳回申请", text(a, R.id.tv_content1));
        assertEquals("·平台驳回\n驳回理由:车辆按时到达", text(a, R.id.tv_content2));
    }

    @Test
    public void contractCopyAndChat() {
        AfterDetailActivity a = open("5002");
        click(a, R.id.tv_contract);
        Intent contract = nextStarted();
        // The contract button passes the contract id under "id" and the order id under "bean", the
        // same pair ContactDetailTest opens with.
        assertEquals(ContactDetailActivity.class.getName(), contract.getComponent().getClassName());
        assertEquals("6101", contract.getStringExtra("id"));
        assertEquals("4001", contract.getStringExtra("bean"));
        click(a, R.id.tv_copy);
        assertEquals("复制成功", toast());
        click(a, R.id.iv_chat);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("id"));
        // Record 5003 hides the contract button.
        assertEquals(View.GONE, open("5003").findViewById(R.id.tv_contract).getVisibility());
    }

    @Test
    public void pushOpensDetailWithItsId() {
        NotificationMessage message = new NotificationMessage();
        // The screen's id travels in the notification extras under the key afterOrderSub.
        message.notificationExtras = "{\"afterOrderSub\":\"5002\"}";
        new JPushReceiver().onNotifyMessageOpened(app, message);
        assertEquals("商家已驳回", text(start(AfterDetailActivity.class, nextStarted()), R.id.tv_status));
        // a vendor channel opens the screen itself with the payload and no id
        Intent vendor = new Intent(app, AfterDetailActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"n_extras\":{\"afterOrderSub\":\"5003\"}}");
        // On this path the intent has no "id" extra, so the screen must take the id from the
        // n_extras object inside the JMessageExtra payload.
        assertEquals("申请平台介入中", text(start(AfterDetailActivity.class, vendor), R.id.tv_status));
    }
}
