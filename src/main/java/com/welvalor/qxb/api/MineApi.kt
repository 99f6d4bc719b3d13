/*
 * Declares the account-side HTTP endpoints as Retrofit suspend functions. They cover profile and
 * subject edits, SMS codes, invitations and rewards, orders, class circles, sign-in, promotion
 * settings and user-regress tasks. Retrofit builds each request from the annotations and resolves
 * the relative paths against the base URL of the Retrofit instance that creates the interface.
 * Every method returns the decoded body wrapped in BaseInfo, so any success check on that wrapper
 * is left to the caller. The methods keep no state, and their only implicit input is getUserNo,
 * read through default arguments when a call is made.
 */
package com.welvalor.qxb.api

import com.welvalor.qxb.mmkv.getUserNo
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.request.AddSubject
import com.welvalor.qxb.request.Delete
import com.welvalor.qxb.request.NoticeInfo
import com.welvalor.qxb.request.Sms
import com.welvalor.qxb.request.TGSYFSRequest
import com.welvalor.qxb.request.UpdateUser
import com.welvalor.qxb.response.ChangeAvatar
import com.welvalor.qxb.response.ClassInfo
import com.welvalor.qxb.response.GetInviteRewardInfo
import com.welvalor.qxb.response.GetSinByDateBean
import com.welvalor.qxb.response.Invitation
import com.welvalor.qxb.response.InviteInfo
import com.welvalor.qxb.response.MemberInfo
import com.welvalor.qxb.response.Order
import com.welvalor.qxb.response.RetroactiveBean
import com.welvalor.qxb.response.SignInData
import com.welvalor.qxb.response.SignSwitchData
import com.welvalor.qxb.response.TGSYFSResponse
import com.welvalor.qxb.response.UserConfigEditInfo
import com.welvalor.qxb.response.UserGetInviteInfo
import com.welvalor.qxb.response.UserRegressGainPlanInfo
import com.welvalor.qxb.response.UserRegressTaskInfo
import com.welvalor.qxb.response.UserRegressTaskInfoInfo
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Each method suspends until the response arrives. With Retrofit's suspend support, a non-2xx
 * status throws HttpException and a transport failure throws IOException, rather than returning a
 * BaseInfo. setSchool, setProvince, changeName and changePhone all post an UpdateUser to one path,
 * so which field changes depends only on what the caller fills in. changeAvatar needs a
 * MultipartBody.Part built by the caller. feedback and signSwitch send their values as query
 * parameters on a POST, not in a body. userConfigQuery sends appUseSys=0 unless given another
 * value.
 */
interface MineApi : CoreApi {

    /*
     *用户相关
     */

    /** 获取邀请码 */
    @GET("api/user/getInvite")
    suspend fun userGetInvite(): BaseInfo<ArrayList<UserGetInviteInfo>>

    /** 申请微信临时二维码 */
    @GET("newqxb/createQrCode")
    suspend fun createXcxQrCode(): BaseInfo<String>

    /** 修改头像 */
    @Multipart
    @POST("api/user/update/avatar")
    suspend fun changeAvatar(@Part file: MultipartBody.Part): BaseInfo<ChangeAvatar>

    /** 添加科目 */
    @POST("api/user/add/subject")
    suspend fun addSubject(
        @Body request: AddSubject,
    ): BaseInfo<com.welvalor.qxb.response.AddSubject>

    /** 修改科目 */
    @GET("api/user/update/subject")
    suspend fun updateSubject(
        @Query("subjectId") subjectId: String,
        @Query("subjectName") subjectName: String,
    ): BaseInfo<Any>

    /**
     * 积分订单
     */
    @GET("api/studyPoint/tradeOrder/detail")
    suspend fun getPointOrder(): BaseInfo<Order>

    /**
     * 会员订单
     */
    @GET("api/member/tradeOrder/detail")
    suspend fun getVipOrder(): BaseInfo<Order>

    /*
     *验证码相关
     */

    /** 获取验证码 */
    @POST("authorize/provider/bind/mobile/sendSms")
    suspend fun getSms(@Body request: Sms): BaseInfo<Any>

    /*
     *修改相关
     */

    /** 修改学校 */
    @POST("api/user/update/person")
    suspend fun setSchool(@Body request: UpdateUser): BaseInfo<Any>

    /** 修改省份 */
    @POST("api/user/update/person")
    suspend fun setProvince(@Body request: UpdateUser): BaseInfo<Any>

    /** 修改昵称 */
    @POST("api/user/update/person")
    suspend fun changeName(@Body request: UpdateUser): BaseInfo<Any>

    /** 修改手机 */
    @POST("api/user/update/person")
    suspend fun changePhone(@Body request: UpdateUser): BaseInfo<Any>

    /*
     *邀请相关
     */

    /** 填写邀请码 */
    @GET("api/user/agent/fill/Member")
    suspend fun enterInvitationCode(@Query("studyNo") code: String): BaseInfo<Invitation>

    /** 获取邀请奖励 */
    @GET("api/user/getInviteReward")
    suspend fun getInviteReward(): BaseInfo<GetInviteRewardInfo>

    /*
     *删除相关
     */

    /** 删除科目 */
    @POST("api/user/delete/subject")
    suspend fun deleteSubject(@Body request: Delete): BaseInfo<Any>

    /** 注销用户 */
    @GET("api/user/destroy/account")
    suspend fun unsubscribeUser(): BaseInfo<Any>

    /*
     *其他
     */

    /**
     * 反馈
     *
     * @param content 反馈内容
     * @param contact 联系方式
     */
    @POST("api/user/feedback")
    suspend fun feedback(
        @Query("content") content: String,
        @Query("contact") contact: String,
    ): BaseInfo<Any>

    /*
     *新版班级相关
     */

    /******** 公用接口加入/退出的班级调用同一个接口（不用区分新旧版团体，加入/退出班级调用一个即可） ********/
    /** 加入班级 */
    @GET("api/classCircle/join/classCircle")
    suspend fun applyJoinClass(@Query("classNo") classNo: String): BaseInfo<Any>

    /** 退出班级 */
    @GET("api/classCircle/remove/classCircle")
    suspend fun exitClass(
        @Query("classId") classId: String,
        @Query("studyNo") id: String = getUserNo(),
    ): BaseInfo<Any>

    /** 获取班级消息列表 */
    @POST("api/classCircle/get/classCircleMessageList")
    suspend fun getClassNoticeInfo(@Body request: NoticeInfo): BaseInfo<com.welvalor.qxb.response.NoticeInfo>

    /** 获取我创建或加入的班级列表 */
    @GET("api/classCircle/get/circleList")
    suspend fun getClassInfo(@Query("studyNo") id: String = getUserNo()): BaseInfo<ClassInfo>

    /** 获取班级成员列表 */
    @GET("api/classCircle/get/circleMemberList")
    suspend fun getClassMemberInfo(@Query("classId") id: String): BaseInfo<MemberInfo>

    /** 班长邀请学员入班 */
    @GET("api/classCircle/invite/join/classCircle")
    suspend fun inviteJoinClass(
        @Query("classId") classId: String,
        @Query("classNo") classNo: String,
    ): BaseInfo<Any>

    /** 学员收到邀请后，可以接受入班 */
    @GET("api/classCircle/invite/classCircle")
    suspend fun getClassInviteInfo(): BaseInfo<InviteInfo>

    /** 拒绝入班邀请 */
    @GET("api/classCircle/refuse/join/classCircle")
    suspend fun rejectJoinClass(@Query("classId") classId: String): BaseInfo<Any>

    /*
     *签到相关
     */

    /** 补签 */
    @POST("newqxb/sign/retroactive")
    suspend fun retroactive( ): BaseInfo<RetroactiveBean>
    /** 签到开关 */
    @POST("newqxb/sign/signSwitch")
    suspend fun signSwitch(@Query("isOpenSign")  isOpenSign: String): BaseInfo<SignSwitchData>

    /** 签到时调用此接口 */
    @POST("newqxb/sign/in")
    suspend fun signIn( ): BaseInfo<SignInData>

    /** 查询用户将于下月签到日期 */
    @GET("newqxb/sign/getSinByDate")
    suspend fun getSinByDate( ): BaseInfo<GetSinByDateBean>

    /*
     *推广收益
     */

    /** 获取推广收益 */
    @POST("recite/user-config/query")
    suspend fun userConfigQuery(@Query("appUseSys") appUseSys: Int = 0): BaseInfo<TGSYFSResponse>

    /** 提交推广收益方式 */
    @POST("recite/user-config/edit")
    suspend fun userConfigEdit(@Body request: TGSYFSRequest): BaseInfo<UserConfigEditInfo>

    /**
     * 用户流失任务接口
     */
    @GET("newqxb/userRegress/task")
    suspend fun userRegressTask(): BaseInfo<UserRegressTaskInfo>

    /**
     * 领取常驻计划
     */
    @POST("newqxb/userRegress/gainPlan")
    suspend fun userRegressGainPlan(): BaseInfo<UserRegressGainPlanInfo>

    /**
     * 用户流失任务信息
     */
    @GET("newqxb/userRegress/taskInfo")
    suspend fun userRegressTaskInfo(): BaseInfo<UserRegressTaskInfoInfo>

    /**
     * 完成任务
     */
    @POST("newqxb/userRegress/finishTask")
    suspend fun userRegressFinishTask(@Query("taskId") taskId: String): BaseInfo<Any>

}
