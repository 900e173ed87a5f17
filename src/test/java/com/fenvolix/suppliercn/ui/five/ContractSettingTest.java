/*
 * Drives the contract editing web page through its "showData" bridge: stamping a seal from an
 * album photo, signing on a board, and saving. Each path ends with the page loading a javascript:
 * callback or with the screen closing. Permission handling runs through the RxPermissions
 * fragment, so the test answers that fragment's request directly. A separate test checks the sign
 * board's empty and cleared states.
 */
package com.fenvolix.suppliercn.ui.five;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.api.ApiService;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContractSettingTest extends AppTest {

    private static final String PAGE = String.format(WebUrl.SEECONTRACTDETAILS, "6001", "1001");
    /**
     * The order matters because the grant results line up with it: the first result is the
     * camera's.
     */
    private static final String[] PHOTO = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private ContractSettingActivity open(String url) {
        loggedIn();
        ContractSettingActivity.startMe(host(), url);
        return start(ContractSettingActivity.class, nextStarted());
    }

    private String loaded(ContractSettingActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    /** What the page does: window.showData.method(arg). */
    private void js(ContractSettingActivity activity, String method, String arg) throws Exception {
        // Looks up the object registered as "showData" and calls its one-String method by name, as
        // the page's script would. setAccessible covers a method declared on a class that is not
        // public. Idling afterwards lets the posted work finish.
        Object bridge = shadowOf((WebView) activity.findViewById(R.id.wv)).getJavascriptInterface("showData");
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
        idle();
    }

    private void draw(View board) {
        // One down, move and up sequence draws a single stroke across three points, enough for the
        // board to count as signed.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 50, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 60, 0));
    }

    @Test
    public void sealPicksPhotoUploadsAndHandsUrlToPage() throws Exception {
        ContractSettingActivity activity = open(PAGE);
        assertEquals(PAGE, loaded(activity));
        js(activity, "jsCallGAIZHANG", "gaizhang");
        Fragment asker = activity.getSupportFragmentManager().findFragmentByTag("RxPermissionsFragment");
        // The camera is answered DENIED and the two storage permissions 0, which is
        // PERMISSION_GRANTED. So the camera denial alone must trigger the camera toast.
        asker.onRequestPermissionsResult(1, PHOTO, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        idle();
        assertEquals("请打开相机权限", toast());

        // With the permissions granted in the shadow application, the second request goes through
        // to the photo dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO);
        js(activity, "jsCallGAIZHANG", "gaizhang");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        // The album is opened for a result. The captured intent is answered below with the file
        // URI, as a picker would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "seal.png");
        // Writes a few bytes so a non-empty file exists at the URI handed back.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The upload result reaches the page as gaizhangBut with HOST + "upload/" + digits +
        // ".png", for example javascript:gaizhangBut('<HOST>upload/17.png').
        assertTrue(loaded(activity).matches("javascript:gaizhangBut\\('" + ApiService.HOST + "upload/\\d+\\.png'\\)"));
    }

    @Test
    public void signOpensBoardAndHandsUploadedSignatureToPage() throws Exception {
        ContractSettingActivity activity = open(PAGE);
        js(activity, "jsCallQIANZI", "qianzi");
        // The sign call opens the sign board, which is launched here from the intent it fired.
        SignActivity sign = start(SignActivity.class, nextStarted());
        draw(sign.findViewById(R.id.sb));
        click(sign, R.id.tv_confirm);
        assertTrue(sign.isFinishing());
        // After confirming, the board closes and the setting screen's WebView has loaded qianziBut
        // with the uploaded signature path.
        assertTrue(loaded(activity).matches("javascript:qianziBut\\('" + ApiService.HOST + "upload/\\d+\\.png'\\)"));
    }

    @Test
    public void signWithEmptyOrClearedBoardAsksToSign() {
        loggedIn();
        SignActivity sign = start(SignActivity.class);
        click(sign, R.id.tv_confirm);
        assertEquals("请先签名", toast());
        draw(sign.findViewById(R.id.sb));
        // The action-bar right text clears the board, so a confirm after it must ask for a
        // signature again.
        click(sign, R.id.tv_action_bar_right_text);
        // Resetting the toasts makes sure the second check sees a new toast and not the first one.
        ShadowToast.reset();
        click(sign, R.id.tv_confirm);
        assertEquals("请先签名", toast());
        assertFalse(sign.isFinishing());
    }

    @Test
    public void successShowsToastClosesAndRefreshesOwnTemplates() throws Exception {
        loggedIn();
        RecyclerView own = start(ContractCenterActivity.class).findViewById(R.id.rv);
        int before = own.getAdapter().getItemCount();
        // This is the platform-template page, formatted with the template id, the shop id and the
        // template name.
        ContractSettingActivity activity = open(String.format(WebUrl.SEEPLATFORMCONTRACT, "7001", "1001", "平台标准服务合同"));
        // the page's save button posts its form, then calls the bridge with the saved id
        String answer = new OkHttpClient().newCall(new Request.Builder().url(ApiService.HOST + "hetongApi/copyPlatformContract")
                .post(new FormBody.Builder().add("id", "7001").add("shopId", "1001").build()).build()).execute().body().string();
        String saved = JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
        js(activity, "jsCallButSuccess", saved);
        assertEquals("成功", toast());
        assertTrue(activity.isFinishing());
        // Success also refreshes the own-templates list opened earlier, which grows by exactly one
        // row.
        assertEquals(before + 1, own.getAdapter().getItemCount());
    }
}
