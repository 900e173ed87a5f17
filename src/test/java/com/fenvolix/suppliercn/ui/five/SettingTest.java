/*
 * Exercises the settings screen against the test server. It checks the shown phone number,
 * replaces the avatar through the photo-picking flow and logs out. The two static helpers are
 * shared with ShopInfoTest and SupplierTest: shop() reads the stored shop back after a save, and
 * pickPicture() drives the gallery pick. The headers list collects UpdateHeaderEvent posts only
 * while this instance is registered on the RxBus, so the avatar test can count them.
 */
package com.fenvolix.suppliercn.ui.five;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.event.UpdateHeaderEvent;
import com.fenvolix.suppliercn.ui.login.ActionActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {

    /** The shop as the server now has it. */
    static LoginBean shop() {
        // blockingFirst waits for the first emission, so assertions made after a save see what the
        // server stored for shop 1001 rather than what the screen shows.
        return ApiUtil.getApi().getShopById("1001").blockingFirst().getData();
    }

    /** Taps the picture view, picks a file from the gallery and lets it be compressed and uploaded. */
    static void pickPicture(Activity activity, int id) throws Exception {
        // The permissions are granted first so the photo flow does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the view opens a choice dialog, and the album entry starts the gallery request
        // that is answered below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The recorded gallery intent is answered with RESULT_OK and the temp file's URI, as a
        // user choice would be. The looper is idled afterwards so the result handling and its
        // upload finish before the caller asserts.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only filled between register and unRegister, so it counts the broadcasts of a single test.
     */
    private final List<Object> headers = new ArrayList<>();

    @Subscribe
    public void onHeader(UpdateHeaderEvent event) {
        headers.add(event);
    }

    @Test
    public void showsPhoneAndChangesAvatar() throws Exception {
        loggedIn();
        // Registration happens before the screen starts so onHeader catches the event that the
        // avatar save posts.
        RxBusUtil.register(this);
        SettingActivity activity = start(SettingActivity.class);
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        pickPicture(activity, R.id.iv_header);
        RxBusUtil.unRegister(this);
        String url = shop().getHeadImg();
        // An upload path without the seed prefix shows that the seeded avatar was replaced by the
        // picked file.
        assertTrue(url.contains("/upload/") && !url.contains("seed_"));
        // The local value under headerimg must equal the URL the server stored.
        assertEquals(url, SpUtil.getValue("headerimg"));
        // Exactly one header event is allowed, so a save that posts twice fails here.
        assertEquals(1, headers.size());
        assertEquals("修改成功", toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logOutClearsEverythingAndOpensLogin() {
        loggedIn();
        // Chat and push sessions are opened so that logout has both to clear.
        EMClient.getInstance().login("1001", "123456", null);
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 10, "1001");
        // A second open screen checks that logout finishes every activity, not only the settings
        // screen.
        Activity other = start(NotifyPassActivity.class);
        SettingActivity activity = start(SettingActivity.class);
        click(activity, R.id.tv_out);
        assertNull(EMClient.getInstance().getCurrentUser());
        // The push alias is checked in the jpush_stub preferences, where it must no longer be
        // present.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stub", 0).contains("alias"));
        assertEquals("", SpUtil.getUserId());
        // isfirst stays 1 after logout, while the user id is emptied.
        assertEquals("1", SpUtil.getValue("isfirst"));
        assertTrue(other.isFinishing() && activity.isFinishing());
        assertEquals(ActionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
