// Stand-in for the EaseUI chat kit's EaseSmileUtils, written from its callers.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    /** The stand-in kit has no emoticon images, so the text comes back as a plain Spannable. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
