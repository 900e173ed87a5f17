/*
 * Checks the four legal links on the login screen. For each one, the click starts an intent, and
 * the page built from that intent shows the expected title and loads the expected address in its
 * WebView. A direct HTTP request to the same address then returns 200 with a matching HTML title.
 * The links, urls and names arrays are parallel and indexed together by i, so they must keep the
 * same length and order.
 */
package com.fenvolix.suppliercn.ui.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebAggrementTest extends AppTest {

    @Test
    public void legalPagesOpenFromLoginAndAreServed() throws Exception {
        int[] links = {R.id.privacyone, R.id.cookies, R.id.protectionone, R.id.Legal};
        String[] urls = {WebUrl.PRIVACY_POLICY, WebUrl.COOKIES_POLICY, WebUrl.DATA_PROTECCTION, WebUrl.LEGAL_WARNING};
        String[] names = {"Privacy Policy", "Cookies Policy", "Data Protection", "Legal Warning"};
        ActionActivity login = start(ActionActivity.class);
        for (int i = 0; i < links.length; i++) {
            click(login, links[i]);
            Intent intent = nextStarted();
            WebAggrementActivity page = start(WebAggrementActivity.class, intent);
            assertEquals(names[i], ((TextView) page.findViewById(R.id.tv_action_bar_title)).getText().toString());
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
            // The address is fetched directly, outside the WebView, so the check covers what is
            // actually served at that URL.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[i]).openConnection();
            assertEquals(200, connection.getResponseCode());
            String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Only the title element is compared, and it must match the action bar title text
            // exactly.
            assertTrue(html.contains("<title>" + names[i] + "</title>"));
        }
    }
}
