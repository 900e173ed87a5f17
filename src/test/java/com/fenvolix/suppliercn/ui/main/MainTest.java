/*
 * Tests the main screen after login as a given shop: the home tab's summary figures, the orders
 * and news feed, paging when the list ends, the messages tab with its conversations and badges,
 * and the shortcuts that open other screens. open must be called first, because it stores the user
 * id and type, logs the chat client in and starts MainActivity into the main field that every
 * other helper reads. receive injects buyer messages through the chat manager, so the tabs react
 * as they would to incoming messages.
 */
package com.fenvolix.suppliercn.ui.main;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.db.DBManager;
import com.fenvolix.suppliercn.db.UserInfo;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;
import com.fenvolix.suppliercn.ui.five.DollerActivity;
import com.fenvolix.suppliercn.ui.five.MyFriendActivity;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.ui.four.AboutMeActivity;
import com.fenvolix.suppliercn.ui.four.MsgActivity;
import com.fenvolix.suppliercn.ui.four.OrderMsgActivity;
import com.fenvolix.suppliercn.ui.one.MarketDetailActivity;
import com.fenvolix.suppliercn.ui.one.OnLoadMoneyActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {

    /**
     * Set only by open; tab and the clicks on the main screen read it.
     */
    private MainActivity main;

    /**
     * userId selects the shop whose data loads (1001 and 1002 give different figures), and type
     * changes the home title. Both are stored before MainActivity starts, so it finds them when it
     * is created.
     */
    private void open(String shopId, String type) {
        loggedIn();
        SpUtil.putValue("userId", shopId);
        SpUtil.putValue("type", type);
        EMClient.getInstance().login(shopId, "123456", null);
        main = start(MainActivity.class);
    }

    private View tab(int tabId) {
        // Tab fragments are found by a tag made from their radio button id, for example
        // String.valueOf(R.id.rb_first). A tab that was never opened has no fragment, so getView
        // is called on null and throws.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tabId)).getView();
    }

    /**
     * Overload taking a View root, so it can reach views inside a tab fragment; it calls idle()
     * afterwards like the other click helpers.
     */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static RecyclerView list(View root) {
        return layout(root.findViewById(R.id.rv));
    }

    /** A text message from a buyer, delivered as the chat server would. */
    static void receive(String from, String name, String text, long time) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        message.setAttribute("userName", name);
        message.setAttribute("avatar", "");
        message.setAttribute("id", from);
        message.setMsgTime(time);
        EMClient.getInstance().chatManager().receiveMessage(message);
    }

    @Test
    public void homeShowsShopSummaryAndOrderFigures() {
        open("1001", "1");
        // Only the home fragment exists until another tab is chosen.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
        View home = tab(R.id.rb_first);
        assertEquals("公司", text(home, R.id.tv_action_bar_title));
        assertEquals("€1280.50", text(home, R.id.tv_mymoney));
        assertEquals("€220.00", text(home, R.id.tv_loadmoney));
        assertEquals("95", text(home, R.id.tv_belivenum));
        // Only the prefix is checked, because the rest of the assessment time comes from the data.
        assertTrue(text(home, R.id.tv_time).startsWith("评估时间：20"));
        assertEquals("1", text(home, R.id.tv_ordernum));
        assertEquals("€80.00", text(home, R.id.tv_orderprice));
        assertEquals("€8.00", text(home, R.id.tv_inprice));
        assertEquals("€80.00", text(home, R.id.tv_loadprice));
    }

    @Test
    public void personalShopWithoutAssessmentShowsMerchantTitleAndZeroScore() {
        open("1002", "0");
        View home = tab(R.id.rb_first);
        assertEquals("商家", text(home, R.id.tv_action_bar_title));
        assertEquals("0", text(home, R.id.tv_belivenum));
        assertEquals("未评估", text(home, R.id.tv_time));
        assertEquals("0", text(home, R.id.tv_ordernum));
    }

    @Test
    public void feedSwitchesBetweenOrdersAndNewsAndOpensThem() {
        open("1001", "1");
        View home = tab(R.id.rb_first);
        // Shop 1001 has seven orders in the feed, and the order in row 0 carries id 4003 in the
        // detail intent.
        assertEquals(7, list(home).getAdapter().getItemCount());
        assertEquals("订单号: SO20240003", text(row(home, 0), R.id.tv_ordernum));
        row(home, 0).performClick();
        assertEquals("4003", next(OrderDetailActivity.class).getIntent().getStringExtra("id"));

        // Switching to news refills the same list, now with three rows.
        click(main, R.id.rb_news);
        assertEquals(3, list(home).getAdapter().getItemCount());
        assertEquals("春季旅游旺季来临", text(row(home, 0), R.id.news_supplier));
        row(home, 0).performClick();
        // The detail URL is WebUrl.MARKETDETAIL with the news id first and the shop id second.
        MarketDetailActivity detail = start(MarketDetailActivity.class, nextStarted());
        assertEquals(String.format(WebUrl.MARKETDETAIL, "9003", "1001"),
                shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());

        click(main, R.id.ll_onload);
        next(OnLoadMoneyActivity.class);
        click(main, R.id.ll_account);
        next(DollerActivity.class);
    }

    @Test
    public void ordersPageOnWhenTheListEnds() throws Exception {
        open("1001", "1");
        BaseListFragment<?, ?> first = (BaseListFragment<?, ?>) main.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.rb_first));
        // limit is private in BaseListFragment, so it is set by reflection to 5, making the first
        // page hold 5 of the 7 orders. The manual layout gives the list a 300-pixel-high viewport,
        // and scrolling far past the end loads the remaining 2, for 7 in total.
        Field limit = BaseListFragment.class.getDeclaredField("limit");
        limit.setAccessible(true);
        limit.setInt(first, 5);
        first.refreshList();
        RecyclerView rv = list(first.getView());
        assertEquals(5, rv.getAdapter().getItemCount());
        rv.layout(0, 0, 1080, 300);
        rv.scrollBy(0, 10000);
        idle();
        assertEquals(7, rv.getAdapter().getItemCount());
    }

    @Test
    public void messagesTabListsConversationsNewestFirstWithBadges() {
        open("1001", "1");
        receive("2001", "李女士", "在吗", 1000);
        receive("2002", "王先生", "明天几点出发", 2000);
        // The user cached in the local database for 2001 is shown in row 1 in place of the name
        // carried in that message's attribute.
        UserInfo cached = new UserInfo();
        cached.userId = "2001";
        cached.userName = "李女士(老客户)";
        DBManager.getInstance().getUserDao().insertInfo(cached);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_msg_flag).getVisibility());

        click(main, R.id.rb_fourth);
        View msgs = tab(R.id.rb_fourth);
        assertEquals(2, list(msgs).getAdapter().getItemCount());
        assertEquals("王先生", text(row(msgs, 0), R.id.tv_name));
        assertEquals("明天几点出发", text(row(msgs, 0), R.id.tv_last_msg));
        // Each conversation shows its own unread count: one message from 2002.
        assertEquals("1", text(row(msgs, 0), R.id.tv_msg_num));
        assertEquals("李女士(老客户)", text(row(msgs, 1), R.id.tv_name));
        assertEquals("2", text(msgs, R.id.tv_num_platform));
        assertEquals("1", text(msgs, R.id.tv_num_order));
        assertEquals("1", text(msgs, R.id.tv_num_zan));
        assertEquals("1", text(msgs, R.id.tv_num_ping));

        // A new message refreshes the open list.
        receive("2003", "陈小姐", "你好", 3000);
        assertEquals(3, list(msgs).getAdapter().getItemCount());
        assertEquals("陈小姐", text(row(msgs, 0), R.id.tv_name));

        // The newer message from 2003 took row 0, so row 1 is now the 2002 conversation, whose id
        // and nickname go into the chat intent.
        row(msgs, 1).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2002", chat.getStringExtra("id"));
        assertEquals("王先生", chat.getStringExtra("nick_name"));
    }

    @Test
    public void unreadMarkClearsOnceMessagesAreRead() {
        open("1001", "1");
        receive("2001", "李女士", "在吗", 1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_msg_flag).getVisibility());
        // The messages are marked read before the tab switch, and the flag is checked only after
        // switching tabs.
        EMClient.getInstance().chatManager().getConversation("2001").markAllMessagesAsRead();
        click(main, R.id.rb_fourth);
        assertEquals(View.GONE, main.findViewById(R.id.v_msg_flag).getVisibility());
    }

    @Test
    public void shopWithoutNewsHidesBadgesAndShortcutsOpenTheirScreens() {
        // Shop 1002 with type 1 shows these counters as INVISIBLE, which keeps their space, rather
        // than GONE.
        open("1002", "1");
        click(main, R.id.rb_fourth);
        View msgs = tab(R.id.rb_fourth);
        assertEquals(View.INVISIBLE, msgs.findViewById(R.id.tv_num_platform).getVisibility());
        assertEquals(View.INVISIBLE, msgs.findViewById(R.id.tv_num_ping).getVisibility());

        click(msgs, R.id.ll_order);
        next(OrderMsgActivity.class);
        click(msgs, R.id.ll_push);
        next(MsgActivity.class);
        click(msgs, R.id.ll_txl);
        next(MyFriendActivity.class);
        click(msgs, R.id.ll_zan);
        // Likes and comments open the same AboutMeActivity, told apart by the type extra, 4 for
        // likes and 5 for comments.
        assertEquals("4", next(AboutMeActivity.class).getIntent().getStringExtra("type"));
        click(msgs, R.id.ll_ping);
        assertEquals("5", next(AboutMeActivity.class).getIntent().getStringExtra("type"));
    }
}
