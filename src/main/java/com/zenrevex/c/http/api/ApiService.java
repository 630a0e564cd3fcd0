/*
 * Declares the backend's HTTP calls as a Retrofit interface. Retrofit generates the
 * implementation: each method turns its annotations and arguments into one request and returns an
 * RxJava 1 Observable that yields the parsed response bean. The session token travels in four
 * different ways depending on the method: as a form field, as a multipart part, as a query
 * parameter, or as a header on the JSON-body calls. A caller must therefore use each method
 * exactly as declared. Several groups pair a create call that returns an order bean with pay calls
 * that take an orderNo string. The interface holds no state of its own, so every call is
 * independent of the others.
 */
package com.zenrevex.c.http.api;

import com.zenrevex.c.bean.AboutUsBean;
import com.zenrevex.c.bean.AdmitInvoiceBean;
import com.zenrevex.c.bean.AfterServiceRecordBean;
import com.zenrevex.c.bean.AfterServiceTypeBean;
import com.zenrevex.c.bean.AfterStatusBean;
import com.zenrevex.c.bean.AgreementBean;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.BUserInfoBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CancelShopOrderBean;
import com.zenrevex.c.bean.CardBean;
import com.zenrevex.c.bean.ConsumeRecordBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.CreateAfterServiceBean;
import com.zenrevex.c.bean.CreateOrderBean;
import com.zenrevex.c.bean.CreateShopOrderBean;
import com.zenrevex.c.bean.DealDetailListBean;
import com.zenrevex.c.bean.FeeAfterCouponBean;
import com.zenrevex.c.bean.HotSearchBean;
import com.zenrevex.c.bean.InvoiceOrderListBean;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.bean.MessageBean;
import com.zenrevex.c.bean.MyCarListBean;
import com.zenrevex.c.bean.NearbyCarBean;
import com.zenrevex.c.bean.PointDetailBean;
import com.zenrevex.c.bean.ReceiveShopCouponBean;
import com.zenrevex.c.bean.RecommendBean;
import com.zenrevex.c.bean.RescueOrderDetailBean;
import com.zenrevex.c.bean.RescueOrderListBean;
import com.zenrevex.c.bean.RuleIntroBean;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.bean.ShopCommentListBean;
import com.zenrevex.c.bean.ShopCommentStarBean;
import com.zenrevex.c.bean.ShopCouponBean;
import com.zenrevex.c.bean.ShopDetailBean;
import com.zenrevex.c.bean.ShopGoodsBean;
import com.zenrevex.c.bean.ShopInfoBean;
import com.zenrevex.c.bean.ShopInvoiceBean;
import com.zenrevex.c.bean.ShopInvoiceTypeBean;
import com.zenrevex.c.bean.ShopListBean;
import com.zenrevex.c.bean.ShopOrderCommentBean;
import com.zenrevex.c.bean.ShopOrderDetailBean;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.bean.ShopOrderOutFeeBean;
import com.zenrevex.c.bean.ShopSearchBean;
import com.zenrevex.c.bean.ShopSearchGetBean;
import com.zenrevex.c.bean.SubmitShopOrderBean;
import com.zenrevex.c.bean.UnionPayBean;
import com.zenrevex.c.bean.UserInfoBean;
import com.zenrevex.c.bean.VersionInfoBean;
import com.zenrevex.c.bean.VipBean;
import com.zenrevex.c.bean.VipBuyRechargeCardBean;
import com.zenrevex.c.bean.VipRechargeListBean;
import com.zenrevex.c.bean.VipRulesBean;
import com.zenrevex.c.bean.VipSettlementListBean;
import com.zenrevex.c.bean.VipSettlementResultBean;
import com.zenrevex.c.bean.WxPayBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * 图片上传接口
     *
     * @param token    token
     * @param fileBody 文件
     */
    @Multipart
    @POST("property/upload_")
    Observable<AboutUsBean> uploadPicture(@Part("token") String token,
                                          @Part MultipartBody.Part fileBody);

    /**
     * 关于我们
     */
    @POST("property/setting/ABOUT_US")
    Observable<AboutUsBean> aboutUs();

    /**
     * 版本检测
     */
    @GET("property/version/c/android")
    Observable<VersionInfoBean> checkVersion();

    /**
     * 修改昵称
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("updatePersonalData")
    Observable<BaseBean> updateNickname(@Field("token") String token,
                                        @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("updatePersonalData")
    Observable<BaseBean> updateUserSex(@Field("token") String token,
                                       @Field("sex") String sex);

    /**
     * This is the third method on updatePersonalData, and it sends the field mobile. Only a token
     * and the new number are sent. The request carries no verification code, unlike register and
     * forgetPsw, which include a code field. The number is passed as a String and form-encoded, so
     * a leading plus sign is percent-encoded and reaches the server as a plus sign, not as a
     * space. A null mobile is dropped from the body, as with the other optional form fields here.
     * The response is only a BaseBean, so a caller that needs the updated profile has to call
     * getUserInfo again afterwards.
     */
    @FormUrlEncoded
    @POST("updatePersonalData")
    Observable<BaseBean> updateMobile(@Field("token") String token,
                                      @Field("mobile") String mobile);

    /**
     * 修改头像
     *
     * @param token    token
     * @param fileBody 图片文件
     */
    @Multipart
    @POST("updatePersonalData")
    Observable<BaseBean> updateUserHeadImg(@Part("token") String token,
                                           @Part MultipartBody.Part fileBody);

    /**
     * 获取用户信息
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("userc/queryUserCByUserId")
    Observable<UserInfoBean> getUserInfo(@Field("token") String token);

    /**
     * 获取服务类型
     * 1-救援
     * 2-拖车
     * 3 送油
     * 4 搭电
     * 5 换胎
     * 6 补胎
     *
     * @param status 类型
     */
    @FormUrlEncoded
    @POST("userBcommon/dictionaryList")
    Observable<SelectTypeBean> getSelectType(@Field("status") int status);

    /**
     * 根据车辆类型获取服务类型
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("userBcommon/dictionaryByCarType")
    Observable<SelectTypeBean> getServeByCarType(@Field("token") String token);

    /**
     * 用户协议、免责申明、规则介绍
     *
     * @param settingKey 设置项
     */
    @FormUrlEncoded
    @POST("userBcommon/agreement")
    Observable<RuleIntroBean> getRuleIntro(@Field("settingKey") int settingKey);

    /**
     * 注册协议
     *
     * @param role 1 b端   2c端
     */
    @FormUrlEncoded
    @POST("userBcommon/agreement")
    Observable<AgreementBean> getAgreement(@Field("role") int role);


    /**
     * 获取用户附近的b
     *
     * @param lat   纬度
     * @param lon   经度
     * @param token token
     */
    @FormUrlEncoded
    @POST("index/aroundInfo")
    Observable<NearbyCarBean> getNearbyCar(@Field("token") String token,
                                           @Field("lat") double lat,
                                           @Field("lon") double lon);


    /**
     * 第三方登录绑定手机号
     *
     * @param body 参数
     */
    @POST("thirdParty/bindingMobile")
    Observable<LoginBean> threeBindPhone(@Body RequestBody body);

    /**
     * 发送注册验证码
     *
     * @param phoneNumber 手机号
     */
    @GET("reg_send_code")
    Observable<BaseBean> sendRegisterCode(@Query("mobile") String phoneNumber);

    /**
     * 绑定手机号：发送验证码
     */
    @GET("thirdParty/reg_send_code")
    Observable<BaseBean> bindPhoneSendCode(@Query("mobile") String phoneNumber);

    /**
     * 注册
     *
     * @param phoneNumber     手机号
     * @param password        密码
     * @param affirmPsw       确认密码
     * @param verificationNum 验证码
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseBean> register(@Field("mobile") String phoneNumber,
                                  @Field("password") String password,
                                  @Field("rePassword") String affirmPsw,
                                  @Field("code") String verificationNum,
                                  @Field("role") int role);

    /**
     * 登录
     *
     * @param phoneNumber 手机号
     * @param password    密码
     */
    @FormUrlEncoded
    @POST("userCLogin")
    Observable<LoginBean> login(@Field("mobile") String phoneNumber,
                                @Field("password") String password);

    /**
     * Exchanges a third-party access token and open id for a session. It returns the same
     * LoginBean type as the password login and threeBindPhone, so one handler can process the
     * result of every login route. The open id travels under the field name QQOpenId. Form field
     * names are case-sensitive on the wire, so changing the annotation value, even just its
     * capitalisation, changes the request the server sees. Both values are URL-encoded before
     * sending. A null accessToken or openId is silently omitted rather than sent as an empty
     * field.
     */
    @FormUrlEncoded
    @POST("thirdParty/QQLogin")
    Observable<LoginBean> qqLogin(@Field("accessToken") String accessToken,
                                  @Field("QQOpenId") String openId);

    @FormUrlEncoded
    @POST("thirdParty/wxLogin")
    Observable<LoginBean> wxLogin(@Field("accessToken") String accessToken,
                                  @Field("openId") String openId);

    /**
     * The last of the three third-party login methods. It posts accessToken together with
     * weiboOpenId to thirdParty/weiboLogin. Like its siblings it returns a LoginBean, and it needs
     * no prior session token. That makes it, together with login, qqLogin, wxLogin and
     * threeBindPhone, one of the calls able to start a session rather than rely on one. If
     * weiboOpenId is null, Retrofit drops that field and sends only accessToken. Whether the
     * server accepts such a request cannot be seen here.
     */
    @FormUrlEncoded
    @POST("thirdParty/weiboLogin")
    Observable<LoginBean> weiboLogin(@Field("accessToken") String accessToken,
                                     @Field("weiboOpenId") String weiboOpenId);


    /**
     * 忘记密码发送短信验证码
     */
    @FormUrlEncoded
    @POST("recovePasswordSenMsg")
    Observable<BaseBean> sendForgetCode(@Field("phoneNumber") String phoneNumber);

    /**
     * 忘记密码-重置密码
     *
     * @param phoneNumber     用户手机号
     * @param password        重置密码
     * @param affirmPsw       确认密码
     * @param verificationNum 验证码
     * @param role            角色角色，2-c  1-b
     */
    @FormUrlEncoded
    @POST("recovePassword")
    Observable<BaseBean> forgetPsw(@Field("username") String phoneNumber,
                                   @Field("password") String password,
                                   @Field("affirmPassword") String affirmPsw,
                                   @Field("code") String verificationNum,
                                   @Field("roleCategory") int role);


    /**
     * 注册-城市权限验证
     *
     * @param cityName 城市名称
     */
    @GET("cities/verify4CityPass")
    Observable<BaseBean> verifyCityPass(@Query("cityName") String cityName);


    /**
     * 查询公告，可公告，系统通知，车辆维保
     *
     * @param page  页码
     * @param token token
     */
    @FormUrlEncoded
    @POST("message/list")
    Observable<MessageBean> getMessageList(@Field("token") String token,
                                           @Field("page") int page,
                                           @Field("limit") int limit);

    /**
     * 公告详情
     *
     * @param id    ID
     * @param token token
     */
    @FormUrlEncoded
    @POST("message/info/{id}")
    Observable<MessageBean> getMessageDetail(@Path("id") String id,
                                             @Field("token") String token);

    /**
     * 删除用户消息
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("message/delete/{id}")
    Observable<BaseBean> deleteMessage(@Path("id") String id,
                                       @Field("token") String token);

    /**
     * 设置已读消息
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("message/read/{id}")
    Observable<BaseBean> setMessageReaded(@Path("id") String id,
                                          @Field("token") String token);

    /**
     * Paging uses page and limit, the same pair of fields as the other list calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("shopcouponorder/myCoupon")
    Observable<CouponBean> getMyCouponList(@Field("token") String token,
                                           @Field("type") String type,
                                           @Field("page") int page,
                                           @Field("limit") int limit);

    /**
     * Lists shop orders filtered by a status string, with paging through page and limit. Because
     * status is a String, passing null drops the field so that no status filter is sent. page and
     * limit are primitive ints and are therefore always present. For example, page 2 with limit 10
     * sends page=2&limit=10, and this method does not show whether the first page is 0 or 1.
     * getAfterServiceList returns the same ShopOrderListBean type but sends its token as a header
     * and its paging as query parameters, so the two calls cannot share a request builder even
     * though their results can share an adapter.
     */
    @FormUrlEncoded
    @POST("shop/order/shopOrder")
    Observable<ShopOrderListBean> shopOrderList(@Field("token") String token,
                                                @Field("status") String status,
                                                @Field("page") int page,
                                                @Field("limit") int limit);

    //维保卡
    @FormUrlEncoded
    @POST("washcard/washCardData")
    Observable<CardBean> getCardList(@Field("token") String token,
                                     @Field("page") int page,
                                     @Field("limit") int limit);

    //维保卡
    @FormUrlEncoded
    @POST("washcard/myWashCard")
    Observable<CardBean> getMyCardList(@Field("token") String token,
                                       @Field("page") int page,
                                       @Field("limit") int limit);

    /**
     * 我的车辆
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("userc/myCarList")
    Observable<MyCarListBean> getMyCarList(@Field("token") String token);

    /**
     * 删除我的车辆
     *
     * @param token token
     * @param tid   车辆id
     */
    @FormUrlEncoded
    @POST("userc/deleteCar")
    Observable<BaseBean> deleteMyCar(@Field("token") String token,
                                     @Field("tid") String tid);

    /**
     * 添加车辆fleet
     *
     * @param token       token
     * @param file        图片
     * @param carNumber   车牌号
     * @param password    密码
     * @param tyreCount   轮胎数
     * @param tyreStandard 轮胎型号
     * @param carType     车辆类型
     *                    登录用户类型：1：个人   2：车队
     */
    @Multipart
    @POST("userc/allocationUserC")
    Observable<BaseBean> addFleetCar(@Part("token") String token,
                                     @Part("cardNumber") String carNumber,
                                     @Part("tyreStandard") String tyreStandard,
                                     @Part("tyreCount") String tyreCount,
                                     @Part("password") String password,
                                     @Part("carType") int carType,
                                     @Part MultipartBody.Part file);

    /**
     * 添加个人车辆
     *
     * @param token        token
     * @param file         图片
     * @param carNumber    车牌号
     * @param tyreCount    轮胎数
     * @param tyreStandard 轮胎型号
     * @param carType      车辆类型
     *                     登录用户类型：1：个人   2：车队
     */
    @Multipart
    @POST("userc/authenticationC")
    Observable<BaseBean> addPersonalCar(@Part("token") String token,
                                        @Part("cardNumber") String carNumber,
                                        @Part("tyreStandard") String tyreStandard,
                                        @Part("tyreCount") String tyreCount,
                                        @Part("carType") int carType,
                                        @Part MultipartBody.Part file);

    /**
     * 修改车辆fleet
     *
     * @param token        token
     * @param file         图片
     * @param tid          车辆id
     * @param carNumber    车牌号
     * @param password     密码
     * @param tyreCount    轮胎数
     * @param tyreStandard 轮胎型号
     * @param carType      车辆类型
     *                     登录用户类型：1：个人   2：车队
     */
    @Multipart
    @POST("userc/updateCarInfo")
    Observable<BaseBean> editFleetCar(@Part("token") String token,
                                      @Part("tid") String tid,
                                      @Part("cardNumber") String carNumber,
                                      @Part("tyreStandard") String tyreStandard,
                                      @Part("tyreCount") String tyreCount,
                                      @Part("password") String password,
                                      @Part("carType") int carType,
                                      @Part MultipartBody.Part file);

    /**
     * 修改个人车辆
     *
     * @param token        token
     * @param file         图片
     * @param tid          车辆id
     * @param carNumber    车牌号
     * @param tyreCount    轮胎数
     * @param tyreStandard 轮胎型号
     * @param carType      车辆类型
     *                     登录用户类型：1：个人   2：车队
     */
    @Multipart
    @POST("userc/updateAuthenticationC")
    Observable<BaseBean> updatePersonalCar(@Part("token") String token,
                                           @Part("tid") String tid,
                                           @Part("cardNumber") String carNumber,
                                           @Part("tyreStandard") String tyreStandard,
                                           @Part("tyreCount") String tyreCount,
                                           @Part("carType") int carType,
                                           @Part MultipartBody.Part file);

    /**
     * c端订单取消
     */
    @FormUrlEncoded
    @POST("userCRescue/cancelCurrentOrder")
    Observable<BaseBean> cancelOrder(@Field("token") String token,
                                     @Field("orderNo") String orderNo,
                                     @Field("cancelType") String cancelType,
                                     @Field("cancelReason") String cancelReason);

    /**
     * 调度订单
     */
    @FormUrlEncoded
    @POST("passenger/dispatch")
    Observable<BaseBean> dispatchOrder(@Field("token") String token,
                                       @Field("orderNo") String orderNo);

    /**
     * 创建救援订单
     */
    @POST("userCRescue/createRescueOrder")
    Observable<CreateOrderBean> createRescueOrder(@Body RequestBody json);

    /**
     * Posts token and orderNo to userCRescue/afterOutPay and returns a BUserInfoBean. That is the
     * same type payByMemberCard returns for a balance payment. By contrast, payByAlipay and
     * payByWechat return AlipayBean and WxPayBean for the same orderNo. Of the calls shown, this
     * one is the only other way to get a BUserInfoBean for an order. A caller that pays through
     * one of those two gateways therefore has to call this method to obtain that data. Nothing in
     * this interface enforces that order; it is up to the caller's sequence of subscriptions.
     */
    @FormUrlEncoded
    @POST("userCRescue/afterOutPay")
    Observable<BUserInfoBean> payFinishGetBUser(@Field("token") String token,
                                               @Field("orderNo") String orderNo);

    /**
     * 余额支付代驾费
     */
    @FormUrlEncoded
    @POST("pay/memberOutFee")
    Observable<BUserInfoBean> payByMemberCard(@Field("token") String token,
                                              @Field("orderNo") String orderNo);

    /**
     * 支付宝支付代驾费
     */
    @FormUrlEncoded
    @POST("pay/zfbOutFee")
    Observable<AlipayBean> payByAlipay(@Field("token") String token,
                                       @Field("orderNo") String orderNo);

    /**
     * 微信支付代驾费
     */
    @FormUrlEncoded
    @POST("pay/wxOutFee")
    Observable<WxPayBean> payByWechat(@Field("token") String token,
                                      @Field("orderNo") String orderNo);

    /**
     * 服务完成
     *
     * @param token   token
     * @param orderNo 订单号
     */
    @FormUrlEncoded
    @POST("userCRescue/insureCompleter")
    Observable<BaseBean> serveFinish(@Field("token") String token,
                                     @Field("orderNo") String orderNo);

    /**
     * 服务-余额支付
     *
     * @param token   token
     * @param orderNo 订单
     */
    @FormUrlEncoded
    @POST("pay/memberServiceFee")
    Observable<BaseBean> serveFeeByMemberCard(@Field("token") String token,
                                              @Field("orderNo") String orderNo);

    /**
     * 服务-支付宝支付
     *
     * @param token   token
     * @param orderNo 订单
     */
    @FormUrlEncoded
    @POST("pay/zfbServiceFee")
    Observable<AlipayBean> serveFeeByAlipay(@Field("token") String token,
                                            @Field("orderNo") String orderNo);

    /**
     * 服务-微信支付
     *
     * @param token   token
     * @param orderNo 订单
     */
    @FormUrlEncoded
    @POST("pay/wxOutCoverCharge")
    Observable<WxPayBean> serveFeeByWechat(@Field("token") String token,
                                           @Field("orderNo") String orderNo);


    /**
     * 查询积分规则
     */
    @POST("userCCenter/userCIntegralRule")
    Observable<RuleIntroBean> getPointUseRule();

    /**
     * 查询积分详情
     *
     * @param token token
     * @param page  页码
     */
    @FormUrlEncoded
    @POST("userCCenter/integralDetail")
    Observable<PointDetailBean> getPointDetail(@Field("token") String token,
                                               @Field("page") int page,
                                               @Field("limit") int limit);

    /**
     * 查询救援订单列表
     *
     * @param token token
     * @param page  页码
     */
    @FormUrlEncoded
    @POST("userCCenter/userCRescueOrder")
    Observable<RescueOrderListBean> getRescueOrderList(@Field("token") String token,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit);

    /**
     * 查询交易明细
     *
     * @param token token
     * @param page  页码
     */
    @FormUrlEncoded
    @POST("userCCenter/dealDetail")
    Observable<DealDetailListBean> getDealDetail(@Field("token") String token,
                                                 @Field("page") int page);

    /**
     * 获取救援订单详情
     *
     * @param token   token
     * @param orderNo orderNo
     */
    @FormUrlEncoded
    @POST("userCCenter/order_detail_c")
    Observable<RescueOrderDetailBean> getRescueOrderDetail(@Field("token") String token,
                                                           @Field("orderNo") String orderNo);

    /**
     * c评价
     */
    @FormUrlEncoded
    @POST("userCRescue/evaluate")
    Observable<BaseBean> cCommentB(@Field("token") String token,
                                   @Field("rescueOrderNo") String rescueOrderNo,
                                   @Field("cbGrade") int cbGrade,
                                   @Field("cbComments") String cbComments,
                                   @Field("cbEvaluate") String cbEvaluate);

    /**
     * 救援再次弹单
     *
     * @param token   token
     * @param orderNo orderNo
     */
    @FormUrlEncoded
    @POST("userCRescue/submitAgainC")
    Observable<BaseBean> submitAgainC(@Field("token") String token,
                                      @Field("orderNo") String orderNo);


    /**
     * 投诉
     *
     * @param token   token
     * @param orderNo orderNo
     */
    @FormUrlEncoded
    @POST("complainrecord/creatComplain")
    Observable<BaseBean> admitComplain(@Field("token") String token,
                                       @Field("orderNo") String orderNo,
                                       @Field("complainContent") String complainContent);


    /**
     * 充值会员卡所需的金额
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("card/membershipCard")
    Observable<VipBean> getVipAmount(@Field("token") String token);

    /**
     * 查询会员卡使用规则信息
     */
    @POST("card/vipCardInstructions")
    Observable<VipRulesBean> getVipUseNotes();

    /**
     * 创建洗车卡充值卡订单
     *
     * @param cardType 充值卡类型
     * @param token    用户ID
     */

    @FormUrlEncoded
    @POST("card/creadCardOrder")
    Observable<VipBuyRechargeCardBean> getRechargeCardType(@Field("cardType") int cardType,
                                                           @Field("token") String token);

    /**
     * 查询充值卡列表信息
     */
    @POST("card/cardList")
    Observable<VipRechargeListBean> getRechargeList();

    //微信支付
    @FormUrlEncoded
    @POST("card/wxOutCard")
    Observable<WxPayBean> rechargeWechat(@Field("orderNo") String orderNo,
                                         @Field("token") String token);

    //支付宝支付
    @FormUrlEncoded
    @POST("card/zfbOutCard")
    Observable<AlipayBean> rechargeAliPay(@Field("orderNo") String orderNo,
                                          @Field("token") String token);

    /**
     * 微信支付洗车卡订单
     */
    @FormUrlEncoded
    @POST("washcardOrder/wxPayWashCard")
    Observable<WxPayBean> wxpayCardOrder(@Field("token") String token,
                                         @Field("orderNo") String orderNo);

    /**
     * 支付宝支付洗车卡订单
     */
    @FormUrlEncoded
    @POST("washcardOrder/zfbPayWashCard")
    Observable<AlipayBean> alipayCardOrder(@Field("token") String token,
                                           @Field("orderNo") String orderNo);

    /**
     * 余额支付洗车卡订单
     */
    @FormUrlEncoded
    @POST("washcardOrder/balancePayWashCard")
    Observable<BaseBean> balanceCardOrder(@Field("token") String token,
                                          @Field("orderNo") String orderNo);

    /**
     * 购买维保卡
     *
     * @param token token
     * @param wid   wid
     */
    @FormUrlEncoded
    @POST("washcardOrder/createWashCardOrder")
    Observable<CreateOrderBean> createCardOrder(@Field("token") String token,
                                                @Field("wid") String wid);

    /**
     * 购买代金券
     *
     * @param token token
     * @param cid   cid
     */
    @FormUrlEncoded
    @POST("shopcouponorder/createShopCouponOrder")
    Observable<CreateOrderBean> createCouponOrder(@Field("token") String token,
                                                  @Field("cid") String cid);

    //查询消费记录列表
    @FormUrlEncoded
    @POST("shopcouponorder/couponWashCardRecord")
    Observable<ConsumeRecordBean> getConsumeRecordList(@Field("token") String token,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit);

    //领取优惠券
    @FormUrlEncoded
    @POST("shopcouponorder/freeCollectionMoupon")
    Observable<BaseBean> getFreeCoupon(@Field("token") String token,
                                       @Field("cid") String cid);

    //查询优惠券列表
    @FormUrlEncoded
    @POST("shopcouponorder/usercCoupon")
    Observable<CouponBean> getCouponList(@Field("token") String token,
                                         @Field("page") int page,
                                         @Field("limit") int limit);

    /**
     * 创建商城订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("shop-c/order/create")
    Observable<CreateShopOrderBean> createShopOrder(@Header("token") String token,
                                                    @Body SubmitShopOrderBean submitShopOrderBean);

    /**
     * 微信支付商城订单
     */
    @FormUrlEncoded
    @POST("shop/order/pay/wxPay")
    Observable<WxPayBean> wxPayShopOrder(@Field("token") String token,
                                         @Field("orderNo") String orderNo);

    /**
     * 支付宝支付商城订单
     */
    @FormUrlEncoded
    @POST("shop/order/pay/aliPay")
    Observable<AlipayBean> alipayPayShopOrder(@Field("token") String token,
                                              @Field("orderNo") String orderNo);

    /**
     * 余额支付商城订单
     */
    @FormUrlEncoded
    @POST("shop/order/pay/balancePay")
    Observable<BaseBean> banlancePayShopOrder(@Field("token") String token,
                                              @Field("orderNo") String orderNo);

    /**
     * 银联支付商城订单
     */
    @FormUrlEncoded
    @POST("shop/order/pay/ylPay/{orderNo}")
    Observable<UnionPayBean> unionPayShopOrder(@Field("token") String token,
                                               @Path("orderNo") String orderNo);

    /**
     * 线下支付商城订单
     */
    @FormUrlEncoded
    @POST("shop/order/pay/offlinePay")
    Observable<BaseBean> offlinePayShopOrder(@Field("token") String token,
                                             @Field("orderNo") String orderNo);

    //更换优惠券
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("shopCoupon/checkShopCoupon")
    Observable<CouponBean> selectShopCoupon(@Header("token") String token,
                                            @Body SubmitShopOrderBean shopOrderOutFeeBean);

    //选择平台优惠券
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("shopCoupon/checkSystemCoupon")
    Observable<CouponBean> selectSystemCoupon(@Header("token") String token,
                                              @Body SubmitShopOrderBean shopOrderOutFeeBean);

    /**
     * 获取商城运费
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("shop/order/out-fee")
    Observable<ShopOrderOutFeeBean> shopOrderGetOutFee(@Header("token") String token,
                                                       @Body SubmitShopOrderBean shopOrderOutFeeBean);

    /**
     * 增加收货地址
     */
    @POST("myAddress/addMyAddress")
    Observable<BaseBean> addShippingAddress(@Body RequestBody body);

    /**
     * 修改收货地址
     */
    @POST("myAddress/update")
    Observable<BaseBean> editShippingAddress(@Body RequestBody body);

    /**
     * 获取收货地址列表
     */
    @FormUrlEncoded
    @POST("myAddress/myAddressList")
    Observable<ShippingAddressBean> getShippingAddressList(@Field("token") String token);

    /**
     * 设置默认收货地址
     */
    @FormUrlEncoded
    @POST("myAddress/setDefault")
    Observable<BaseBean> setDefaultShippingAddress(@Field("token") String token,
                                                   @Field("aid") String aid);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("myAddress/delete")
    Observable<BaseBean> deleteShippingAddress(@Field("token") String token,
                                               @Field("aid") String aid);

    /**
     * 获取c端商城首页数据
     */
    @FormUrlEncoded
    @POST("shopc/shopDetail")
    Observable<ShopDetailBean> getShopDetail(@Field("token") String token,
                                             @Field("sid") String sid,
                                             @Field("come") int come);

    /**
     * One of three calls keyed by the same sid. getShopDetail posts to shopDetail and also sends
     * come, this one posts to shopDetail_shop, and getShopCoupon posts to shopDetail_coupon. Each
     * returns its own Observable with its own bean type. None depends on another's result, so they
     * can be subscribed separately or combined, for instance with zip, in any order. A null sid is
     * dropped from the form body, leaving only token. Such a request no longer identifies a shop,
     * and the server decides how to answer it.
     */
    @FormUrlEncoded
    @POST("shopc/shopDetail_shop")
    Observable<ShopInfoBean> getShopInfo(@Field("token") String token,
                                         @Field("sid") String sid);

    /**
     * c端商城获取优惠券信息
     */
    @FormUrlEncoded
    @POST("shopc/shopDetail_coupon")
    Observable<ShopCouponBean> getShopCoupon(@Field("token") String token,
                                             @Field("sid") String sid);

    /**
     * 获取商城商品详情
     */
    @FormUrlEncoded
    @POST("goods/goodsDetail")
    Observable<ShopGoodsBean> getGoodsDetail(@Field("token") String token,
                                             @Field("gid") String gid);

    /**
     * 搜索商品
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("shopc/search")
    Observable<ShopSearchBean> shopSearch(@Header("token") String token,
                                          @Body ShopSearchGetBean shopSearchGetBean);

    /**
     * 获取商家列表
     */
    @FormUrlEncoded
    @POST("shopc/shopList")
    Observable<ShopListBean> getShopList(@Field("token") String token,
                                         @Field("lat") double lat,
                                         @Field("lon") double lon,
                                         @Field("sort") String sort,
                                         @Field("type") String type,
                                         @Field("rescueProjectType") String rescueProjectType,
                                         @Field("page") int page,
                                         @Field("limit") int limit);

    /**
     * 根据商家id获取优惠卷
     */
    @FormUrlEncoded
    @POST("shopCoupon/shopCouponByShopId")
    Observable<CouponBean> getShopCouponList(@Field("token") String token,
                                             @Field("sid") String sid,
                                             @Field("page") int page,
                                             @Field("limit") int limit);

    /**
     * 领取优惠券
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("user/coupon/recieve")
    Observable<BaseBean> receiveShopCoupon(@Header("token") String token,
                                           @Body ReceiveShopCouponBean receiveShopCouponBean);

    /**
     * 取消商城订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("shop-c/order/cancel")
    Observable<BaseBean> cancelShopOrder(@Header("token") String token,
                                         @Body CancelShopOrderBean cancelShopOrderBean);

    //确认收货
    @FormUrlEncoded
    @POST("shop-c/order/ensure/{orderNo}")
    Observable<BaseBean> sureServeFinish(@Field("token") String token,
                                         @Path("orderNo") String orderNo);

    /**
     * 获取售后状态
     */
    @FormUrlEncoded
    @POST("dict/children/{code}")
    Observable<AfterServiceTypeBean> getAfterServiceType(@Field("token") String token,
                                                         @Path("code") String code);

    /**
     * 创建售后订单
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("order/after/create")
    Observable<BaseBean> admitAfterService(@Header("token") String token,
                                           @Body CreateAfterServiceBean createAfterServiceBean);

    /**
     * 售后订单列表
     */
    @POST("order/after/list")
    Observable<ShopOrderListBean> getAfterServiceList(@Header("token") String token,
                                                      @Query("page") int page,
                                                      @Query("limit") int limit);

    /**
     * 售后状态流
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("order/after/flow-list")
    Observable<AfterServiceRecordBean> getAfterServiceRecordList(@Header("token") String token,
                                                                 @Query("page") int page,
                                                                 @Query("limit") int limit,
                                                                 @Body AfterStatusBean afterStatusBean);

    @FormUrlEncoded
    @POST("shop-c/order/info/{orderNo}")
    Observable<ShopOrderDetailBean> shopOrderDetail(@Field("token") String token,
                                                    @Path("orderNo") String orderNo);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("shop/comments/c/create")
    Observable<BaseBean> cCommentShop(@Header("token") String token,
                                      @Body ShopOrderCommentBean shopOrderCommentBean);

    /**
     * 创建消费套餐订单
     */
    @FormUrlEncoded
    @POST("settleOrder/outBlance")
    Observable<VipSettlementResultBean> createSettlementOrder(@Field("userIds") String userIds,
                                                              @Field("token") String token);

    /**
     * 获取消费套餐列表
     */
    @FormUrlEncoded
    @POST("card/settleInterface")
    Observable<VipSettlementListBean> getSettlementList(@Field("token") String token);

    /**
     * 微信支付消费套餐
     */
    @FormUrlEncoded
    @POST("settleOrder/wxOutSettle")
    Observable<WxPayBean> paySettleByWechat(@Field("isBlance") String isBlance,
                                            @Field("orderNo") String orderNo,
                                            @Field("token") String token);

    /**
     * 支付宝支付消费套餐
     */
    @FormUrlEncoded
    @POST("settleOrder/zfbOutSettle")
    Observable<AlipayBean> paySettleByAli(@Field("isBlance") String isBlance,
                                          @Field("orderNo") String orderNo,
                                          @Field("token") String token);

    /**
     * 获取发票订单列表
     */
    @FormUrlEncoded
    @POST("tinvoice/userCRescueOrder")
    Observable<InvoiceOrderListBean> getInvoiceOrderList(@Field("token") String token,
                                                         @Field("page") int page,
                                                         @Field("limit") int limit);

    /**
     * A POST with no parameters. Retrofit still sends it as a POST, with an empty request body. No
     * token is attached, so the request does not identify the user, and any per-user content would
     * have to come from elsewhere. It returns RuleIntroBean, the same type as getPointUseRule and
     * getRuleIntro. Code that shows rule or instruction text from one of those calls can therefore
     * display this result unchanged.
     */
    @POST("tinvoice/invoiceInstructions")
    Observable<RuleIntroBean> getInvoiceRule();

    /**
     * Sends a caller-built RequestBody exactly as given, so its media type and content come
     * entirely from the caller. This method adds no token field or header, which means any token
     * travels only inside what the caller puts into that body. It sits alongside
     * getInvoiceOrderList, which lists the rescue orders available for invoicing, and returns an
     * AdmitInvoiceBean. A null body is rejected by Retrofit before any request is made.
     */
    @POST("tinvoice/invoiceCustomer")
    Observable<AdmitInvoiceBean> admitInvoiceInfo(@Body RequestBody body);

    /**
     * Same shape and return type as admitInvoiceInfo, but posts to tinvoice/invoiceShop. The
     * shop-side calls in this interface, getShopInvoiceList and getShopInvoiceType, send token as
     * a form field. This method takes only the raw body, so whatever identifies the user has to be
     * written into that body by the caller. Because both invoice submissions return
     * AdmitInvoiceBean, their results can be handled by one shared piece of code, with only the
     * choice of path separating them.
     */
    @POST("tinvoice/invoiceShop")
    Observable<AdmitInvoiceBean> admitShopInvoiceInfo(@Body RequestBody body);

    /**
     * 代金券余额支付
     */
    @FormUrlEncoded
    @POST("shopcouponorder/balancePayCoupon")
    Observable<BaseBean> balanceCouponOrder(@Field("token") String token,
                                            @Field("orderNo") String orderNo);

    /**
     * 代金券微信支付
     */
    @FormUrlEncoded
    @POST("shopcouponorder/wxPayCoupon")
    Observable<WxPayBean> wxpayCouponOrder(@Field("token") String token,
                                           @Field("orderNo") String orderNo);

    /**
     * 代金券支付宝支付
     */
    @FormUrlEncoded
    @POST("shopcouponorder/zfbPayCoupon")
    Observable<AlipayBean> alipayCouponOrder(@Field("token") String token,
                                             @Field("orderNo") String orderNo);


    //热门搜索
    @POST("hotsearch/list")
    Observable<HotSearchBean> hotSearch();

    //优惠卷支付服务费用
    @FormUrlEncoded
    @POST("pay/couponPayOrderTotalSuccess")
    Observable<BaseBean> couponPayServiceFee(@Field("token") String token,
                                             @Field("orderNo") String orderNo,
                                             @Field("cid") String cid);

    //优惠卷使用后的服务费用
    @FormUrlEncoded
    @POST("pay/couponRescueServiceFee")
    Observable<FeeAfterCouponBean> serviceFeeAfterCoupon(@Field("token") String token,
                                                         @Field("orderNo") String orderNo,
                                                         @Field("cid") String cid);

    //优惠卷使用后的代驾费用
    @FormUrlEncoded
    @POST("pay/couponRescueOutFee")
    Observable<FeeAfterCouponBean> carFareAfterCoupon(@Field("token") String token,
                                                      @Field("orderNo") String orderNo,
                                                      @Field("cid") String cid);

    //优惠卷支付代驾费用
    @FormUrlEncoded
    @POST("pay/couponPaySuccess")
    Observable<BaseBean> couponPayCarFare(@Field("token") String token,
                                          @Field("orderNo") String orderNo,
                                          @Field("cid") String cid);

    //取消优惠卷
    @FormUrlEncoded
    @POST("pay/cancelCoupon")
    Observable<BaseBean> cancelUseCoupon(@Field("token") String token,
                                         @Field("orderNo") String orderNo);


    //兑换码兑换
    @FormUrlEncoded
    @POST("convert_coupon/convert")
    Observable<BaseBean> convertCode(@Field("token") String token,
                                     @Field("code") String code);

    //推荐分享链接
    @GET("share/c")
    Observable<RecommendBean> getRecommendUrl(@Query("token") String token);


    //查询商家发票列表
    @FormUrlEncoded
    @POST("shop/order/receiptShopOrder")
    Observable<ShopInvoiceBean> getShopInvoiceList(@Field("token") String token,
                                                   @Field("page") int page,
                                                   @Field("limit") int limit);

    //查询商家发票类型
    @FormUrlEncoded
    @POST("shop-b/order/invoiceType/{shopId}")
    Observable<ShopInvoiceTypeBean> getShopInvoiceType(@Field("token") String token,
                                                       @Path("shopId") String shopId);

    //查询商家评论星级
    @FormUrlEncoded
    @POST("shop/comments/index")
    Observable<ShopCommentStarBean> getShopCommentStar(@Field("token") String token,
                                                       @Field("shopId") String shopId);

    //查询商家评论列表
    @FormUrlEncoded
    @POST("shop/comments/list")
    Observable<ShopCommentListBean> getShopCommentList(@Field("token") String token,
                                                       @Field("shopId") String shopId,
                                                       @Field("page") int page,
                                                       @Field("limit") int limit);
}
