// Stand-in for the Hyphenate chat SDK's EMCallBack (result callback of login/logout), written from its callers.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
