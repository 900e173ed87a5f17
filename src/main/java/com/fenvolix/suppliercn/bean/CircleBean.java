/*
 * Holds one post of the circle feeds as parsed from the server, and every counter and flag is a
 * string. Setters exist only for the comment, share and like counts, the like, follow and collect
 * flags, circleType, fansNum and imgTypeBeans. Every other field is read-only, so a screen can
 * update a post's counts and state in place, but never its content or publisher.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;
import com.fenvolix.suppliercn.adapter.CircleAdapter;

import java.util.List;

/**
 * One post of the circle feeds (udynamic/*). The counters and flags are strings; the
 * screens change them in place after a like, follow, collect or share.
 */
public class CircleBean extends BaseBean {
    private String dId;//动态id
    private String byId;//发布者身份 0用户 1商家
    private String publisherId;//发布者id
    private String headImg;//发布者头像
    private String name;//发布者名称
    private String createDate;//发布时间
    private String content;//内容
    /**
     * This is a raw JSON array string, not a URL. imgTypeBeans holds the parsed list, and the raw
     * text stays here unchanged.
     */
    private String img;//图片/视频，[{type, source}] 形式的json字符串
    private String commentNum;//评论数
    private String shareNum;//转发数
    /**
     * The counts are strings. To change one, parse it, add, and write it back through its setter.
     * The caller has to handle a null or non-numeric count.
     */
    private String likeNum;//点赞数
    /**
     * The flags compare as strings, with "1" meaning yes. "1".equals(flag) reads a null flag as no
     * and needs no parsing.
     */
    private String like;//是否已点赞 1是
    private String follow;//是否已关注 1是
    private String circleFans;//是否已收藏 1是
    private String circleType;//动态类型，由所在列表设定
    private String fansNum;//关注状态
    private String serviceId;//关联服务id
    private String serviceName;//关联服务名称
    private String serviceImg;//关联服务图片
    private String price;//关联服务价格
    private List<CircleAdapter.ImgTypeBean> imgTypeBeans;//解析后的img，客户端缓存

    /**
     * getDId and getdId both return the same field, so they can never disagree.
     */
    public String getDId() {
        return dId;
    }

    public String getdId() {
        return dId;
    }

    public String getById() {
        return byId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getCircleFans() {
        return circleFans;
    }

    public void setCircleFans(String circleFans) {
        this.circleFans = circleFans;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceImg() {
        return serviceImg;
    }

    public String getPrice() {
        return price;
    }

    public List<CircleAdapter.ImgTypeBean> getImgTypeBeans() {
        return imgTypeBeans;
    }

    public void setImgTypeBeans(List<CircleAdapter.ImgTypeBean> imgTypeBeans) {
        this.imgTypeBeans = imgTypeBeans;
    }
}
