package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

import java.util.List;

/**
 * A comment on a post, with its replies in secondList.
 */
public class CircleCommentBean extends BaseBean {
    private String id;//评论id
    private String userId;//评论人id
    private String headImg;//评论人头像
    private String nickname;//评论人昵称
    private String createDate;//评论时间
    private String content;//内容
    private List<CircleCommentBean> secondList;//回复

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public List<CircleCommentBean> getSecondList() {
        return secondList;
    }
}
