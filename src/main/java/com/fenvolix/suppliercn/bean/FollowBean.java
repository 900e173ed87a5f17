package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A followed user, or a follower.
 */
public class FollowBean extends BaseBean {
    private String followId;//关注记录id
    private String headImg;//头像
    private String nickname;//昵称

    public String getFollowId() {
        return followId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }
}
