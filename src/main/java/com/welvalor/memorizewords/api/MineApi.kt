/*
 * Declares the Retrofit endpoints behind the user's own account area: profile edits, avatar
 * upload, invitations and rewards, point and membership order details, the virtual shop, word
 * esoterica, personal config, feedback, logout, account removal and leaving a class circle.
 * Retrofit builds the implementation, and every call is a suspend function whose payload arrives
 * wrapped in BaseInfo. Five methods, changeGrade, changeName, changePhone, setProvince and
 * setSchool, all POST an UpdateUser to the same api/user/update/person path, so the request body,
 * not the method chosen, is what differs between them.
 */
package com.welvalor.memorizewords.api

import com.welvalor.memorizewords.mmkv.getUserNo
import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Sms
import com.welvalor.memorizewords.request.TGSYFSRequest
import com.welvalor.memorizewords.request.UpdateUser
import com.welvalor.memorizewords.response.AllBookResponse
import com.welvalor.memorizewords.response.ChangeAvatar
import com.welvalor.memorizewords.response.GetInviteRewardInfo
import com.welvalor.memorizewords.response.Invitation
import com.welvalor.memorizewords.response.Order
import com.welvalor.memorizewords.response.TGSYFSResponse
import com.welvalor.memorizewords.response.UserConfigEditInfo
import com.welvalor.memorizewords.response.UserGetInviteInfo
import com.welvalor.memorizewords.response.VirtualShopBuyGoodsInfo
import com.welvalor.memorizewords.response.VirtualShopGetPortraitShareInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfClassifyInfo
import com.welvalor.memorizewords.response.VirtualShopGetShelfGoodsInfo
import com.welvalor.memorizewords.response.WordEsotericaGetEsotericaInfo
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths that begin with a slash, the virtualShop and word-esoterica ones, are resolved by Retrofit
 * from the host root and drop any path on the base URL, while the others are appended to it. A
 * null letter in wordEsotericaGetEsoterica is left out of the query string by Retrofit rather than
 * sent empty. feedback is a POST but carries content and contact as URL query parameters, not a
 * body. userConfigQuery sends appUseSys=2 unless given another value, and exitClass reads
 * getUserNo() afresh on each call that passes no id. virtualShopBuyGoods and virtualShopDressUp
 * both send a whole VirtualShopGetShelfGoodsInfo as the request body.
 */
interface MineApi : CoreApi {
    /**
     * 修改头像
     */
    @Multipart
    @POST("api/user/update/avatar")
    suspend fun changeAvatar(
        @Part file: MultipartBody.Part?,
    ): BaseInfo<ChangeAvatar?>

    /**
     * The book catalogue, the same list BooksDataListBooksDataApi requests.
     */
    @GET("recite/booksData/list/booksData")
    suspend fun booksDataListBooksData(): BaseInfo<ArrayList<AllBookResponse>>

    /**
     * 修改年级
     */
    @POST("api/user/update/person")
    suspend fun changeGrade(@Body request: UpdateUser): BaseInfo<Any?>

    /**
     * 修改姓名
     */
    @POST("api/user/update/person")
    suspend fun changeName(@Body request: UpdateUser): BaseInfo<Any?>

    /**
     * 修改手机号
     */
    @POST("api/user/update/person")
    suspend fun changePhone(@Body request: UpdateUser): BaseInfo<Any?>

    /**
     * 创建二维码
     */
    @GET("newqxb/createQrCode")
    suspend fun createXcxQrCode(): BaseInfo<String>

    /**
     * 注销账户
     */
    @GET("api/user/destroy/account")
    suspend fun unsubscribeUser(): BaseInfo<Any?>

    /**
     * 填写邀请码
     * @param code String
     * @return BaseInfo<Invitation>
     */
    @GET("api/user/agent/fill/Member")
    suspend fun enterInvitationCode(
        @Query("studyNo")
        code: String
    ): BaseInfo<Invitation>

    /**
     * 获取学点订单
     * @return BaseInfo<Order?>
     */
    @GET("api/studyPoint/tradeOrder/detail")
    suspend fun getPointOrder(): BaseInfo<Order?>

    /**
     * 获取会员订单
     * @return BaseInfo<Order>
     */
    @GET("api/member/tradeOrder/detail")
    suspend fun getVipOrder(): BaseInfo<Order>

    /**
     * 发送绑定手机号的短信验证码
     *
     * @param request 请求参数
     * @return 返回值
     */
    @POST("authorize/provider/bind/mobile/sendSms")
    suspend fun getSms(@Body request: Sms): BaseInfo<Any?>

    /**
     * 上传意见反馈
     * @param content String
     * @param contact String
     * @return BaseInfo<Any?>
     */
    @POST("api/user/feedback")
    suspend fun feedback(
        @Query("content")
        content: String,
        @Query("contact")
        contact: String,
    ): BaseInfo<Any?>

    /**
     * 获取邀请奖信息
     * @return BaseInfo<GetInviteRewardInfo?>
     */
    @GET("api/user/getInviteReward")
    suspend fun getInviteReward(): BaseInfo<GetInviteRewardInfo?>

    /**
     * 获取邀请信息
     * @return BaseInfo<ArrayList<UserGetInviteInfo>?>
     */
    @GET("api/user/getInvite")
    suspend fun userGetInvite(): BaseInfo<ArrayList<UserGetInviteInfo>?>

    /**
     * 获取货架分类列表
     */
    @GET("/recite/virtualShop/getShelfClassify")
    suspend fun virtualShopGetShelfClassify(
        @Query("mold")
        mold: Int
    ): BaseInfo<ArrayList<VirtualShopGetShelfClassifyInfo>>

    /**
     * 获取单词秘籍
     */
    @GET("/recite/word-esoterica/getEsoterica")
    suspend fun wordEsotericaGetEsoterica(
        @Query("esotericaType")
        esotericaType: Int,
        @Query("letter")
        letter: String?
    ): BaseInfo<ArrayList<WordEsotericaGetEsotericaInfo>>

    /**
     * 购买商品
     */
    @POST("/recite/virtualShop/buyGoods")
    suspend fun virtualShopBuyGoods(
        @Body
        imgId: VirtualShopGetShelfGoodsInfo
    ): BaseInfo<VirtualShopBuyGoodsInfo>

    /**
     * 获取头像分享信息
     */
    @GET("/recite/virtualShop/getPortraitShare")
    suspend fun virtualShopGetPortraitShare(): BaseInfo<VirtualShopGetPortraitShareInfo?>

    /**
     * 换装
     */
    @POST("/recite/virtualShop/dressUp")
    suspend fun virtualShopDressUp(
        @Body
        dressUp: VirtualShopGetShelfGoodsInfo
    ): BaseInfo<VirtualShopBuyGoodsInfo>

    /**
     * 获取个人配置
     */
    @POST("recite/user-config/query")
    suspend fun userConfigQuery(@Query("appUseSys") appUseSys: Int = 2): BaseInfo<TGSYFSResponse?>

    /**
     * 修改个人配置
     */
    @POST("recite/user-config/edit")
    suspend fun userConfigEdit(@Body request: TGSYFSRequest): BaseInfo<UserConfigEditInfo?>

    /**
     * 绑定省份
     */
    @POST("api/user/update/person")
    suspend fun setProvince(@Body request: UpdateUser): BaseInfo<Any?>

    /**
     * 绑定学校
     */
    @POST("api/user/update/person")
    suspend fun setSchool(@Body request: UpdateUser): BaseInfo<Any?>

    /**
     * 退出登录
     * @return BaseInfo<Any?>
     */
    @POST("authorize/logout")
    suspend fun postLogout(): BaseInfo<Any?>

    /**
     * 退出班群
     * @param classId String
     * @param id String
     * @return BaseInfo<Any?>
     */
    @GET("api/classCircle/remove/classCircle")
    suspend fun exitClass(
        @Query("classId")
        classId: String,
        @Query("studyNo")
        id: String = getUserNo(),
    ): BaseInfo<Any?>
}
