// Stand-in for the Hyphenate chat SDK's EMTextMessageBody, written from its callers.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one text body; toJson writes it under the key message.
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("message", message);
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
