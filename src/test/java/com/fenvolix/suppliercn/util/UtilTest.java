/*
 * Checks two helpers under Robolectric: that SelectDateUtil.getGapCount counts calendar days
 * correctly across a daylight-saving change, and that WXPayUtil.Pay shows a toast when a
 * permission it requests is denied.
 */
package com.fenvolix.suppliercn.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.bean.PayWXResultBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class UtilTest extends AppTest {

    @Test
    public void dayCountHoldsAcrossTheSpringForward() {
        TimeZone zone = TimeZone.getDefault();
        // Madrid moves its clocks forward during this range, so the span is one hour short of two
        // full days, yet the test expects exactly 2. The JVM default zone is global, so the
        // finally block must restore it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
        try {
            assertEquals(2, SelectDateUtil.getGapCount("2024-03-30", "2024-04-01"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deniedPaymentPermissionIsShown() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        WXPayUtil.Pay(activity, new PayWXResultBean(), "");
        idle();
        // No dialog is shown under Robolectric, so the test answers the pending request itself
        // through the fragment tagged "RxPermissionsFragment". It grants phone state and denies
        // storage.
        activity.getSupportFragmentManager().findFragmentByTag("RxPermissionsFragment").onRequestPermissionsResult(1,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("未能获得读取手机状态权限", toast());
    }
}
