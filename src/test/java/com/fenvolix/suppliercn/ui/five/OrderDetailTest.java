/*
 * Tests the order detail screen, opened with an order id through startMe or from a push
 * notification. Once the order loads, its fields, payment stages and collection countdown are
 * bound, and the copy, chat, contract and service actions act on the loaded order; before it loads
 * they do nothing. A push payload arrives in two forms: a JPush notification whose receiver starts
 * the screen with an id extra, and an intent that carries the raw payload under JMessageExtra with
 * no id.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.jpush.JPushReceiver;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;
import com.fenvolix.suppliercn.ui.three.ServiceDetailActivity;
import com.fenvolix.suppliercn.util.ApiUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderDetailTest extends AppTest {

    /**
     * The application context, used for the clipboard service and for the receiver and vendor
     * intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        loggedIn();
    }

    /**
     * Starts the screen the way the app does, through startMe from the host activity, then
     * launches the intent taken from nextStarted() so the id extra arrives as in real use.
     */
    private OrderDetailActivity open(String id) {
        OrderDetailActivity.startMe(host(), id);
        return start(OrderDetailActivity.class, nextStarted());
    }

    /**
     * Reads the money text of child i of ll_container, one child per payment stage.
     */
    private static String stage(Activity a, int i) {
        LinearLayout rows = a.findViewById(R.id.ll_container);
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_money)).getText().toString();
    }

    @Test
    public void collectedOrderShowsBoundFieldsStagesAndCountdown() {
        // Collecting money on order 4004 through the API first puts it in the state where the
        // countdown to automatic confirmation runs.
        ApiUtil.getApi().shopCollectMoney("4004").blockingFirst();
        OrderDetailActivity a = open("4004");
        assertEquals("进行中", text(a, R.id.tv_service_status));
        assertEquals("马德里一日中文导游", text(a, R.id.tv_name));
        assertEquals("SO20240004", text(a, R.id.tv_order_num));
        assertEquals("修改合同", text(a, R.id.tv_contract));
        assertTrue(stage(a, 0).startsWith("已付80.0欧"));
        assertEquals("在途120.0欧", stage(a, 1));
        advance(0); // the first tick
        String timer = text(a, R.id.tv_timer);
        // The pattern fixes the wording and lets the date and the remaining days, hours, minutes
        // and seconds vary; only 4 or 5 days are accepted.
        assertTrue(timer, timer.matches("商家已于.+发起收款，还剩[45]天\\d+小时\\d+分钟\\d+秒将自动确认"));
        // Advancing the clock further must change the text, so the countdown keeps updating.
        advance(2);
        assertNotEquals(timer, text(a, R.id.tv_timer));
        assertEquals(View.GONE, a.findViewById(R.id.tv_after).getVisibility());
    }

    @Test
    public void copyChatContractServiceAndBack() {
        OrderDetailActivity a = open("4004");
        click(a, R.id.tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SO20240004", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(a, R.id.iv_chat);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2003", chat.getStringExtra("id"));
        click(a, R.id.tv_contract);
        Intent contract = nextStarted();
        // The contract link carries the order's contract id, 6101, in its url extra.
        assertTrue(contract.getStringExtra("url").contains("seeContractDetails?id=6101"));
        click(a, R.id.ll_order);
        Intent service = nextStarted();
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("3001", service.getStringExtra("id"));
        click(a, R.id.iv_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void actionsBeforeTheOrderLoadsDoNothing() {
        OrderDetailActivity a = start(OrderDetailActivity.class); // no id, no push payload
        click(a, R.id.iv_chat);
        click(a, R.id.tv_copy);
        click(a, R.id.tv_contract);
        click(a, R.id.ll_order);
        assertNull(nextStarted());
    }

    @Test
    public void afterSaleRepliesListedAndOpened() {
        OrderDetailActivity a = open("4001");
        // Order 4001 shows no countdown; its after-sale button opens the reply list.
        assertEquals(View.GONE, a.findViewById(R.id.tv_timer).getVisibility());
        click(a, R.id.tv_after);
        AfterReplyListActivity list = start(AfterReplyListActivity.class, nextStarted());
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Tapping the first reply starts AfterDetailActivity with that reply's id, 5001.
        row(rv, 0).performClick();
        Intent after = nextStarted();
        assertEquals(AfterDetailActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("5001", after.getStringExtra("id"));
    }

    @Test
    public void pushOpensOrderDetail() {
        NotificationMessage message = new NotificationMessage();
        // notificationExtras is the JSON the receiver reads; its orderSub becomes the id extra of
        // the intent it starts.
        message.notificationExtras = "{\"orderSub\":\"4006\"}";
        new JPushReceiver().onNotifyMessageOpened(app, message);
        Intent pushed = nextStarted();
        assertEquals("4006", pushed.getStringExtra("id"));
        assertEquals("SO20240006", text(start(OrderDetailActivity.class, pushed), R.id.tv_order_num));
        // a vendor channel opens the screen itself with the payload and no id
        Intent vendor = new Intent(app, OrderDetailActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"n_extras\":{\"orderSub\":\"4007\"}}");
        // With no id extra, the screen takes orderSub from n_extras inside JMessageExtra.
        assertEquals("SO20240007", text(start(OrderDetailActivity.class, vendor), R.id.tv_order_num));
    }
}
