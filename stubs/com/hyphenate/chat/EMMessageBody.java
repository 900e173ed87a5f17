// Stand-in for the Hyphenate chat SDK's EMMessageBody (content of a message), written from its callers.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EMMessageBody {

    /** The body as stored in the message table. */
    abstract JSONObject toJson() throws JSONException;

    static EMMessageBody fromJson(EMMessage.Type type, JSONObject json) {
        switch (type) {
            case IMAGE:
                return new EMImageMessageBody(json.optString("localUrl"), json.optString("remoteUrl"));
            case LOCATION:
                return new EMLocationMessageBody(json.optString("address"),
                        json.optDouble("latitude", 0), json.optDouble("longitude", 0));
            default:
                return new EMTextMessageBody(json.optString("message"));
        }
    }
}
