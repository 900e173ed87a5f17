/*
 * Checks that the contract detail screen loads the page built from the contract id and the order
 * id, and that it is read-only.
 */
package com.fenvolix.suppliercn.ui.five;

import android.webkit.WebView;
import android.widget.TextView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ContactDetailTest extends AppTest {

    @Test
    public void showsSignedContractOfOrder() {
        loggedIn();
        ContactDetailActivity.startMe(host(), "6101", "4001");
        ContactDetailActivity activity = start(ContactDetailActivity.class, nextStarted());
        WebView wv = activity.findViewById(R.id.wv);
        // The URL formats SEEUSERCONTRACTDETAILS with the contract id first and the order id
        // second.
        assertEquals(String.format(WebUrl.SEEUSERCONTRACTDETAILS, "6101", "4001"), shadowOf(wv).getLastLoadedUrl());
        assertEquals("合同详情", ((TextView) activity.findViewById(R.id.tv_action_bar_title)).getText().toString());
        // No "showData" bridge is registered here, unlike the contract setting screen, so the page
        // cannot call into the app.
        assertNull(shadowOf(wv).getJavascriptInterface("showData"));
    }
}
