/*
 * Declares the HTTP endpoints the supplier app calls, as a Retrofit service interface whose
 * implementation Retrofit generates at runtime, with each relative path resolved against the base
 * URL of the Retrofit instance that creates it. Most methods send a form-encoded POST and emit the
 * decoded body once through an RxJava Observable. That body is usually an HttpResult wrapping a
 * bean or a list of beans, while a few methods emit a raw String or ResponseBody for the caller to
 * parse. The interface holds no state. With Retrofit's RxJava adapter a request is sent on each
 * subscription, so subscribing twice sends it twice, and a non-2xx reply arrives as an error
 * rather than an item.
 */
package com.fenvolix.suppliercn.api;

import com.fenvolix.common.base.HttpResult;
import com.fenvolix.suppliercn.bean.AboutMeBean;
import com.fenvolix.suppliercn.bean.AccountBlanceBean;
import com.fenvolix.suppliercn.bean.AfterDetailBean;
import com.fenvolix.suppliercn.bean.AfterServiceBean;
import com.fenvolix.suppliercn.bean.AttributeBean;
import com.fenvolix.suppliercn.bean.ChangYongMsgBean;
import com.fenvolix.suppliercn.bean.CircleBean;
import com.fenvolix.suppliercn.bean.CircleCommentBean;
import com.fenvolix.suppliercn.bean.CircleTypeBean;
import com.fenvolix.suppliercn.bean.ContractBean;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.DollerBean;
import com.fenvolix.suppliercn.bean.DollerLineBean;
import com.fenvolix.suppliercn.bean.DollerListBean;
import com.fenvolix.suppliercn.bean.FirstBean;
import com.fenvolix.suppliercn.bean.FollowBean;
import com.fenvolix.suppliercn.bean.HelpBean;
import com.fenvolix.suppliercn.bean.HelpListBean;
import com.fenvolix.suppliercn.bean.InLookBean;
import com.fenvolix.suppliercn.bean.InLookServiceBean;
import com.fenvolix.suppliercn.bean.IndexBean;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.bean.ManageShopBean;
import com.fenvolix.suppliercn.bean.MsgBean;
import com.fenvolix.suppliercn.bean.MyFriendBean;
import com.fenvolix.suppliercn.bean.OnLoadMoneyBean;
import com.fenvolix.suppliercn.bean.OrderBean;
import com.fenvolix.suppliercn.bean.OrderDetailBean;
import com.fenvolix.suppliercn.bean.OrderMsgBean;
import com.fenvolix.suppliercn.bean.PriceTipBean;
import com.fenvolix.suppliercn.bean.ServerDetailBean;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.fenvolix.suppliercn.bean.ShopEvaluationBean;
import com.fenvolix.suppliercn.bean.SuggestionBean;
import com.fenvolix.suppliercn.bean.TypeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api {

    @FormUrlEncoded
    @POST("storeApi/userlogin")
    Observable<String> userlogin(@Field("phone") String name,
                                 @Field("password") String password);

    @POST("storeApi/getAreaByPid")
    Observable<HttpResult<List<CountryBean>>> getAreaByPid();

    @POST("storeApi/helpType")
    Observable<HttpResult<List<HelpListBean>>>
    helpList();

    @FormUrlEncoded
    @POST("storeApi/helpList")
    Observable<HttpResult<List<HelpBean>>>
    helpList(@Field("type") String type, @Field("typeId") String typeId);

    /**
     * Reads one user's opinion list from the homeApi prefix, while saveOpinion writes userId and
     * content under the storeApi prefix. Reads and writes of opinions therefore go to different
     * path roots on the same base URL. A null userId omits the field entirely rather than sending
     * it empty.
     */
    @FormUrlEncoded
    @POST("homeApi/getOpinionList")
    Observable<HttpResult<List<SuggestionBean>>>
    getOpinionList(@Field("userId") String userId);

    //serviceListByCountry
    @FormUrlEncoded
    @POST("serviceStoreApi/serviceListByCountry")
    Observable<HttpResult<List<ServiceBean>>>
    serviceListByCountry(@Field("firstTypeId") String firstTypeId,
                         @Field("country") String country);

    //findTypeByPId
    @POST("serviceStoreApi/findTypeByPId")
    Observable<HttpResult<List<TypeBean>>> findTypeByPId();

    //findTypeByPId
    @FormUrlEncoded
    @POST("serviceStoreApi/findTypeByPId")
    Observable<HttpResult<List<TypeBean>>> findTypeByPId(@Field("pId") String pId);

    //serviceList
    @FormUrlEncoded
    @POST("serviceStoreApi/serviceList")
    Observable<HttpResult<List<ServiceBean>>> serviceList(@Field("pageNumber") int pageNumber,
                                                          @Field("pageSize") int pageSize,
                                                          @Field("shopId") String shopId,
                                                          @Field("firstTypeId") String firstTypeId,
                                                          @Field("isTuan") String isTuan);

    //getAreaByPid
    @FormUrlEncoded
    @POST("storeApi/getAreaByPid")
    Observable<HttpResult<List<CountryBean>>>
    getAreaByPid(@Field("pId") String pId);

    //getShopAreaList
    @FormUrlEncoded
    @POST("storeApi/getShopAreaList")
    Observable<HttpResult<List<ManageShopBean>>> getShopAreaList(@Field("shopId") String shopId);

    //updateMessage
    @FormUrlEncoded
    @POST("storeApi/updateMessage")
    Observable<HttpResult<Object>> updateMessage(@Field("shopId") String shopId,
                                                 @Field("type") String type);

    //pushService
    @FormUrlEncoded
    @POST("serviceStoreApi/pushService")
    Observable<HttpResult<Object>> pushService(@FieldMap Map<String, String> params);

    //updateService
    @FormUrlEncoded
    @POST("serviceStoreApi/updateService")
    Observable<HttpResult<Object>> updateService(@Field("serviceId") String serviceId,
                                                 @FieldMap Map<String, String> params);

    //getEvaluationByShopId
    @FormUrlEncoded
    @POST("serviceApi/getEvaluationByShopId")
    Observable<HttpResult<ShopEvaluationBean>> getEvaluationByShopId(@Field("id") String shopId);

    //serviceOrderList
    @FormUrlEncoded
    @POST("serviceStoreApi/serviceOrderList")
    Observable<HttpResult<List<OrderBean>>> serviceOrderList(@Field("pageNumber") int pageNumber,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("shopId") String shopId,
                                                             @Field("status") String status,
                                                             @Field("ordernum") String ordernum);

    @GET
    Observable<String> getAddress(@Url String url);

    //getAttributeByShopId
    @FormUrlEncoded
    @POST("serviceStoreApi/getAttributeByShopId")
    Observable<HttpResult<List<AttributeBean>>> getByaPid(@Field("shopId") String shopId,
                                                          @Field("pid") String pid);

    //delService
    @FormUrlEncoded
    @POST("serviceStoreApi/delService")
    Observable<HttpResult<Object>> deleteServiceById(@Field("serviceId") String serviceId);

    //getUserList
    @FormUrlEncoded
    @POST("userApi/getUserList")
    Observable<HttpResult<List<MyFriendBean>>> getUserList(@Field("shopId") String shopId);

    //serviceOrderListHome
    @FormUrlEncoded
    @POST("serviceStoreApi/serviceOrderListHome")
    Observable<HttpResult<List<FirstBean>>> serviceOrderListHome(@Field("shopId") String shopId,
                                                                 @Field("pageNumber") int pageNumber,
                                                                 @Field("pageSize") int pageSize);

    //shopCollectMoney
    @FormUrlEncoded
    @POST("serviceStoreApi/shopCollectMoney")
    Observable<HttpResult<Object>> shopCollectMoney(@Field("id") String id);

    //saveCommonWords
    @FormUrlEncoded
    @POST("userApi/saveCommonWords")
    Observable<HttpResult<Object>>
    saveCommonWords(@Field("userId") String userId,
                    @Field("content") String content,
                    @Field("type") String type);

    //saveOpinion
    @FormUrlEncoded
    @POST("storeApi/saveOpinion")
    Observable<HttpResult<Object>>
    saveOpinion(@Field("userId") String userId,
                @Field("content") String content);

    //updateloginpwd
    @FormUrlEncoded
    @POST("storeApi/updateloginpwd")
    Observable<HttpResult<Object>>
    updateloginpwd(@Field("shopId") String shopId,
                   @Field("oldPassword") String oldPassword,
                   @Field("newPassword") String newPassword);

    @POST("storeApi/updatePayPassword")
    @FormUrlEncoded
    Observable<HttpResult<String>> updatePayPassword(@Field("shopId") String shopId,
                                                     @Field("newPassword") String newPassword);

    /**
     * Java picks this overload when three strings are passed, and it sends the current pay
     * password in the oldPassword field to the same storeApi/updatePayPassword path. All three
     * parameters are String, so swapping oldPassword and newPassword at a call site still compiles
     * and silently sends the values under the wrong field names. Both overloads return
     * HttpResult<String>, so callers handle their results the same way.
     */
    @POST("storeApi/updatePayPassword")
    @FormUrlEncoded
    Observable<HttpResult<String>> updatePayPassword(@Field("shopId") String shopId,
                                                     @Field("oldPassword") String oldPassword,
                                                     @Field("newPassword") String newPassword);

    //sendSmsRegister
    @POST("storeApi/sendSmsRegister")
    @FormUrlEncoded
    Observable<HttpResult<String>> sendSmsRegister(@Field("phone") String phone);

    //sendSmsUpdate
    @POST("storeApi/sendSmsUpdate")
    @FormUrlEncoded
    Observable<HttpResult<String>> sendSmsUpdate(@Field("phone") String phone);

    //sendSmsWithdraw
    @POST("storeApi/sendSmsWithdraw")
    @FormUrlEncoded
    Observable<HttpResult<String>> sendSmsWithdraw(@Field("phone") String phone);

    //sendSms
    @POST("storeApi/sendSms")
    @FormUrlEncoded
    Observable<HttpResult<String>> sendSms(@Field("phone") String phone);

    //updatePhone
    @POST("storeApi/updatePhone")
    @FormUrlEncoded
    Observable<HttpResult<String>> updatePhone(@Field("shopId") String shopId, @Field("newphone") String phone,
                                               @Field("code") String code, @Field("areaCode") String areaCode);

    //register
    @POST("storeApi/register")
    @FormUrlEncoded
    Observable<HttpResult<Object>> register(@FieldMap Map<String, String> params);

    //registerAgain
    @POST("storeApi/registerAgain")
    @FormUrlEncoded
    Observable<HttpResult<Object>> registerAgain(@FieldMap Map<String, String> params);

    //forgetPassword
    @POST("storeApi/forgetPassword")
    @FormUrlEncoded
    Observable<HttpResult<Object>> forgetPassword(@Field("phone") String phone,
                                                  @Field("code") String code,
                                                  @Field("newPassword") String newPassword);

    //updateImg
    @Multipart
    @POST("storeApi/updateImg")
    Observable<HttpResult<String>> updateImg(@Part MultipartBody.Part file);

    //updateApp
    @FormUrlEncoded
    @POST("userApi/updateApp")
    Observable<String>
    updateApp(@Field("id") String id);

    //deleteCommonWords
    @POST("userApi/deleteCommonWords")
    @FormUrlEncoded
    Observable<HttpResult<Object>> deleteCommonWords(@Field("id") String id);

    //getCommonWords
    @POST("userApi/getCommonWords")
    @FormUrlEncoded
    Observable<HttpResult<List<ChangYongMsgBean>>>
    getCommonWords(@Field("userId") String userId);

    //updateShop
    @POST("storeApi/updateShop")
    @FormUrlEncoded
    Observable<HttpResult<String>> updateShop(@FieldMap Map<String, String> params);

    //getShopById
    @POST("storeApi/getShopById")
    @FormUrlEncoded
    Observable<HttpResult<LoginBean>> getShopById(@Field("id") String home);

    // 收款帐号相关

    //getBalanceByShopId
    @POST("storeApi/getBalanceByShopId")
    @FormUrlEncoded
    Observable<HttpResult<DollerListBean>> getBalanceByShopId(@Field("shopId") String shopId,
                                                              @Field("pageNumber") int pageNumber,
                                                              @Field("pageSize") int pageSize,
                                                              @Field("startTime") String startTime,
                                                              @Field("endTime") String endTime);

    //serviceOrderNow
    @POST("serviceStoreApi/serviceOrderNow")
    @FormUrlEncoded
    Observable<HttpResult<IndexBean>> serviceOrderNow(@Field("shopId") String shopId);

    //serviceOrderMoney
    @FormUrlEncoded
    @POST("storeApi/serviceOrderMoney")
    Observable<HttpResult<DollerBean>>
    serviceOrderMoney(@Field("shopId") String shopId);

    //getOrderMoney
    @FormUrlEncoded
    @POST("storeApi/getOrderMoney")
    Observable<HttpResult<List<DollerLineBean>>>
    getOrderMoney(@Field("shopId") String shopId,
                  @Field("startDate") String startDate,
                  @Field("endDate") String endDate);

    //getBalanceTransitDetails
    @POST("storeApi/getBalanceTransitDetails")
    @FormUrlEncoded
    Observable<HttpResult<List<OnLoadMoneyBean>>> getBalanceTransitDetails(@Field("shopId") String shopId);

    //clickNum
    @POST("storeApi/clickNum")
    @FormUrlEncoded
    Observable<HttpResult<InLookBean>> clickNum(@Field("shopId") String shopId);

    //delArea
    @POST("storeApi/delArea")
    @FormUrlEncoded
    Observable<HttpResult<Object>> delArea(@Field("id") String id);

    //saveArea
    @POST("storeApi/saveArea")
    @FormUrlEncoded
    Observable<HttpResult<Object>> saveArea(@Field("shopId") String shopId, @FieldMap Map<String, String> params);

    //getExchangeRate
    @POST("storeApi/getExchangeRate")
    Observable<HttpResult<PriceTipBean>> getExchangeRate();

    //serviceClickNum
    @POST("storeApi/serviceClickNum")
    @FormUrlEncoded
    Observable<HttpResult<List<InLookServiceBean>>> serviceClickNum(@Field("shopId") String shopId, @Field("date") String date);

    //serviceClickNumBy30Days
    @POST("storeApi/serviceClickNumBy30Days")
    @FormUrlEncoded
    Observable<HttpResult<List<InLookServiceBean>>> serviceClickNumBy30Days(@Field("shopId") String shopId);

    //withdraw
    @POST("storeApi/withdraw")
    @FormUrlEncoded
    Observable<HttpResult<String>> withdraw(@FieldMap Map<String, String> params);

    //message
    @POST("serviceStoreApi/message")
    @FormUrlEncoded
    Observable<HttpResult<List<MsgBean>>> message(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                                  @Field("type") String type);

    //message
    @POST("serviceStoreApi/message")
    @FormUrlEncoded
    Observable<HttpResult<List<FirstBean>>> message1(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize,
                                                     @Field("type") String type);

    //marginReturn
    @POST("storeApi/marginReturn")
    @FormUrlEncoded
    Observable<HttpResult<Object>> marginReturn(@Field("shopId") String shopId);

    //messageDetailsJson
    @POST("serviceStoreApi/messageDetailsJson")
    Observable<ResponseBody> getSareContent(@Query("id") String id);

    /**
     * Posts shopId to payApi/shopMargin and emits the response as an unwrapped String, as
     * userlogin, getAddress, updateApp and shopMarginAliPay also do. The caller parses the text
     * and checks for errors itself, and the Retrofit instance must have a converter able to
     * produce String. Like getSareContent, which returns a ResponseBody that its consumer has to
     * read and close, these calls skip the HttpResult decoding the other endpoints rely on.
     */
    @POST("payApi/shopMargin")
    @FormUrlEncoded
    Observable<String> shopMargin(@Field("shopId") String shopId);

    /**
     * The Java name shopMarginAliPay maps to the shorter path payApi/shopMarginAli. It takes the
     * same single shopId field as shopMargin above and likewise returns the raw body as a String,
     * so the two calls differ only in the endpoint they reach.
     */
    @POST("payApi/shopMarginAli")
    @FormUrlEncoded
    Observable<String> shopMarginAliPay(@Field("shopId") String shopId);

    //getServiceById
    @FormUrlEncoded
    @POST("serviceApi/getServiceById")
    Observable<HttpResult<ServerDetailBean>> getServiceById(@Field("id") String bankId);

    //userApiMessage
    @POST("serviceStoreApi/serviceOrderList")
    @FormUrlEncoded
    Observable<HttpResult<List<OrderMsgBean>>> userApiMessage(@Field("pageNumber") int pageNumber,
                                                              @Field("pageSize") int pageSize, @Field("shopId") String shopId);


    // 合同

    //seeContractList
    @POST("hetongApi/seeContractList")
    @FormUrlEncoded
    Observable<HttpResult<List<ContractBean>>> seeContractList(@Field("shopId") String shopId);

    //saveContractById
    @FormUrlEncoded
    @POST("hetongApi/saveContractById")
    Observable<HttpResult<String>> saveContractById(@Field("id") String contractId);

    //updateContractName
    @FormUrlEncoded
    @POST("hetongApi/updateContractName")
    Observable<HttpResult<Object>> updateContractName(@Field("id") String id, @Field("name") String name);

    //delContract
    @FormUrlEncoded
    @POST("hetongApi/delContract")
    Observable<HttpResult<Object>> delContract(@Field("id") String id);

    //saveContract
    @FormUrlEncoded
    @POST("storeApi/saveContract")
    Observable<HttpResult<Object>> saveContract(@Field("id") String id);

    //getPlatformContract
    @FormUrlEncoded
    @POST("hetongApi/getPlatformContract")
    Observable<HttpResult<List<ContractBean>>> getPlatformContract(@Field("shopId") String shopId);

    // 售后服务列表

    //afterSaleList
    @FormUrlEncoded
    @POST("serviceStoreApi/afterSaleList")
    Observable<HttpResult<List<AfterServiceBean>>> afterSaleList(@Field("shopId") String shopId,
                                                                 @Field("ordernum") String ordernum);

    // 售后详情

    //afterSaleDetails
    @FormUrlEncoded
    @POST("serviceStoreApi/afterSaleDetails")
    Observable<HttpResult<AfterDetailBean>> afterSaleDetails(@Field("id") String id);


    // 星友圈相关


    //dynamicType
    @POST("udynamic/dynamicType")
    Observable<HttpResult<List<CircleTypeBean>>> dynamicType();


    //releaseDynamic
    @POST("udynamic/releaseDynamic")
    @FormUrlEncoded
    Observable<HttpResult<Object>> releaseDynamic(@FieldMap Map<String, String> params);

    //allDynamic
    @POST("udynamic/allDynamic")
    @FormUrlEncoded
    Observable<HttpResult<List<CircleBean>>> allDynamic(@Field("userId") String userId,
                                                        @Field("byId") String byId,
                                                        @Field("type") String type,
                                                        @Field("typeId") String typeId,
                                                        @Field("sort") String sort,
                                                        @Field("country") String country,
                                                        @Field("start") int start,
                                                        @Field("limit") int limit);


    //releaseDynamicImg
    @Multipart
    @POST("udynamic/releaseDynamicImg")
    Observable<HttpResult<String>> releaseDynamicImg(@Part MultipartBody.Part image);

    //follow
    @FormUrlEncoded
    @POST("udynamic/follow")
    Observable<HttpResult<Object>> follow(@Field("userId") String userId,
                                          @Field("dId") String dId,
                                          @Field("byId") String byId,
                                          @Field("publisher") String publisher,
                                          @Field("publisherId") String publisherId);

    //updateLikeNum
    @FormUrlEncoded
    @POST("udynamic/updateLikeNum")
    Observable<HttpResult<Object>> updateLikeNum(@Field("userId") String userId,
                                                 @Field("dId") String dId,
                                                 @Field("byId") String byId);

    //commentDynamic
    @FormUrlEncoded
    @POST("udynamic/commentDynamic")
    Observable<HttpResult<Object>> commentDynamic(@Field("userId") String userId,
                                                  @Field("dId") String dId,
                                                  @Field("byId") String byId,
                                                  @Field("content") String content);

    //updateShareNum
    @FormUrlEncoded
    @POST("udynamic/updateShareNum")
    Observable<HttpResult<Object>> updateShareNum(@Field("userId") String userId,
                                                  @Field("dId") String dId);

    //commentMy
    @FormUrlEncoded
    @POST("udynamic/commentMy")
    Observable<HttpResult<List<AboutMeBean>>> commentMy(@Field("userId") String userId,
                                                        @Field("byId") String byId,
                                                        @Field("start") int start,
                                                        @Field("limit") int limit);

    //receivedLike
    @FormUrlEncoded
    @POST("udynamic/receivedLike")
    Observable<HttpResult<List<AboutMeBean>>> receivedLike(@Field("userId") String userId,
                                                           @Field("byId") String byId,
                                                           @Field("start") int start,
                                                           @Field("limit") int limit);

    //myFollow
    @FormUrlEncoded
    @POST("udynamic/myFollow")
    Observable<HttpResult<List<FollowBean>>> myFollow(@Field("start") int start,
                                                      @Field("limit") int limit,
                                                      @Field("userId") String userId,
                                                      @Field("byId") String byId);

    //followMy
    @FormUrlEncoded
    @POST("udynamic/followMy")
    Observable<HttpResult<List<FollowBean>>> followMy(@Field("start") int start,
                                                      @Field("limit") int limit,
                                                      @Field("userId") String userId,
                                                      @Field("byId") String byId);


    //findDynamicDetails
    @FormUrlEncoded
    @POST("udynamic/findDynamicDetails")
    Observable<HttpResult<CircleBean>> findDynamicDetails(@Field("userId") String userId,
                                                          @Field("publisher") String publisher,
                                                          @Field("publisherId") String publisherId,
                                                          @Field("dId") String dId,
                                                          @Field("byId") String byId);

    //findDynamicComment
    @FormUrlEncoded
    @POST("udynamic/findDynamicComment")
    Observable<HttpResult<List<CircleCommentBean>>> findDynamicComment(@Field("userId") String userId,
                                                                       @Field("dId") String dId,
                                                                       @Field("start") int start,
                                                                       @Field("limit") int limit);

    //deleteDynamic
    @FormUrlEncoded
    @POST("udynamic/deleteDynamic")
    Observable<HttpResult<Object>> deleteDynamic(@Field("dId") String dId);

    //followAllDynamic
    @FormUrlEncoded
    @POST("udynamic/followAllDynamic")
    Observable<HttpResult<List<CircleBean>>> followAllDynamic(@Field("userId") String userId,
                                                              @Field("byId") String byId,
                                                              @Field("typeId") String typeId,
                                                              @Field("sort") String sort,
                                                              @Field("country") String country,
                                                              @Field("start") int start,
                                                              @Field("limit") int limit);

    //myDynamic
    @FormUrlEncoded
    @POST("udynamic/myDynamic")
    Observable<HttpResult<List<CircleBean>>> myDynamic(@Field("userId") String userId,
                                                       @Field("byId") String byId,
                                                       @Field("type") String type,
                                                       @Field("typeId") String typeId,
                                                       @Field("sort") String sort,
                                                       @Field("start") int start,
                                                       @Field("limit") int limit);

    //collectionDynamic
    @FormUrlEncoded
    @POST("udynamic/collectionDynamic")
    Observable<HttpResult<Object>> collectionDynamic(@Field("userId") String userId,
                                                     @Field("dId") String dId,
                                                     @Field("byId") String byId);

    //commentDynamicSecond
    @FormUrlEncoded
    @POST("udynamic/commentDynamicSecond")
    Observable<HttpResult<Object>> commentDynamicSecond(@Field("userId") String userId,
                                                        @Field("commentId") String commentId,
                                                        @Field("dId") String dId,
                                                        @Field("byId") String byId,
                                                        @Field("content") String content);

    //myCollectionDynamic
    @FormUrlEncoded
    @POST("udynamic/myCollectionDynamic")
    Observable<HttpResult<List<CircleBean>>> myCollectionDynamic(@Field("userId") String userId,
                                                                 @Field("byId") String byId);

    //cancelFollow
    @FormUrlEncoded
    @POST("udynamic/cancelFollow")
    Observable<HttpResult<Object>> cancelFollow(@Field("userId") String userId,
                                                @Field("fId") String fId,
                                                @Field("byId") String byId);

    //delCommentDynamic
    @FormUrlEncoded
    @POST("udynamic/delCommentDynamic")
    Observable<HttpResult<Object>> delCommentDynamic(@Field("id") String id);

    //auditAfterSale
    @FormUrlEncoded
    @POST("serviceStoreApi/auditAfterSale")
    Observable<HttpResult<Object>> auditAfterSale(@Field("id") String id, @Field("status") String status,
                                                  @FieldMap Map<String, String> params);

    //getOrderById
    @FormUrlEncoded
    @POST("serviceApi/getOrderById")
    Observable<HttpResult<OrderDetailBean>> getOrderById(@Field("id") String id);

    //userCollectionShangjia
    @FormUrlEncoded
    @POST("udynamic/userCollectionShangjia")
    Observable<HttpResult<Object>> userCollectionShangjia(@Field("userId") String userId,
                                                          @Field("dId") String dId, @Field("byId") String byId,
                                                          @Field("publisher") String publisher, @Field("publisherId") String publisherId);

    //getShopServiceCountry
    @FormUrlEncoded
    @POST("serviceStoreApi/getShopById")
    Observable<HttpResult<List<CountryBean>>> getShopServiceCountry(@Field("id") String id);

    //shopUpdateOrderMoney
    @FormUrlEncoded
    @POST("serviceStoreApi/shopUpdateOrderMoney")
    Observable<HttpResult<Object>> shopUpdateOrderMoney(@Field("shopId") String shopId, @Field("orderId") String orderId,
                                                        @Field("allMoney") String allMoney);

    //getAreasById
    @FormUrlEncoded
    @POST("serviceStoreApi/getAreasById")
    Observable<HttpResult<List<CountryBean>>> getAreasById(@Field("countrys") String shopId);

    //delCollect
    @FormUrlEncoded
    @POST("userApi/delCollect")
    Observable<HttpResult<Object>> delCollect(@Field("id") String id);

    //saveCollect
    @FormUrlEncoded
    @POST("userApi/saveCollect")
    Observable<HttpResult<Object>> saveCollect(@Field("userId") String userId,
                                               @Field("serviceId") String serviceId);

    //serviceOrderMoneyBalance
    @FormUrlEncoded
    @POST("storeApi/serviceOrderMoneyBalance")
    Observable<HttpResult<AccountBlanceBean>> serviceOrderMoneyBalance(@Field("shopId") String shopId);

}
