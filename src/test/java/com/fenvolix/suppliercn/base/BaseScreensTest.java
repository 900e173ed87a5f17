/*
 * Two minimal subclasses make the abstract location activities runnable, each with a stock layout
 * and an empty location callback. The tests count the location listeners registered on the shadow
 * LocationManager across create and destroy. They also count init calls with GPS on and with GPS
 * off.
 */
package com.fenvolix.suppliercn.base;

import android.location.Location;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        /**
         * Counts calls to init; each creation must produce exactly one, whether or not a location
         * is known.
         */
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

    @Test
    public void locationUpdatesStopWhenTheScreenCloses() {
        ShadowLocationManager manager = gps(true);
        ActivityController<LocationScreen> screen = Robolectric.buildActivity(LocationScreen.class).setup();
        ActivityController<ChatLocationScreen> chat = Robolectric.buildActivity(ChatLocationScreen.class).setup();
        idle();
        // gps(true) grants the permissions and enables GPS, so each screen registers one listener,
        // two in all.
        assertEquals(2, manager.getLocationUpdateListeners().size());
        screen.destroy();
        chat.destroy();
        // Destroying each screen must unregister its listener, or updates would keep reaching a
        // destroyed activity.
        assertTrue(manager.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void chatLocationScreenInitialisesWithoutALocation() {
        gps(true);
        assertEquals(1, Robolectric.buildActivity(ChatLocationScreen.class).setup().get().inits);
        // This screen is created with GPS off, yet init still runs once, so initialisation does
        // not wait for a location.
        gps(false);
        assertEquals(1, Robolectric.buildActivity(ChatLocationScreen.class).setup().get().inits);
    }
}
