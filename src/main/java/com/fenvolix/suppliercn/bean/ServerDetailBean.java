/*
 * Parses the answer of one service lookup into four parts: the service itself and three lists, for
 * countries, areas and attribute prices, each a nested read-only bean. Fields are named after the
 * JSON keys and have no setters, so renaming a field stops it from being filled. Any part missing
 * from the answer stays null rather than becoming an empty list.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

import java.util.List;

/**
 * A service as serviceApi/getServiceById gives it: the service, its countries, its areas and its
 * attribute prices.
 */
public class ServerDetailBean extends BaseBean {
    /**
     * Filled from the service key; null when the answer omits it, so check before calling its
     * getters.
     */
    private ServiceBean service;
    private List<CountryListBean> countryList;//服务国家
    private List<AreaListBean> areaList;//服务城市
    private List<PropertiesBean> properties;//属性价格

    public ServiceBean getService() {
        return service;
    }

    public List<CountryListBean> getCountryList() {
        return countryList;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public static class ServiceBean extends BaseBean {
        private String name;//服务名称
        private String typeId;//二级类型id
        private String firstTypeId;//一级类型id
        private String secondName;//二级类型名称
        /**
         * A string flag, not a boolean: test it with "1".equals(...), which also handles null.
         */
        private String periphery;//是否周边服务 1是
        /**
         * Prices are strings; no arithmetic or currency is applied here, so parsing and formatting
         * belong to the caller.
         */
        private String price;//价格
        private String oldPrice;//划线价格（团购时为原价）
        private String serviceCycle;//服务周期
        /**
         * img and detailsImg are single strings; split them on | to get the list, and escape it,
         * since | is a regex metacharacter for String.split.
         */
        private String img;//主图，以|分隔
        private String detailsImg;//详情图，以|分隔
        private String isAttribute;//是否有属性 1是
        private String property;//属性
        private String contractName;//合同名称
        private String shopContractId;//合同id

        public String getName() {
            return name;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getFirstTypeId() {
            return firstTypeId;
        }

        public String getSecondName() {
            return secondName;
        }

        public String getPeriphery() {
            return periphery;
        }

        public String getPrice() {
            return price;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getServiceCycle() {
            return serviceCycle;
        }

        public String getImg() {
            return img;
        }

        public String getDetailsImg() {
            return detailsImg;
        }

        public String getIsAttribute() {
            return isAttribute;
        }

        public String getProperty() {
            return property;
        }

        public String getContractName() {
            return contractName;
        }

        public String getShopContractId() {
            return shopContractId;
        }
    }

    public static class CountryListBean extends BaseBean {
        private String country;//国家id
        private String countryName;//国家名称

        public String getCountry() {
            return country;
        }

        public String getCountryName() {
            return countryName;
        }
    }

    /**
     * The display name arrives under the key countryName here as well; the field must keep that
     * name for it to be filled.
     */
    public static class AreaListBean extends BaseBean {
        private String areaId;//城市id
        private String countryName;//城市名称

        public String getAreaId() {
            return areaId;
        }

        public String getCountryName() {
            return countryName;
        }
    }

    /**
     * One attribute option with its own price and picture; its price is a string like the service
     * price.
     */
    public static class PropertiesBean extends BaseBean {
        private String attributeName;//属性名称
        private String price;//价格
        private String imgUrl;//图片

        public String getAttributeName() {
            return attributeName;
        }

        public String getPrice() {
            return price;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
