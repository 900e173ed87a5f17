/*
 * Parses the list of evaluations of a shop: each entry gives the reviewer, date, text and one
 * picture string, all read-only strings filled by field name from the JSON.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

import java.util.List;

/**
 * The evaluations of a shop's services (serviceApi/getEvaluationByShopId).
 */
public class ShopEvaluationBean extends BaseBean {
    /**
     * Null, not empty, when the answer has no evaluationList key, so check it before looping.
     */
    private List<EvaluationListBean> evaluationList;

    public List<EvaluationListBean> getEvaluationList() {
        return evaluationList;
    }

    public static class EvaluationListBean extends BaseBean {
        private String username;//评价人
        private String createDate;//评价时间
        private String content;//内容
        private String image;//图片，以|分隔

        public String getUsername() {
            return username;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }
    }
}
