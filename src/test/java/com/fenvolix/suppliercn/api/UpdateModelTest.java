/*
 * Runs the update check against the test server: a newer build there opens the update dialog, and
 * the optional view passed in is shown when an update exists and hidden when the app is current. A
 * toast appears only when the caller passes true and the app is already current.
 */
package com.fenvolix.suppliercn.api;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.ui.five.NotifyPassActivity;
import com.fenvolix.suppliercn.widget.CheckVersionDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateModelTest extends AppTest {

    /**
     * The check runs on a freshly started NotifyPassActivity as its host, then idles so the reply
     * and any dialog or toast are processed before the caller asserts.
     */
    private NotifyPassActivity check(boolean toast, TextView view) {
        NotifyPassActivity activity = start(NotifyPassActivity.class);
        new UpdateModel(activity, activity.getSupportFragmentManager()).update(toast, view);
        idle();
        return activity;
    }

    @Test
    public void newerBuildOnServerOpensUpdatePrompt() {
        check(true, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CheckVersionDialog && dialog.isShowing());
    }

    @Test
    public void givenViewIsShownOrHiddenAndLatestBuildToasts() {
        TextView badge = new TextView(RuntimeEnvironment.getApplication());
        badge.setVisibility(View.GONE);
        check(true, badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertNull(toast());

        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Raising the installed versionCode to 2 is expected to make the app current, so the view
        // is hidden and no prompt opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 2;
        check(false, badge);
        assertEquals(View.GONE, badge.getVisibility());
        assertNull(toast());
        // With the same version, passing true is the only difference that produces the up-to-date
        // toast.
        check(true, null);
        assertEquals("已是最新版本", toast());
    }
}
