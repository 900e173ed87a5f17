/*
 * Tests the market message detail page reached three ways: a view link with the id in its path, an
 * intent whose data is a notification JSON payload, and an id extra holding JSON. The first two
 * load the WebUrl.MARKETDETAIL address built from message id 9001 and shop id 1001. Sharing picks
 * the first item of the share dialog. It reaches the target package only when the package manager
 * resolves a plain-text send intent for it; otherwise a failure toast appears.
 */
package com.fenvolix.suppliercn.ui.one;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MarketDetailActivityTest extends AppTest {

    private MarketDetailActivity open(Intent intent) {
        loggedIn();
        // setClass keeps the action, data and extras of the caller's intent while pointing it at
        // MarketDetailActivity.
        return start(MarketDetailActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MarketDetailActivity.class));
    }

    private void shareToWeChat(MarketDetailActivity detail) {
        click(detail, R.id.iv_right);
        // Item 0 of the latest alert dialog is the share target; this relies on the dialog opened
        // by the click being the newest one.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
    }

    @Test
    public void linkedMessageShowsItsPageAndSharesItsTitle() {
        MarketDetailActivity detail = open(new Intent(Intent.ACTION_VIEW, Uri.parse("avocadomerchants://messagedetails/9001")));
        assertEquals(String.format(WebUrl.MARKETDETAIL, "9001", "1001"),
                shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());
        // Registers a fake activity that handles a plain-text ACTION_SEND for that package so the
        // share can resolve. The third test skips this, so its share has nowhere to go.
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
        shadowOf(detail.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mm"), weChat);

        shareToWeChat(detail);
        Intent sent = nextStarted();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("示例品牌", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text has three lines joined by newlines: the subject, a second line from the
        // message, and the share URL built from the message and shop ids.
        assertEquals("示例品牌\n保证金规则更新\n" + String.format(WebUrl.SHAREFENCIANF, "9001", "1001"),
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", toast());
    }

    @Test
    public void notificationPayloadInTheDataOpensItsMessage() {
        // The data Uri is raw JSON rather than a link, with the message id under n_extras.message.
        MarketDetailActivity detail = open(new Intent().setData(Uri.parse("{\"n_extras\":{\"message\":\"9001\"}}")));
        assertEquals(String.format(WebUrl.MARKETDETAIL, "9001", "1001"),
                shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void shareWithoutAnAppToTakeItFails() {
        // The id extra carries a JSON object with an id and a title rather than a bare id.
        MarketDetailActivity detail = open(new Intent().putExtra("id", "{\"id\":\"9002\",\"title\":\"账户安全提醒\"}"));
        shareToWeChat(detail);
        assertEquals("分享失败没有可以分享的应用", toast());
    }
}
