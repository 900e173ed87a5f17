// Stand-in for the EaseUI chat kit's EaseChatPrimaryMenu (built in code), written from its callers.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * The input line: voice/keyboard toggle, text field (or the press-to-talk button in voice mode) and
 * the send button. The stand-in does not record voice; the voice mode is there so the app's
 * microphone-permission hook runs.
 */
public class EaseChatPrimaryMenu extends LinearLayout {

    private final Button voiceToggle;
    private final EditText editText;
    private final Button speakButton;
    private final Button sendButton;
    private PrimaryMenuListener listener;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);

        voiceToggle = new Button(context);
        voiceToggle.setText("语音");
        addView(voiceToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setHint("输入消息");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        speakButton = new Button(context);
        speakButton.setText("按住说话");
        speakButton.setVisibility(GONE);
        addView(speakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        voiceToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (speakButton.getVisibility() == VISIBLE) {
                    setModeKeyboard();
                } else {
                    setModeVoice();
                }
            }
        });
        speakButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "暂不支持语音消息", Toast.LENGTH_SHORT).show();
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (listener != null && content.length() > 0) {
                    editText.setText("");
                    listener.onSendBtnClicked(content);
                }
            }
        });
    }

    public void setModeKeyboard() {
        speakButton.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        sendButton.setVisibility(VISIBLE);
        voiceToggle.setText("语音");
        editText.requestFocus();
    }

    private void setModeVoice() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.setVisibility(GONE);
        sendButton.setVisibility(GONE);
        speakButton.setVisibility(VISIBLE);
        voiceToggle.setText("键盘");
        if (listener != null) {
            listener.onToggleVoiceBtnClicked();
        }
    }

    /** There is no emoticon panel in the stand-in, so the face button never leaves its normal state. */
    public void showNormalFaceImage() {
    }

    public EditText getEditText() {
        return editText;
    }

    /** Puts text at the cursor and switches back to typing. */
    public void onTextInsert(CharSequence text) {
        setModeKeyboard();
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, text);
    }

    void setPrimaryMenuListener(PrimaryMenuListener listener) {
        this.listener = listener;
    }

    interface PrimaryMenuListener {
        void onSendBtnClicked(String content);

        void onToggleVoiceBtnClicked();
    }
}
