package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A comment on, or a like of, one of the shop's posts (udynamic/commentMy, udynamic/receivedLike).
 */
public class AboutMeBean extends BaseBean {
    private String headImg;//用户头像
    private String nickname;//用户昵称
    private String content;//评论内容，点赞时为空
    private String createDate;//时间

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
