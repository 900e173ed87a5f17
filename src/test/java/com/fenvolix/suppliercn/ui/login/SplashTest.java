/*
 * Splash screen tests covering three launches. The first launch pages through a seven-page guide
 * and ends on the login screen with the first-launch flag stored. A later launch shows the splash
 * image and moves to the main screen only after time advances. A launch with a refused permission
 * keeps the screen open and shows a toast. The grant helper gives all three permissions at once
 * for the tests that need to pass the permission check.
 */
package com.fenvolix.suppliercn.ui.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.fenvolix.suppliercn.widget.BannerSplash;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    /**
     * The permissions granted together; the refusal test answers a request with the same number of
     * results.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    @Test
    public void firstLaunchGuideEndsOnLoginScreen() {
        grant();
        SplashActivity activity = start(SplashActivity.class);
        View button = activity.findViewById(R.id.tv_main);
        BannerSplash banner = activity.findViewById(R.id.b_splash);
        assertEquals(7, banner.getViewPager().getAdapter().getCount());
        // The start button stays hidden on index 5 and appears only on the last page, index 6 of
        // 7.
        banner.getViewPager().setCurrentItem(5);
        assertEquals(View.GONE, button.getVisibility());
        banner.getViewPager().setCurrentItem(6);
        assertEquals(View.VISIBLE, button.getVisibility());
        click(activity, R.id.tv_main);
        // The click stores isfirst as 1, the same value the later-launch test presets to skip the
        // guide.
        assertEquals("1", SpUtil.getValue("isfirst"));
        assertEquals(ActionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchShowsSplashThenMainScreen() {
        grant();
        SpUtil.putValue("isfirst", "1");
        loggedIn();
        SplashActivity activity = start(SplashActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_splash).getVisibility());
        // No activity is started while the splash shows; the next one appears only after
        // advance(1).
        assertNull(nextStarted());
        advance(1);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsKeepTheScreen() {
        // isfirst is set but grant() is not called, so the permissions are still missing when the
        // screen asks for them.
        SpUtil.putValue("isfirst", "1");
        SplashActivity activity = start(SplashActivity.class);
        advance(1);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the request with the second permission denied; one denial among three is enough
        // to produce the refusal toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("请授予相应权限，否则无法使用", toast());
        assertFalse(activity.isFinishing());
    }
}
