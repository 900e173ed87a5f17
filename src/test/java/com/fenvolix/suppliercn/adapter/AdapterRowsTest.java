/*
 * Tests the list adapters by calling onCreateViewHolder and onBind directly instead of through a
 * laid-out list, so one holder can be bound twice to mimic recycling. Each recycling test checks
 * that no view or bean state from the first item survives into the second. The other tests call
 * the adapters' click handlers directly and check what they report: a listener value, a started
 * intent or a message text. The last test goes through a started screen and holds back main-thread
 * work so that two delete replies arrive only after both taps.
 */
package com.fenvolix.suppliercn.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.fenvolix.common.api.ApiService;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ImageBean;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ChatMsgBean;
import com.fenvolix.suppliercn.bean.CircleBean;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.ShopEvaluationBean;
import com.fenvolix.suppliercn.ui.five.ManageShopAddressActivity;
import com.fenvolix.suppliercn.ui.two.CircleListFragmentTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Rows of the adapters: a row holder bound to one item and then, recycled, to another shows only
 * the second; the row actions.
 */
public class AdapterRowsTest extends AppTest {

    /**
     * Binds a single holder to two items in turn, which is what a RecyclerView does when it reuses
     * a row; the returned view must reflect only the second item.
     */
    private static <T> View rebound(BaseRecycleViewAdapter<T> adapter, Activity activity, T first, T second) {
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBind(first, holder, 0);
        adapter.onBind(second, holder, 0);
        return holder.itemView;
    }

    /** A row of the area list the user ticks, then recycled for the unticked area next. */
    private static boolean tickedThenRecycled(BaseRecycleViewAdapter<CountryBean> adapter, Activity activity,
                                              CountryBean next) {
        // The FrameLayout serves only as the parent for inflation, and the holder is never
        // attached to a list.
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // The first area is ticked both on the CheckBox and in its bean, so a leak could come from
        // either source.
        CountryBean ticked = new CountryBean("马德里", "1");
        adapter.onBind(ticked, holder, 0);
        ((CheckBox) holder.getView(R.id.cb)).setChecked(true);
        ticked.setCheckBox(true);
        adapter.onBind(next, holder, 0);
        // True if the tick carried over, either because the CheckBox is still checked or because
        // the next bean was marked checked during the rebind.
        return ((CheckBox) holder.getView(R.id.cb)).isChecked() || next.getCheckBox();
    }

    @Test
    public void areaRowsShowTheTickOfTheirOwnBean() {
        Activity activity = host();
        assertFalse(tickedThenRecycled(new CountryCityAdapter(activity, R.layout.itemview_location), activity,
                new CountryBean("巴塞罗那", "2")));
        assertFalse(tickedThenRecycled(new SelectCountryAdapter(activity, R.layout.item_select_country), activity,
                new CountryBean("法国", "2")));
        // LocationAdapter takes its own empty backing list here, and setIsMul is given "1" before
        // any binding.
        LocationAdapter location = new LocationAdapter(activity, new ArrayList<CountryBean>(), R.layout.itemview_location);
        location.setIsMul("1");
        assertFalse(tickedThenRecycled(location, activity, new CountryBean("北京", "2")));
    }

    @Test
    public void commentWithoutPicturesShowsNoneOfTheLastOnes() {
        Activity activity = host();
        Gson gson = new Gson();
        // The first review lists two pictures separated by a pipe, while the second has no image
        // field, so the picture grid must be emptied on rebind and not left with two children.
        View row = rebound(new ServiceCommentAdapter(activity, R.layout.item_service_comment), activity,
                gson.fromJson("{\"username\":\"李女士\",\"image\":\"a.png|b.png\"}", ShopEvaluationBean.EvaluationListBean.class),
                gson.fromJson("{\"username\":\"王先生\",\"content\":\"很好\"}", ShopEvaluationBean.EvaluationListBean.class));
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.ngv_ping)).getChildCount());
    }

    @Test
    public void failedPictureSaveIsShown() throws Exception {
        Activity activity = host();
        CircleAdapter adapter = new CircleAdapter(activity, R.layout.item_circle);
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        JsonObject post = new JsonObject();
        post.addProperty("publisherId", "2001");
        post.addProperty("content", "图");
        // The img property is itself a JSON string holding a one-element array, whose source is a
        // URL on the test host that the assertion expects cannot be saved.
        post.addProperty("img", "[{\"type\":\"0\",\"source\":\"" + ApiService.HOST + "upload/none.png\"}]");
        adapter.onBind(new Gson().fromJson(post, CircleBean.class), holder, 0);
        // The shared helper acts on the first picture view inside fl_container and returns the
        // resulting message text.
        assertEquals("保存失败", CircleListFragmentTest.save(((ViewGroup) holder.getView(R.id.fl_container)).getChildAt(0)));
    }

    /** The conversation with 2001 after a message from 2001, with the given attributes. */
    private static EMConversation chatFrom2001(String... attributes) {
        // Logging in on every call gives the chat manager a current user, and the received text
        // then creates the conversation keyed by sender 2001.
        EMClient.getInstance().login("1001", "123456", null);
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("2001");
        message.addBody(new EMTextMessageBody("在吗"));
        for (String attribute : attributes) {
            // Each attribute gets an empty value, so callers vary only which keys are present.
            message.setAttribute(attribute, "");
        }
        EMClient.getInstance().chatManager().receiveMessage(message);
        return EMClient.getInstance().chatManager().getConversation("2001");
    }

    @Test
    public void emptyConversationShowsItsOwnNameAndNoMessage() {
        // The second conversation is created empty by passing true; binding it after the first
        // checks that the name, last message and unread badge are all reset.
        ChatMsgBean chatted = new ChatMsgBean("2001", chatFrom2001());
        chatted.setName("李女士");
        ChatMsgBean empty = new ChatMsgBean("2002", EMClient.getInstance().chatManager()
                .getConversation("2002", EMConversation.EMConversationType.Chat, true));
        empty.setName("王先生");
        Activity activity = host();
        View row = rebound(new ChatMsgAdapter(activity, R.layout.item_conversion_layout), activity, chatted, empty);
        assertEquals("王先生", text(row, R.id.tv_name));
        assertEquals("", text(row, R.id.tv_last_msg));
        // INVISIBLE, not GONE, is expected, so the badge keeps its space in the row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_msg_num).getVisibility());
    }

    @Test
    public void conversationOpensWithoutAGoodsId() {
        ChatMsgAdapter adapter = new ChatMsgAdapter(host(), R.layout.item_conversion_layout);
        // The message carries empty avatar and userName keys and no goods id, yet the click must
        // still open the chat with the sender id 2001.
        adapter.refreshData(new ArrayList<>(Collections.singletonList(
                new ChatMsgBean("2001", chatFrom2001("avatar", "userName")))));
        // Dispatched straight to the adapter's handler with a null view and position 0.
        adapter.OnItemClick(null, 0);
        assertEquals("2001", nextStarted().getStringExtra("id"));
    }

    @Test
    public void deletedPictureReportsTheSizeLeft() {
        DelImageAdapter adapter = new DelImageAdapter(host(), R.layout.item_del_img);
        // Three entries, one with an empty path; deleting position 0 leaves 3 - 1 = 2, which is
        // the count the listener must receive.
        adapter.refreshData(new ArrayList<>(Arrays.asList(new ImageBean("a.png"), new ImageBean("b.png"), new ImageBean(""))));
        // A single-element array lets the lambda store the reported value.
        int[] size = new int[1];
        adapter.setDelImgListener(left -> size[0] = left);
        adapter.OnChildClick(null, 0);
        assertEquals(2, size[0]);
    }

    @Test
    public void twoQuickShopDeletesRemoveBothRows() {
        // The login data makes the screen load the addresses of shop 1001, and the test needs at
        // least two rows.
        loggedIn();
        ManageShopAddressActivity list = start(ManageShopAddressActivity.class);
        TestScheduler replies = new TestScheduler();
        // Swapped in after the screen has loaded, so only the replies to the deletes are held and
        // both taps happen before either reply is delivered.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> replies);
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        // Delivers both held replies in order; zero rows left means that each reply removed a row.
        replies.triggerActions();
        assertEquals(0, rows(list));
    }
}
