package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.DateUtils;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.GlideUtil;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ChatMsgBean;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;

import java.util.Date;

/**
 * 会话列表adapter
 */
public class ChatMsgAdapter extends BaseRecycleViewAdapter<ChatMsgBean> implements ViewHolder.ViewClickListener {

    public ChatMsgAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBind(ChatMsgBean data, ViewHolder holder, final int position) {
        ImageView ivHeader = holder.getView(R.id.iv_header);
        TextView tvMsgNum = holder.getView(R.id.tv_msg_num);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvLastMsg = holder.getView(R.id.tv_last_msg);
        TextView tvTime = holder.getView(R.id.tv_time);
        EMConversation conversation = data.getConversation();
        EMMessage lastMessage = conversation.getLastMessage();
        tvName.setText(data.getName());
        GlideUtil.showCircleImg(data.getHeaderImg(), ivHeader);
        // A conversation with no messages yet shows its name and avatar with no message, badge or
        // time, so a recycled row keeps nothing of the conversation it held before.
        if (lastMessage == null) {
            tvLastMsg.setText("");
            tvTime.setText("");
            tvMsgNum.setVisibility(View.INVISIBLE);
            return;
        }
        // Emoticon codes in the digest become image spans, hence the SPANNABLE buffer.
        tvLastMsg.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(lastMessage, context)), TextView.BufferType.SPANNABLE);
        // Zero unread hides the badge with INVISIBLE, which keeps its space so the name and time
        // do not shift.
        if (conversation.getUnreadMsgCount() == 0) {
            tvMsgNum.setVisibility(View.INVISIBLE);
        } else {
            tvMsgNum.setVisibility(View.VISIBLE);
            tvMsgNum.setText(String.valueOf(conversation.getUnreadMsgCount()));
        }

        // getMsgTime is in milliseconds since the epoch, the unit the Date constructor takes.
        tvTime.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
        LogUtil.d("conversation---------" + conversation.conversationId());
        LogUtil.d("conversation---------" + lastMessage.toString());
    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
    }

    @Override
    public void OnChildClick(View view, int position) {

    }

    @Override
    public void OnItemClick(View view, int position) {
        // Opens the chat with the avatar and userName attributes of the latest message from the
        // other side. These stay empty strings if the other side has never written. If the avatar
        // or userName lookup throws, the chat is not opened; a missing goods id leaves it empty.
        ChatMsgBean itemBean = getItemBean(position);
        EMConversation conversation = itemBean.getConversation();
        try {
            EMMessage latestMessageFromOthers = conversation.getLatestMessageFromOthers();
            String headImg = "";
            String goodsId = "";
            String userName = "";
            if (latestMessageFromOthers != null) {
                headImg = latestMessageFromOthers.getStringAttribute("avatar");
                goodsId = latestMessageFromOthers.getStringAttribute("id", "");
                userName = latestMessageFromOthers.getStringAttribute("userName");
            }
            LogUtil.d("Msg", headImg + ";" + goodsId);
            ChatActivity.startMe(context, conversation.conversationId(), headImg, userName);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
}
