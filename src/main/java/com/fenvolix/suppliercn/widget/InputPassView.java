/*
 * Six-digit PIN entry, made from an inflated layout plus six box views and twelve keypad buttons
 * added in code. The digits live in `pass`, and each key press updates `pass` and the matching box
 * together, so box i shows a dot exactly when i < pass.length(). Reaching six digits fires
 * onPassFinish. The confirm button follows setEnable, and deleting or clearing turns it off again.
 * The close, forget and confirm controls only forward to the listener.
 */
package com.fenvolix.suppliercn.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolix.suppliercn.R;

/**
 * 六位支付密码输入：六个格子、数字键盘、关闭、忘记密码和确定按钮。
 * 输满六位回调 onPassFinish；确定按钮在 setEnable(true) 之后才能点。
 */
public class InputPassView extends LinearLayout {
    private static final int PASS_LENGTH = 6;
    private static final String DELETE = "删除";

    /**
     * The boxes in display order. A digit's position in `pass` is the index of its box.
     */
    private TextView[] tvPass = new TextView[PASS_LENGTH];
    /**
     * Holds the real digits and never grows past PASS_LENGTH.
     */
    private StringBuilder pass = new StringBuilder();
    private Button btnConfirm;
    private OnPayClickListener listener;

    public InputPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        LayoutInflater.from(context).inflate(R.layout.view_input_pass, this, true);

        LinearLayout llBoxes = findViewById(R.id.ll_pass_boxes);
        int size = dp(44);
        for (int i = 0; i < PASS_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv.setBackgroundResource(R.drawable.shape_widget_pass_box);
            llBoxes.addView(tv, new LayoutParams(size, size));
            tvPass[i] = tv;
        }

        GridLayout glKeys = findViewById(R.id.gl_pass_keys);
        // The empty label becomes a disabled spacer. DELETE is matched by its text in onKey, so
        // the label and the constant must stay equal.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (String key : keys) {
            Button button = new Button(context);
            button.setText(key);
            button.setEnabled(!key.isEmpty());
            button.setOnClickListener(v -> onKey(key));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = dp(52);
            glKeys.addView(button, params);
        }

        btnConfirm = findViewById(R.id.tv_pass_confirm);
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayConfirm();
            }
        });
        findViewById(R.id.iv_pass_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClose();
            }
        });
        findViewById(R.id.tv_pass_forget).setOnClickListener(v -> {
            if (listener != null) {
                listener.onForgetPwd();
            }
        });
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (pass.length() > 0) {
                pass.deleteCharAt(pass.length() - 1);
                // After the removal, length is the index of the box that held the removed digit.
                // Going from 4 digits to 3, for example, clears tvPass[3].
                tvPass[pass.length()].setText("");
                // Any deletion turns confirm off, because the PIN is no longer complete.
                setEnable(false);
            }
            return;
        }
        // Presses after the sixth digit are ignored.
        if (pass.length() >= PASS_LENGTH) {
            return;
        }
        // The dot is drawn before the append, so pass.length() still points at the next empty box.
        tvPass[pass.length()].setText("●");
        pass.append(key);
        // Fires only on the press that reaches six. Deleting one digit and typing again fires it
        // again.
        if (pass.length() == PASS_LENGTH && listener != null) {
            listener.onPassFinish(pass.toString());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /**
     * 确定按钮是否可点
     */
    public void setEnable(boolean enable) {
        btnConfirm.setEnabled(enable);
    }

    /**
     * 清空已输入的密码
     */
    public void cleanAllTv() {
        // Empties the digits as well as the boxes, so the next key press starts again at box 0.
        pass.setLength(0);
        for (TextView tv : tvPass) {
            tv.setText("");
        }
        setEnable(false);
    }

    public interface OnPayClickListener {
        void onPassFinish(String pass);

        void onPayClose();

        void onPayConfirm();

        void onForgetPwd();
    }
}
