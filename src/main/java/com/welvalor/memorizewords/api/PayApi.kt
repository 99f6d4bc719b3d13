package com.welvalor.memorizewords.api

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Pay
import com.welvalor.memorizewords.response.StudyType
import com.welvalor.memorizewords.response.VipMonthly
import com.welvalor.memorizewords.response.VipPrivilege
import com.welvalor.memorizewords.response.VipType
import com.welvalor.memorizewords.response.WXPay
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi : CoreApi {
    /**
     * 获取月付 展示
     * @return BaseInfo<Boolean>
     */
    @GET("api/member/ali/Alone/isShow")
    suspend fun showMonthly(): BaseInfo<Boolean>

    /**
     * 获取月付 初始化
     * @return BaseInfo<VipMonthly>
     */
    @GET("api/member/ali/init/Alone")
    suspend fun getVipMonthly(): BaseInfo<VipMonthly>

    /**
     * 获取月付 支付信息
     * @param packageId String
     * @param disAmount Int
     * @return BaseInfo<String>
     */
    @GET("api/member/ali/alone/month")
    suspend fun aliVipPayMonthly(
        @Query("packageId")
        packageId: String,
        @Query("disAmount")
        disAmount: Int
    ): BaseInfo<String>

    /**
     * 获取会员类型
     * @param flag Int
     * @param packageType Int
     * @return BaseInfo<ArrayList<VipType>>
     */
    @GET("api/member/package/all")
    suspend fun getVipType(
        @Query("flag")
        flag: Int = 2,
        @Query("packageType")
        packageType: Int = 0,
    ): BaseInfo<ArrayList<VipType>>

    /**
     * 获取会员权益
     * @return BaseInfo<VipPrivilege>
     */
    @GET("api/member/privilege/all")
    suspend fun getVipPrivilege(): BaseInfo<VipPrivilege>

    /**
     * 获取学点包
     * @return BaseInfo<StudyType>
     */
    @GET("api/study/point/package/all")
    suspend fun getStudyType(): BaseInfo<StudyType>

    /**
     * 获取会员支付宝支付信息
     * @param request Pay?
     * @return BaseInfo<String>
     */
    @POST("api/member/ali/pay")
    suspend fun aliVipPay(@Body request: Pay?): BaseInfo<String>

    /**
     * 获取学点包支付宝支付信息
     * @param request Pay?
     * @return BaseInfo<String>
     */
    @POST("api/studyPoint/ali/pay")
    suspend fun aliStudyPay(@Body request: Pay?): BaseInfo<String>

    /**
     * 确认会员支付宝支付
     * @return BaseInfo<Any?>
     */
    @POST("api/member/ali/callback")
    suspend fun aliVipPaySure(): BaseInfo<Any?>

    /**
     * 确认学点包支付宝支付
     * @return BaseInfo<Any?>
     */
    @POST("api/studyPoint/ali/callback")
    suspend fun aliStudyPaySure(): BaseInfo<Any?>

    /**
     * 获取微信支付
     * @return BaseInfo<WXPay>
     */
    @POST("api/member/wechat/pay")
    suspend fun wxVipPay(@Body request: Pay?): BaseInfo<WXPay>

    /**
     * 确认会员微信支付
     * @return BaseInfo<Any?>
     */
    @POST("api/member/notify")
    suspend fun wxVipPaySure(): BaseInfo<Any?>

    /**
     * 获取学点包微信支付
     * @return BaseInfo<WXPay>
     */
    @POST("api/studyPoint/wechat/pay")
    suspend fun wxStudyPay(@Body request: Pay?): BaseInfo<WXPay>

    /**
     * 确认学点包微信支付
     * @return BaseInfo<Any?>
     */
    @POST("api/studyPoint/notify")
    suspend fun wxStudyPaySure(): BaseInfo<Any?>
}
