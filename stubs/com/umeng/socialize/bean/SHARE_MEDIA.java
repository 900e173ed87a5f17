// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), written from the app's calls
// only: the platforms the app lists.
package com.umeng.socialize.bean;

/** A share platform: the name shown in the share list and the Android package of its app. */
public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    SINA("新浪微博", "com.sina.weibo");

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    public String getShowWord() {
        return showWord;
    }

    public String getPackageName() {
        return packageName;
    }
}
