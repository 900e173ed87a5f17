package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A user the shop has talked with (contacts).
 */
public class MyFriendBean extends BaseBean {
    private String userId;//用户id
    private String img;//头像
    private String name;//昵称

    public String getUserId() {
        return userId;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
