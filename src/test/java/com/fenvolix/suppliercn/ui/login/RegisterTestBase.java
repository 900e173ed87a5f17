/*
 * Helpers that drive registration and login screens the way a user would: they press views, fill
 * text fields, grant runtime permissions, and walk through the screens the app opens for a result
 * (area lists, the photo picker, the map) before handing each result back to the caller. tap,
 * pickPhoto and answerMap call idle() after acting, so a later step sees what the earlier one
 * left. fillShop chains these helpers in the order a user fills the shop step. The static helpers
 * read the stub server's private state by reflection, so tests can check SMS codes and stored shop
 * rows directly.
 */
package com.fenvolix.suppliercn.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the login area's tests: screens, the photo picker, the map, the server's records. */
public abstract class RegisterTestBase extends AppTest {

    /**
     * Unlike a bare performClick, this also calls idle(), so work started by the click can settle
     * before the caller asserts.
     */
    protected void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Sets the text directly, with no key events. The cast means the id must resolve to a TextView
     * (an EditText qualifies) in the activity's current layout; otherwise findViewById returns
     * null and a NullPointerException follows.
     */
    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void grant(String... permissions) {
        // Grants at application level through the shadow, so permission checks in any of the app's
        // activities see them as granted; it must run before the click that checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Ticks the given rows of the multi-select LocationActivity the app opened and confirms. */
    protected void pickAreas(int... rows) {
        LocationActivity areas = next(LocationActivity.class);
        // Rows are ticked in the order given, and each tap toggles the row's checkbox, so
        // repeating an index unticks that row again.
        for (int i : rows) {
            tap(row(areas, i).findViewById(R.id.cb));
        }
        // Confirmation goes through the action bar's right-hand text view of the picker.
        click(areas, R.id.tv_action_bar_right_text);
    }

    /** Taps view (which opens the photo picker), chooses the album and answers with a small PNG. */
    protected void pickPhoto(Activity activity, View view) throws Exception {
        // Camera and storage permissions are granted first, so the picker flow is not stopped by a
        // permission request.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(view);
        // Uses the latest dialog shown, so no other dialog may open between tap(view) and this
        // line.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        // System.nanoTime in the name gives each call its own file, so picking two photos in one
        // test does not overwrite the first.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Flag 0 is Base64.DEFAULT; the decoded bytes are written unchanged.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        ShadowActivity shadow = shadowOf(activity);
        // Answers the intent the app started for a result with RESULT_OK and the file's Uri, as an
        // album app would. If nothing was started for a result, getNextStartedActivityForResult
        // returns null and this line throws.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        idle();
    }

    /** Runs the map screen the app opened for a result, types the address there, confirms, hands the answer back. */
    protected void answerMap(Activity activity, String address) {
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // The map screen is built from the app's own request intent, so it sees the same extras;
        // setup() takes it through create, start and resume.
        EaseBaiduMapActivity map = Robolectric.buildActivity(EaseBaiduMapActivity.class, request).setup().get();
        // The layout is reached by child position: the content frame's first child is the screen
        // root, index 2 takes the address text and index 3 is the confirm control. Any change to
        // that order breaks this helper.
        ViewGroup root = (ViewGroup) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) root.getChildAt(2)).setText(address);
        tap(root.getChildAt(3));
        // The result code and intent that the map screen set are passed back to the original
        // request unchanged.
        shadow.receiveResult(request, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        idle();
    }

    /** Step 2 filled for a shop in 马德里, 西班牙, with both ID photos (no hand-held photo). */
    protected void fillShop(RegisterStartActivity shop) throws Exception {
        type(shop, R.id.et_name, "新店");
        type(shop, R.id.et_phone, "0034600000000");
        // The region comes from row 1 of the location picker.
        click(shop, R.id.tv_register_address);
        tap(row(next(SelectLocationActivity.class), 1));
        click(shop, R.id.tv_addr);
        // Both taps use one LocationActivity instance: row 1 first, then row 0 of whatever list
        // that first tap leaves on screen.
        LocationActivity drill = next(LocationActivity.class);
        tap(row(drill, 1));
        tap(row(drill, 0));
        type(shop, R.id.tv_address, "Calle Mayor 1");
        // Location permissions are granted before tv_address1 opens the map, so the map opens
        // without a permission request.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        click(shop, R.id.tv_address1);
        answerMap(shop, "Calle Mayor 1, Madrid");
        // Each ID photo takes a full picker round trip of its own.
        pickPhoto(shop, shop.findViewById(R.id.iv_zheng));
        pickPhoto(shop, shop.findViewById(R.id.iv_fan));
        type(shop, R.id.et_conent, "马德里接送机");
    }

    protected ActionActivity login(String phone, String password) {
        // The remember checkbox is ticked before submitting. The result is not checked here;
        // callers assert on the toast or the next screen.
        ActionActivity activity = start(ActionActivity.class);
        type(activity, R.id.phone_login, phone);
        type(activity, R.id.pass_login, password);
        ((CheckBox) activity.findViewById(R.id.cb_registerone)).setChecked(true);
        click(activity, R.id.tv_login);
        return activity;
    }

    /** A member of the running server's state (its tables, SMS codes ...). */
    @SuppressWarnings("unchecked")
    protected static <T> T serverState(String name) throws Exception {
        // Reflection runs in two levels: first the private field state of StubServer is read from
        // the shared server instance, then the named field of that object. A wrong name throws
        // NoSuchFieldException, and the unchecked cast to T only fails later, at the caller's
        // first use.
        Field field = StubServer.class.getDeclaredField("state");
        field.setAccessible(true);
        Object state = field.get(server);
        Field member = state.getClass().getDeclaredField(name);
        member.setAccessible(true);
        return (T) member.get(state);
    }

    protected static String smsCode(String phone) throws Exception {
        Map<String, String> sms = serverState("sms");
        // Returns null when no code was recorded for that phone.
        return sms.get(phone);
    }

    /** The server's record of the shop with this phone. */
    protected static JsonObject shopRecord(String phone) throws Exception {
        // Scans the shops table in order and returns the first row whose phone matches exactly, or
        // null when none does.
        Map<String, List<JsonObject>> tables = serverState("tables");
        for (JsonObject shop : tables.get("shops")) {
            if (phone.equals(shop.get("phone").getAsString())) {
                return shop;
            }
        }
        return null;
    }
}
