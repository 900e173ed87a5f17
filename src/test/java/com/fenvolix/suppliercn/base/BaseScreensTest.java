package com.fenvolix.suppliercn.base;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location bases, each through a plain subclass. */
public class BaseScreensTest extends AppTest {

    public static class LocationScreen extends BaseLocationActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_location;
        }

        @Override
        protected void setLocation(Location location, boolean isInArea) {
        }
    }

    public static class ChatLocationScreen extends BaseChatLocationActivity {
        int inits;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_location;
        }

        @Override
        protected void init() {
            inits++;
        }

        @Override
        protected void setLocation(Location location, boolean isInArea) {
        }
    }

    /** Location permissions granted, GPS on or off, no location known yet. */
    private static ShadowLocationManager gps(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        ShadowLocationManager manager = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        return manager;
    }

    @Test
    public void locationUpdatesStopWhenTheScreenCloses() {
        ShadowLocationManager manager = gps(true);
        ActivityController<LocationScreen> screen = Robolectric.buildActivity(LocationScreen.class).setup();
        ActivityController<ChatLocationScreen> chat = Robolectric.buildActivity(ChatLocationScreen.class).setup();
        idle();
        assertEquals(2, manager.getLocationUpdateListeners().size());
        screen.destroy();
        chat.destroy();
        assertTrue(manager.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void chatLocationScreenInitialisesWithoutALocation() {
        gps(true);
        assertEquals(1, Robolectric.buildActivity(ChatLocationScreen.class).setup().get().inits);
        gps(false);
        assertEquals(1, Robolectric.buildActivity(ChatLocationScreen.class).setup().get().inits);
    }
}
