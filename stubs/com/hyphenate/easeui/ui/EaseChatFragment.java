// Stand-in for the EaseUI chat kit copy's EaseChatFragment (a plain chat screen built in code), written from its callers.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A chat with one peer: title bar, the conversation's messages (text, image, location; name and
 * avatar from the profile provider, else from the message's "userName"/"avatar" attributes), the
 * input line and a row of extend-menu buttons (拍照 1, 相册 2, 位置 3, plus what subclasses
 * register). Arguments: "userId" (the peer) and "chatType" (default single chat). initView() and
 * setUpView() run from onActivityCreated; extend-menu clicks go to the helper first.
 */
public class EaseChatFragment extends Fragment {

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";

    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_LOCATION = 3;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EaseTitleBar titleBar;
    protected RecyclerView messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    /** The stand-in has no server history; all stored messages are shown either way. */
    protected boolean isRoaming = false;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener = new MyItemClickListener();

    private MessageAdapter adapter;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            boolean ours = false;
            for (EMMessage message : messages) {
                if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                    ours = true;
                }
            }
            Activity activity = getActivity();
            if (ours && activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (conversation != null && isAdded()) {
                            conversation.markAllMessagesAsRead();
                            refreshMessages();
                        }
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        titleBar = new EaseTitleBar(context);
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        messageList = new RecyclerView(context);
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        inputMenu = new EaseChatInputMenu(context);
        inputMenu.setBackgroundColor(Color.WHITE);
        root.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        chatType = fragmentArgs.getInt(EXTRA_CHAT_TYPE, EaseCommonUtils.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EXTRA_USER_ID);
        initView();
        setUpView();
    }

    protected void initView() {
        adapter = new MessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        registerExtendMenuItem();
    }

    protected void setUpView() {
        EaseUser user = lookUpUser(toChatUsername);
        titleBar.setTitle(user != null && !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : toChatUsername);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onEnterToChatDetails();
                }
            }
        });
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        refreshMessages();
    }

    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem("拍照", 0, ITEM_TAKE_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("相册", 0, ITEM_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("位置", 0, ITEM_LOCATION, extendMenuItemClickListener);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            refreshMessages();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    protected void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        EMMessage message = EMMessage.createImageSendMessage(imagePath, toChatUsername);
        if (message == null) {
            Toast.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(message);
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // No chat type is set on the message before sending, unlike EaseUI's fragment, which marks
        // it as a group or chat-room message when chatType says so; here chatType only chooses the
        // conversation type.
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    /** Camera: the picture comes back as a bitmap (or a Uri) and is sent as an image message. */
    protected void selectPicFromCamera() {
        // No EXTRA_OUTPUT is given, so the camera app returns only a small preview bitmap in extra
        // "data", while EaseUI's fragment passes a file Uri and sends the full-size photo.
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startForResult(intent, REQUEST_CODE_LOCAL);
    }

    /** Opens the map screen; its result is sent as a location message. */
    protected void startToMapActivity() {
        startForResult(new Intent(getActivity(), EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_MAP) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(getActivity(), "无法获取到您的位置信息！", Toast.LENGTH_SHORT).show();
            } else {
                sendLocationMessage(latitude, longitude, address);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_LOCAL) {
            String path = null;
            if (data.getData() != null) {
                path = copyToChatFile(data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                path = saveToChatFile((Bitmap) data.getExtras().get("data"));
            }
            if (path != null) {
                sendImageMessage(path);
            } else {
                Toast.makeText(getActivity(), "找不到图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private File newChatFile() {
        File dir = new File(requireActivity().getFilesDir(), "chat_images");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    private String copyToChatFile(Uri uri) {
        File file = newChatFile();
        try (InputStream in = requireActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String saveToChatFile(Bitmap bitmap) {
        File file = newChatFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows the conversation's messages and scrolls to the newest. */
    protected void refreshMessages() {
        if (adapter == null || conversation == null) {
            return;
        }
        adapter.setMessages(conversation.getAllMessages());
        if (adapter.getItemCount() > 0) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private EaseUser lookUpUser(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null || username == null ? null : provider.getUser(username);
    }

    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            switch (itemId) {
                case ITEM_TAKE_PICTURE:
                    selectPicFromCamera();
                    break;
                case ITEM_PICTURE:
                    selectPicFromLocal();
                    break;
                case ITEM_LOCATION:
                    startToMapActivity();
                    break;
            }
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RowHolder> {

        private final List<EMMessage> messages = new ArrayList<>();

        void setMessages(List<EMMessage> list) {
            messages.clear();
            messages.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).direct() == EMMessage.Direct.SEND ? 0 : 1;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RowHolder.create(parent.getContext(), viewType == 0);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            final EMMessage message = messages.get(position);
            EMMessage previous = position == 0 ? null : messages.get(position - 1);
            if (previous == null || !DateUtils.isCloseEnough(message.getMsgTime(), previous.getMsgTime())) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            } else {
                holder.timeView.setVisibility(View.GONE);
            }

            final String from = message.getFrom();
            EaseUser user = lookUpUser(from);
            String name = user == null ? null : user.getNickname();
            String avatar = user == null ? null : user.getAvatar();
            if (TextUtils.isEmpty(name)) {
                name = message.getStringAttribute("userName", from);
            }
            if (TextUtils.isEmpty(avatar)) {
                avatar = message.getStringAttribute("avatar", null);
            }
            holder.nameView.setText(name);
            if (TextUtils.isEmpty(avatar)) {
                Glide.with(EaseChatFragment.this).clear(holder.avatarView);
            } else {
                Glide.with(EaseChatFragment.this).load(avatar).into(holder.avatarView);
            }

            holder.textView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            if (message.getBody() instanceof EMTextMessageBody) {
                holder.textView.setText(EaseSmileUtils.getSmiledText(getActivity(),
                        ((EMTextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
            } else if (message.getBody() instanceof EMImageMessageBody) {
                EMImageMessageBody body = (EMImageMessageBody) message.getBody();
                String path = new File(body.getLocalUrl()).exists() ? body.getLocalUrl() : body.getRemoteUrl();
                holder.textView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setContentDescription(path);
                Glide.with(EaseChatFragment.this).load(path).into(holder.imageView);
            } else if (message.getBody() instanceof EMLocationMessageBody) {
                EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
                holder.textView.setText("[位置] " + body.getAddress() + "\n" + body.getLatitude() + "," + body.getLongitude());
            } else {
                // Bodies other than text, image and location show as an empty bubble in this stub,
                // whereas EaseUI has its own rows for voice, video and file messages.
                holder.textView.setText("");
            }

            View.OnClickListener bubbleClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        // The boolean result is ignored and nothing else happens on a click,
                        // unlike EaseUI's chat rows, where false lets the row run its own action,
                        // such as opening the image or the map.
                        chatFragmentHelper.onMessageBubbleClick(message);
                    }
                }
            };
            View.OnLongClickListener bubbleLongClick = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                    return true;
                }
            };
            holder.textView.setOnClickListener(bubbleClick);
            holder.imageView.setOnClickListener(bubbleClick);
            holder.textView.setOnLongClickListener(bubbleLongClick);
            holder.imageView.setOnLongClickListener(bubbleLongClick);
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(message, from);
                    }
                }
            });
            holder.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(from);
                    }
                    return true;
                }
            });
        }
    }

    /** One message row: time label, then avatar beside name and bubble (right-aligned when sent). */
    private static class RowHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        ImageView avatarView;
        TextView nameView;
        TextView textView;
        ImageView imageView;

        private RowHolder(View itemView) {
            super(itemView);
        }

        static RowHolder create(Context context, boolean send) {
            int pad = EaseCommonUtils.dip2px(context, 8);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RowHolder holder = new RowHolder(root);

            holder.timeView = new TextView(context);
            holder.timeView.setTextSize(12);
            holder.timeView.setTextColor(Color.GRAY);
            holder.timeView.setGravity(Gravity.CENTER);
            root.addView(holder.timeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(send ? Gravity.END : Gravity.START);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            int avatarSize = EaseCommonUtils.dip2px(context, 40);
            holder.avatarView = new ImageView(context);
            holder.avatarView.setBackgroundColor(Color.LTGRAY);
            holder.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(send ? Gravity.END : Gravity.START);
            column.setPadding(pad, 0, pad, 0);

            holder.nameView = new TextView(context);
            holder.nameView.setTextSize(12);
            holder.nameView.setTextColor(Color.GRAY);
            column.addView(holder.nameView);

            holder.textView = new TextView(context);
            holder.textView.setTextSize(16);
            holder.textView.setTextColor(Color.BLACK);
            holder.textView.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(pad);
            bubble.setColor(send ? Color.parseColor("#A5E25F") : Color.WHITE);
            holder.textView.setBackground(bubble);
            column.addView(holder.textView);

            int imageSize = EaseCommonUtils.dip2px(context, 120);
            holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setBackgroundColor(Color.LTGRAY);
            column.addView(holder.imageView, new LinearLayout.LayoutParams(imageSize, imageSize));

            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (send) {
                line.addView(column, columnParams);
                line.addView(holder.avatarView, avatarParams);
            } else {
                line.addView(holder.avatarView, avatarParams);
                line.addView(column, columnParams);
            }
            return holder;
        }
    }

    /** The app's hooks into the chat screen. */
    public interface EaseChatFragmentHelper {

        /** Called for every message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message, String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** True when the app handled the item itself. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * This stub never calls this method, unlike EaseUI's fragment, which passes the provider
         * to its message list so that custom rows can be drawn.
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
