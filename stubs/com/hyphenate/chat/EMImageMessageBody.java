// Stand-in for the Hyphenate chat SDK's EMImageMessageBody, written from its callers.
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * There is no file server, so an image is "uploaded" in place: its remote URL is the local path
 * (Glide and the chat screen load either).
 */
public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;
    private String remoteUrl;

    public EMImageMessageBody(File imageFile) {
        this(imageFile.getAbsolutePath(), imageFile.getAbsolutePath());
    }

    EMImageMessageBody(String localUrl, String remoteUrl) {
        this.localUrl = localUrl;
        this.remoteUrl = remoteUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    @Override
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("localUrl", localUrl).put("remoteUrl", remoteUrl);
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
