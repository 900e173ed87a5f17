/*
 * Shows a count in a TextView, hiding it only for the exact string "0" with INVISIBLE, which keeps
 * its layout space.
 */
package com.fenvolix.suppliercn.util;

import android.view.View;
import android.widget.TextView;

/**
 * @describe 消息
 */

public class MsgNumberUtil {


    public static void setCount(TextView textView, String count) {
        if ("0".equals(count)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count);

        }
    }

}
