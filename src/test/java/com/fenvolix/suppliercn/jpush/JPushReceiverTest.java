/*
 * Opens push notifications by calling the receiver's notification-opened callback with hand-built
 * extras JSON, then checks which activity each key routes to. message opens the market detail
 * page, orderSub and afterOrderSub open their detail screens with an id extra, any other key opens
 * the splash screen, and extras that are not JSON open nothing. Each started intent is then
 * actually launched, which shows that the target screen accepts it.
 */
package com.fenvolix.suppliercn.jpush;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.ui.five.AfterDetailActivity;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.ui.login.SplashActivity;
import com.fenvolix.suppliercn.ui.one.MarketDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class JPushReceiverTest extends AppTest {

    /** Taps a notification with these extras; the screen it starts. */
    private Intent tap(String extras, Class<? extends Activity> expected) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        // Called with the application context, as for a tapped notification, and the started
        // intent is then read back from the application shadow.
        new JPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void platformMessageOpensItsPage() {
        loggedIn();
        // The page must load the URL formatted from the message id and the user id 1001 stored by
        // loggedIn.
        MarketDetailActivity detail = start(MarketDetailActivity.class, tap("{\"message\":\"9001\"}", MarketDetailActivity.class));
        assertEquals(String.format(WebUrl.MARKETDETAIL, "9001", "1001"),
                shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void orderAndAfterSaleOpenWithTheirIdOthersTheSplash() {
        loggedIn();
        Intent order = tap("{\"orderSub\":\"4004\"}", OrderDetailActivity.class);
        assertEquals("4004", order.getStringExtra("id"));
        start(OrderDetailActivity.class, order);
        Intent after = tap("{\"afterOrderSub\":\"5001\"}", AfterDetailActivity.class);
        assertEquals("5001", after.getStringExtra("id"));
        start(AfterDetailActivity.class, after);
        // A key the receiver does not route falls through to the splash screen.
        tap("{\"other\":\"1\"}", SplashActivity.class);

        NotificationMessage malformed = new NotificationMessage();
        malformed.notificationExtras = "not json";
        // Extras that are not JSON must start nothing and must not throw, because the test goes on
        // to the assertion below.
        new JPushReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), malformed);
        assertNull(nextStarted());
    }
}
