/*
 * Shows the messages tab: four unread-count badges for order, like, comment and platform messages,
 * above a list of chat conversations sorted newest first. The list is not paged from the server.
 * Instead, getApi rebuilds msgBeanList from the chat client's local conversations, takes each
 * one's name and avatar from the local user table or from its last message, and hands the list to
 * the adapter. The fragment registers on RxBus in init and unregisters in onDestroy. A
 * NewMsgEvent, or any return to visibility, rebuilds the list, and onVisible also re-fetches the
 * badge counts. Every finished load tells the hosting MainActivity to update its message flag.
 */
package com.fenvolix.suppliercn.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.fenvolix.common.base.BaseListFragment;
import com.fenvolix.common.base.BaseObserver;
import com.fenvolix.common.base.HttpResult;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.RxUtil;
import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.ChatMsgAdapter;
import com.fenvolix.suppliercn.bean.ChatMsgBean;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.db.DBManager;
import com.fenvolix.suppliercn.db.UserInfo;
import com.fenvolix.suppliercn.event.NewMsgEvent;
import com.fenvolix.suppliercn.ui.five.MyFriendActivity;
import com.fenvolix.suppliercn.ui.four.AboutMeActivity;
import com.fenvolix.suppliercn.ui.four.MsgActivity;
import com.fenvolix.suppliercn.ui.four.OrderMsgActivity;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.MsgNumberUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FourthFragment extends BaseListFragment<ChatMsgBean, ChatMsgAdapter> {

    /**
     * Backing list for the adapter, cleared and refilled on each getApi call; it must exist before
     * the first load.
     */
    private List<ChatMsgBean> msgBeanList;

    @BindView(R.id.tv_num_order)
    TextView tvNumOrder;
    @BindView(R.id.tv_num_zan)
    TextView tvNumZan;
    @BindView(R.id.tv_num_ping)
    TextView tvNumPing;
    @BindView(R.id.tv_num_platform)
    TextView tvNumPlatform;

    @Override
    protected int getViewId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected Observable<HttpResult<List<ChatMsgBean>>> getApi(int page) {
        // Cleared first because loadConversationList only appends, so otherwise each refresh would
        // duplicate conversations. The list is built synchronously, so the refresh indicator is
        // finished here and null is returned in place of a request.
        msgBeanList.clear();
        loadConversationList();
        adapter.notifyDataChanged(msgBeanList);
        refreshLayout.finishRefreshing();
        return null;
    }

    /**
     * 根据会话id获取到头像和名字
     */
    private void getHeaderAndName(ChatMsgBean msgBean) {
        String header = "";
        String name = "";
        // The local cache is checked first by conversation key; the last message's attributes are
        // read only when no cached user exists.
        UserInfo userInfo = DBManager.getInstance().getUserDao()
                .getUserInfoById(msgBean.getConversionKey());
        LogUtil.d(TAG, "userDao" + userInfo);
        if (userInfo == null) {//个人没有缓存
            EMMessage lastMessage = msgBean.getConversation().getLastMessage();
            // A missing avatar falls back to an empty string, but a missing userName attribute
            // throws. The catch then leaves name empty while header keeps any avatar already read.
            try {
                header = lastMessage.getStringAttribute("avatar", "");
                name = lastMessage.getStringAttribute("userName");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        } else {
            name = userInfo.userName;
            header = userInfo.header;
        }
        msgBean.setName(name);
        msgBean.setHeaderImg(header);
    }

    /**
     * 获取所有会话
     */
    protected List<ChatMsgBean> loadConversationList() {
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        // Iterates while holding the map's monitor, which keeps other code that synchronizes on
        // the same map from changing it mid-loop.
        synchronized (allConversations) {
            Set<Map.Entry<String, EMConversation>> entries = allConversations.entrySet();
            for (Map.Entry<String, EMConversation> entry : entries) {
                // Conversations without a last message are skipped, so every item in the list has
                // a message time for the sort below.
                if (entry.getValue().getLastMessage() == null) {
                    continue;
                }
                ChatMsgBean chatMsgBean = new ChatMsgBean(entry.getKey(), entry.getValue());
                getHeaderAndName(chatMsgBean);
                msgBeanList.add(chatMsgBean);
            }
        }
        // A failing sort is only logged; the list is still returned and shown.
        try {
            sortConversationByLastChatTime(msgBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msgBeanList;
    }

    private void sortConversationByLastChatTime(List<ChatMsgBean> conversationList) {
        Collections.sort(conversationList, new Comparator<ChatMsgBean>() {
            @Override
            public int compare(final ChatMsgBean con1, final ChatMsgBean con2) {
                // Sorts by last message time, newest first. With times 200 and 100, con1 at 200
                // returns -1, so the 200 conversation comes first; equal times return 0.
                if (con1.getConversation().getLastMessage().getMsgTime() == con2.getConversation().getLastMessage().getMsgTime()) {
                    return 0;
                } else if (con1.getConversation().getLastMessage().getMsgTime() > con2.getConversation().getLastMessage().getMsgTime()) {
                    return -1;
                } else {
                    return 1;
                }
            }

        });
    }

    @Override
    protected void init(View view) {
        // Paired with unRegister in onDestroy.
        RxBusUtil.register(this);
        // Allocated here because getApi clears and fills this list on every load.
        msgBeanList = new ArrayList<>();
        super.init(view);
        // Load-more is turned off because getApi already yields every conversation at once.
        refreshLayout.setEnableLoadmore(false);
    }

    @OnClick({R.id.ll_order, R.id.ll_push, R.id.ll_txl, R.id.ll_zan, R.id.ll_ping})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_order:
                OrderMsgActivity.startMe(context);
                break;
            case R.id.ll_ping:
                //我的评论
                AboutMeActivity.startMe(context, "5");
                break;
            case R.id.ll_push:
                //系统消息
                MsgActivity.startMe(context);
                break;
            case R.id.ll_txl:
                //通讯录
                MyFriendActivity.startMe(context);
                break;
            case R.id.ll_zan:
                //点赞消息
                AboutMeActivity.startMe(context, "4");
                break;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // Rebuilds the conversation list each time the tab becomes visible. refreshUi ignores its
        // event argument, so null is passed.
        refreshUi(null);

        // Badge counts come from the shop record, and MsgNumberUtil.setCount writes each count
        // into its badge view.
        ApiUtil.getApi()
                .getShopById(SpUtil.getUserId())
                .compose(RxUtil.io_main(lifeSubject))
                .subscribe(new BaseObserver<LoginBean>(context, false) {

                    @Override
                    public void receiveResult(LoginBean userBean) {
                        MsgNumberUtil.setCount(tvNumPlatform, userBean.getShopPlatformNum());
                        MsgNumberUtil.setCount(tvNumOrder, userBean.getShopOrderNum());
                        MsgNumberUtil.setCount(tvNumZan, userBean.getShopZanNum());
                        MsgNumberUtil.setCount(tvNumPing, userBean.getShopPLNum());
                    }
                });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_conversion_layout;
    }

    /**
     * RxBus delivers each NewMsgEvent here, and the list is rebuilt so that new chat messages
     * appear.
     */
    @Subscribe
    public void refreshUi(NewMsgEvent event) {
        refreshList();
    }

    /**
     * After the base class finishes a load, the host activity updates its message flag. The cast
     * requires this fragment to be hosted by MainActivity.
     */
    @Override
    public void finishLoadData() {
        super.finishLoadData();
        ((MainActivity) context).setMsgFlag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }
}
