/*
 * Tests order messages: opening resets the shop's order counter, the seven seeded messages are
 * listed with name, order number and state, and tapping one opens the order detail for that
 * order's id.
 */
package com.fenvolix.suppliercn.ui.four;

import android.content.Intent;
import android.view.View;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;

import org.junit.Test;

import static com.fenvolix.suppliercn.ui.four.MsgActivityTest.shop;
import static org.junit.Assert.assertEquals;

public class OrderMsgActivityTest extends AppTest {

    @Test
    public void orderMessagesAreMarkedReadListedAndOpenTheOrder() {
        loggedIn();
        OrderMsgActivity msgs = start(OrderMsgActivity.class);
        assertEquals("0", shop().getShopOrderNum());
        assertEquals(7, rows(msgs));
        View first = row(msgs, 0);
        assertEquals("马德里一日中文导游", text(first, R.id.tv_name));
        assertEquals("订单号:SO20240003", text(first, R.id.tv_ordernumber));
        assertEquals("待支付", text(first, R.id.tv_state));
        // The seventh row carries a different state label, so more than one state mapping is
        // checked.
        assertEquals("售后", text(row(msgs, 6), R.id.tv_state));

        first.performClick();
        Intent next = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The order id travels as the string extra "id".
        assertEquals("4003", next.getStringExtra("id"));
    }
}
