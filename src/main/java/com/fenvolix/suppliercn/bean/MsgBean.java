/*
 * Holds one system message or news item parsed from the server, read-only. FirstBean's JSON is
 * read back as this type, so the shared names id, title, subtitle, img and createDate must keep
 * matching.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A system message / news item (serviceStoreApi/message).
 */
public class MsgBean extends BaseBean {
    private String id;//消息id
    private String title;//标题
    private String subtitle;//内容
    private String img;//图片
    private String createDate;//日期

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }

    public String getCreateDate() {
        return createDate;
    }
}
