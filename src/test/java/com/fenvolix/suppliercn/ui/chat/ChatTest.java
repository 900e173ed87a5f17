/*
 * Tests the chat screen against the chat SDK's local store. open logs in as shop 1001, starts
 * ChatActivity for customer 2001, and keeps the controller, the activity and the chat fragment's
 * root view in fields that the helpers share. Views are found by their visible text instead of
 * ids, and the message list is the root's second child. Permission requests are answered by
 * feeding a result back for the request intent. The tests cover sending and reloading history,
 * rotation, picking a phrase, copying and saving on long press, and the permission, GPS and
 * location steps before the map opens.
 */
package com.fenvolix.suppliercn.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.api.ApiService;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.db.DBManager;
import com.fenvolix.suppliercn.ui.four.ChangYongMsgActivity;
import com.fenvolix.suppliercn.ui.two.CircleListFragmentTest;
import com.fenvolix.suppliercn.widget.LocationDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTest {

    /**
     * The platform's extra for the permission names on a request intent; the matching results
     * extra is built by replacing NAMES with RESULTS.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private ActivityController<ChatActivity> controller;
    private ChatActivity chat;
    private View root;

    private void open() {
        loggedIn();
        // The shop's own avatar URL, which every sent message must carry as an attribute.
        SpUtil.putValue("headerimg", "http://127.0.0.1:8089/upload/seed_head_shop.png");
        // Logging in on each open gives the SDK a current user before the screen loads
        // conversation 2001.
        EMClient.getInstance().login("1001", "123456", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("id", "2001").putExtra("headerimg", "").putExtra("nick_name", "李女士");
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        chat = controller.get();
        idle();
        // The chat UI lives in the fragment inside fl_container, so every lookup below searches
        // that view and not the whole window.
        root = chat.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    /** The view showing this text (a button, a bubble), searched depth first. */
    private static View find(View view, String text) {
        // Matches only the whole text, so a view that merely contains the target is skipped; the
        // first match in depth-first order wins, and null means none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String text) {
        find(root, text).performClick();
        idle();
    }

    /** The text field, beside the send button. */
    private EditText input() {
        // Relies on the input sitting at index 1 beside the send button, so a layout change there
        // breaks every test that uses input().
        return (EditText) ((ViewGroup) find(root, "发送").getParent()).getChildAt(1);
    }

    private RecyclerView messages() {
        // Laying the list out creates the row views that the text searches depend on.
        return layout((RecyclerView) ((ViewGroup) root).getChildAt(1));
    }

    private void send(String text) {
        input().setText(text);
        tap("发送");
    }

    /** Answers the permission request the chat screen just made; the permissions asked. */
    private String[] answer(boolean grant) {
        // The permission request shows up as the next started intent, which carries the names that
        // were asked for.
        Intent asked = nextStarted();
        String[] names = asked.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // The grant is also recorded on the application shadow, so later permission checks
            // agree with the result delivered here.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // Delivered as the result of that request, with a grant or denial for every name asked.
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(NAMES.replace("NAMES", "RESULTS"), results));
        idle();
        return names;
    }

    @Test
    public void sentTextCarriesTheShopsProfileAndStaysInHistory() {
        open();
        // Opening the screen stores the customer's nick name from the intent in the local user
        // table.
        assertEquals("李女士", DBManager.getInstance().getUserDao().getUserInfoById("2001").userName);
        assertTrue(find(root, "李女士") != null);
        send("明天九点见");

        EMMessage sent = EMClient.getInstance().chatManager().getConversation("2001").getLastMessage();
        assertEquals("明天九点见", ((EMTextMessageBody) sent.getBody()).getMessage());
        // Each sent message carries the shop's profile from preferences: avatar, id 1001, nick
        // name and user type "0".
        assertEquals("http://127.0.0.1:8089/upload/seed_head_shop.png", sent.getStringAttribute("avatar", null));
        assertEquals("1001", sent.getStringAttribute("id", null));
        assertEquals("示例商家", sent.getStringAttribute("userName", null));
        assertEquals("0", sent.getStringAttribute("userType", null));
        // Only the sent message is listed so far.
        assertEquals(1, messages().getAdapter().getItemCount());

        EMMessage reply = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        reply.setFrom("2001");
        reply.addBody(new EMTextMessageBody("好的"));
        EMClient.getInstance().chatManager().receiveMessage(reply);
        // The reply arrives while the screen is open; finishing and reopening checks that both
        // messages load from history.
        chat.finish();
        open();
        assertEquals(2, messages().getAdapter().getItemCount());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("2001");
        // Opening the conversation again marks the received reply as read.
        assertEquals(0, conversation.getUnreadMsgCount());
    }

    @Test
    public void rotationKeepsOneChatScreen() {
        open();
        // recreate goes through the same teardown and restore as a rotation, and exactly one
        // fragment may occupy fl_container afterwards.
        chat = controller.recreate().get();
        idle();
        int screens = 0;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            // Counts only fragments placed in the chat container, ignoring any others the screen
            // holds.
            screens += f.getId() == R.id.fl_container ? 1 : 0;
        }
        assertEquals(1, screens);
    }

    @Test
    public void pickedCommonPhraseLandsInTheInput() {
        open();
        tap("常用语");
        // next checks that the phrase list was started and then launches it with that intent.
        ChangYongMsgActivity phrases = next(ChangYongMsgActivity.class);
        row(phrases, 0).performClick();
        idle();
        // Picking the first phrase must close the phrase list and put that phrase into the chat
        // input.
        assertTrue(phrases.isFinishing());
        assertEquals("您好，请问有什么可以帮您？", input().getText().toString());
    }

    @Test
    public void longPressCopiesText() {
        open();
        send("订单已确认");
        // Laying the list out first creates the bubble view for the message just sent.
        messages();
        find(root, "订单已确认").performLongClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("订单已确认", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void longPressOnAnImageThatCannotBeFetchedSaysSaveFailed() throws Exception {
        open();
        // The local file does not exist and the remote URL is on the test host, the case in which
        // saving must report failure.
        EMImageMessageBody body = new EMImageMessageBody(new File("gone.png"));
        body.setRemoteUrl(ApiService.HOST + "upload/gone.png");
        EMMessage image = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        image.setFrom("2001");
        image.addBody(body);
        EMClient.getInstance().chatManager().receiveMessage(image);
        idle();
        ArrayList<View> bubbles = new ArrayList<>();
        // Image bubbles show no text, so they are found by a content description equal to the
        // remote URL.
        messages().findViewsWithText(bubbles, body.getRemoteUrl(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("保存失败", CircleListFragmentTest.save(bubbles.get(0)));
    }

    @Test
    public void photoAndVoiceAskPermissionsFirst() {
        open();
        tap("相册");
        // The denied first request must start nothing; the second request, granted, opens the
        // content picker.
        assertTrue(Arrays.asList(answer(false)).contains(Manifest.permission.CAMERA));
        assertNull(nextStarted());
        tap("相册");
        answer(true);
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());

        tap("语音");
        // Recording asks for RECORD_AUDIO first; after a denial a toast explains, and the text
        // input stays visible.
        assertEquals(Manifest.permission.RECORD_AUDIO, answer(false)[0]);
        assertEquals("请授权相应的权限，否则无法使用此功能", toast());
        assertEquals(View.VISIBLE, input().getVisibility());
    }

    @Test
    public void locationAsksPermissionThenNeedsGpsAndAFix() {
        open();
        LocationManager lm = (LocationManager) chat.getSystemService(Context.LOCATION_SERVICE);
        // The permission is granted but GPS is off, so the location dialog must show instead of
        // the map.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tap("位置");
        assertTrue(Arrays.asList(answer(true)).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationDialog);

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4168);
        fix.setLongitude(-3.7038);
        // With GPS on and a last known location, the map opens at once and the latitude is stored
        // in preferences as a string.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        tap("位置");
        assertEquals(EaseBaiduMapActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("40.4168", SpUtil.getValue("lat"));
    }

    /** Map tap with GPS on and location granted, but no last known fix. */
    private ShadowLocationManager tapMapWithoutAFix() {
        open();
        ShadowLocationManager lm = gps(true);
        tap("位置");
        assertNull(nextStarted());
        return lm;
    }

    @Test
    public void firstFixAfterTheMapTapOpensTheMap() {
        ShadowLocationManager lm = tapMapWithoutAFix();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.3874);
        fix.setLongitude(2.1686);
        // The first update must open the map with that location and then remove the listener, so
        // later updates start nothing.
        lm.simulateLocation(fix);
        idle();
        assertEquals(EaseBaiduMapActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("41.3874", SpUtil.getValue("lat"));
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void leavingTheChatStopsLocationUpdates() {
        ShadowLocationManager lm = tapMapWithoutAFix();
        assertFalse(lm.getLocationUpdateListeners().isEmpty());
        // Taking the screen through its lifecycle to destroy must unregister the listener still
        // waiting for a location.
        controller.pause().stop().destroy();
        assertTrue(lm.getLocationUpdateListeners().isEmpty());
    }
}
