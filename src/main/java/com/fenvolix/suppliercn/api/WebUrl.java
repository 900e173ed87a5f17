/*
 * URL templates for the app's web pages and for geocoding; most are built on ApiService.HOST once,
 * when the interface loads. The %s markers are filled in order with String.format, e.g.
 * String.format(ORDERDETAIL, "15") gives HOST + "serviceApi/getOrderById?id=15".
 */
package com.fenvolix.suppliercn.api;

import com.fenvolix.common.api.ApiService;

public interface WebUrl {

    String ORDERDETAIL = ApiService.HOST + "serviceApi/getOrderById?id=%s";

    String SHOPHETONG = ApiService.HOST + "storeApi/shopHeTong?shopId=%s";

    String MARKETDETAIL = ApiService.HOST + "serviceStoreApi/messageDetails?id=%s&userId=%s";

    String SHAREFENCIANF = ApiService.HOST + "serviceStoreApi/messageDetailsShop?id=%s&userId=%s";

    String DYNAMICDETAILS = ApiService.HOST + "udynamic/dynamicDetailsShop?dId=%s";

    String SEEORDERCONTRACTTEM = ApiService.HOST + "storeApi/seeServiceHeTong?id=%s";

    String SEEUSERCONTRACTDETAILS = ApiService.HOST + "hetongApi/seeUserContractDetails?contractId=%s&orderId=%s";

    String SEECONTRACTDETAILS = ApiService.HOST + "hetongApi/seeContractDetails?id=%s&&shopId=%s";

    /**
     * Takes three values in the order id, shopId, name; the template does no URL encoding, so a
     * name containing spaces or & has to be encoded before formatting.
     */
    String SEEPLATFORMCONTRACT = ApiService.HOST + "hetongApi/seePlatformContract?id=%s&shopId=%s&name=%s";

    String CAIWU = ApiService.HOST + "api/caiwu.html";

    String SJSM = ApiService.HOST + "style/xy/2sjsm.html";

    String CW = ApiService.HOST + "style/xy/3cw.html";

    String GYWM = ApiService.HOST + "style/xy/5gywm.html";

    String BZJ = ApiService.HOST + "style/xy/1bzj.html";

    String COOKIES_POLICY= ApiService.HOST+"COOKIES_POLICY.html";
    String LEGAL_WARNING= ApiService.HOST+"LEGAL_WARNING.html";
    String PRIVACY_POLICY= ApiService.HOST+"Privacy_Policy.html";
    String DATA_PROTECCTION= ApiService.HOST+"Data_Protecction.html";


    /**
     * These two call Google's Geocoding API directly instead of HOST: GEOCODER takes one address,
     * and LL takes latitude then longitude.
     */
    String GEOCODER = "https://maps.googleapis.com/maps/api/geocode/json?address=%s&key=YOUR_GOOGLE_MAPS_API_KEY";
    String LL = "https://maps.googleapis.com/maps/api/geocode/json?latlng=%s,%s&key=YOUR_GOOGLE_MAPS_API_KEY";

    String HELPDETAIL=ApiService.HOST+"storeApi/helpDetails?id=%s";

}
