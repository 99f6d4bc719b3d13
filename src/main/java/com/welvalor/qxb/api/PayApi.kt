/*
 * Declares the Retrofit endpoints for purchases: study-point packages, VIP packages and
 * privileges, voucher activities, monthly Alipay membership and recharge cards. Member and
 * study-point purchases each have a pay request, which returns WXPay for WeChat or a String for
 * Alipay. Each also has a parameterless confirmation endpoint on a sibling path. Nothing here ties
 * a payment to its confirmation, so calling them in order is up to the caller. All calls suspend
 * and wrap their result in BaseInfo.
 */
package com.welvalor.qxb.api

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.request.pay.StudyType
import com.welvalor.qxb.response.RechargeCardApplyInfo
import com.welvalor.qxb.response.pay.VipCXYHMResponse
import com.welvalor.qxb.response.pay.VipLQYHMResponse
import com.welvalor.qxb.response.pay.VipMonthly
import com.welvalor.qxb.response.pay.VipPrivilege
import com.welvalor.qxb.response.pay.VipType
import com.welvalor.qxb.response.pay.WXPay
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A bare call to getVipType sends its defaults, so it requests flag=2, packageType=0 and
 * isHistoryMember=true. getVipCXYHM is marked deprecated, so the compiler warns wherever it is
 * called. aliVipPayMonthly sends disAmount as an Int query value and returns a String.
 * rechargeCardqueryCardCode only checks a card code with a GET, while rechargeCardApply posts the
 * same cardCode query to apply it.
 */
interface PayApi : CoreApi {

    /*
     * 科学选学习类型
     */

    /** 获取科学选学习类型 */
    @GET("api/study/point/package/all")
    suspend fun getStudyType(): BaseInfo<StudyType>

    /*
     * VIP
     */

    /** 获取优惠码领取活动 */
    @Deprecated("这个接口仅查询功能", ReplaceWith("", "MineApi.enterInvitationCode()"))
    @GET("api/user/get/draw/vouchers")
    suspend fun getVipCXYHM(): BaseInfo<VipCXYHMResponse>

    /** 获取优惠码领取活动 */
    @GET("api/user/agent/draw/vouchers")
    suspend fun getVipLQYHM(@Query("studyNo") code: String): BaseInfo<VipLQYHMResponse>

    /** 获取会员类型 */
    @GET("api/member/package/all")
    suspend fun getVipType(
        @Query("flag") flag: Int = 2,
        @Query("packageType") packageType: Int = 0,
        @Query("isHistoryMember") isHistoryMember: Boolean = true,
    ): BaseInfo<VipType>

    /** 获取会员特权 */
    @GET("api/member/privilege/all")
    suspend fun getVipPrivilege(): BaseInfo<VipPrivilege>

    /** 微信支付 */
    @POST("api/member/wechat/pay")
    suspend fun wxVipPay(@Body request: Pay): BaseInfo<WXPay>

    /** 微信支付回调 */
    @POST("api/member/notify")
    suspend fun wxVipPaySure(): BaseInfo<Any>

    /** 支付宝支付 */
    @POST("api/member/ali/pay")
    suspend fun aliVipPay(@Body request: Pay): BaseInfo<String>

    /** 支付宝支付回调 */
    @POST("api/member/ali/callback")
    suspend fun aliVipPaySure(): BaseInfo<Any>

    /** 是否可以购买月付会员 */
    @GET("api/member/ali/Alone/isShow")
    suspend fun showMonthly(): BaseInfo<Boolean>

    /** 月付会员套餐 */
    @GET("api/member/ali/init/Alone")
    suspend fun getVipMonthly(): BaseInfo<VipMonthly>

    /** 月付会员领取 */
    @GET("api/member/ali/alone/month")
    suspend fun aliVipPayMonthly(
        @Query("privilegedCode") privilegedCode: String,
        @Query("packageId") packageId: String,
        @Query("disAmount") disAmount: Int,
    ): BaseInfo<String>

    /*
     * 科学选
     */

    /** 支付宝支付 */
    @POST("api/studyPoint/ali/pay")
    suspend fun aliStudyPay(@Body request: Pay): BaseInfo<String>

    /** 支付宝支付回调 */
    @POST("api/studyPoint/ali/callback")
    suspend fun aliStudyPaySure(): BaseInfo<Any>

    /** 微信支付 */
    @POST("api/studyPoint/wechat/pay")
    suspend fun wxStudyPay(@Body request: Pay): BaseInfo<WXPay>

    /** 微信支付回调 */
    @POST("api/studyPoint/notify")
    suspend fun wxStudyPaySure(): BaseInfo<Any>

    /*
    * 新会员相关
    */

    /** 充值卡申请 */
    @POST("newqxb/recharge-card/apply")
    suspend fun rechargeCardApply(@Query("cardCode")cardCode: String): BaseInfo<RechargeCardApplyInfo>

    /** 查询充值卡密码是否正确 */
    @GET("newqxb/recharge-card/queryCardCode")
    suspend fun rechargeCardqueryCardCode(@Query("cardCode")cardCode: String): BaseInfo<Any>
}
