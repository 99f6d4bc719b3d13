/*
 * Adds the sign-in requests to the shared CoreApi set: SMS-code sign-in, one-tap sign-in, WeChat
 * sign-in with its phone binding, and the textbook list. Calls to the app's own server come back
 * wrapped in BaseInfo. wechatToken and wechatUserinfo instead return Token and UserInfo bare, the
 * shape WeChat's OAuth endpoints answer with. Each SMS route pairs a send call with a confirming
 * call: getLoginSms with smsLogin, and getBindingSms with bindingPhone.
 */
package com.welvalor.memorizewords.api

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.Login
import com.welvalor.memorizewords.request.Sms
import com.welvalor.memorizewords.response.Textbook
import com.welvalor.memorizewords.wxapi.response.Token
import com.welvalor.memorizewords.wxapi.response.UserInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Extending CoreApi gives one instance every shared request as well. In wechatToken, code follows
 * parameters that have defaults, so Kotlin callers pass it by name. smsLogin, quickLogin and
 * bindingPhone share the Login body and the Login response.
 */
interface LoginApi : CoreApi {

    //微信登录
    @POST("authorize/verify/wechat")
    suspend fun wechatLogin(@Query("openId") openid: String): BaseInfo<com.welvalor.memorizewords.response.Login>

    //获取微信token
    @GET("sns/oauth2/access_token")
    suspend fun wechatToken(
        @Query("appid") appid: String = "YOUR_WECHAT_APP_ID",
        @Query("secret") secret: String = "YOUR_WECHAT_APP_SECRET",
        @Query("grant_type") type: String = "authorization_code",
        @Query("code") code: String
    ): Token

    //获取微信用户信息
    @GET("sns/userinfo")
    suspend fun wechatUserinfo(
        @Query("openid") openid: String,
        @Query("access_token") token: String
    ): UserInfo

    //登录，获取验证码
    @POST("authorize/provider/sendSms")
    suspend fun getLoginSms(@Body request: Sms): BaseInfo<Any>

    //绑定微信手机号，获取验证码
    @POST("authorize/provider/bind/mobile/sendSms")
    suspend fun getBindingSms(@Body request: Sms): BaseInfo<Any>

    //验证码登录
    @POST("authorize/sms/auth")
    suspend fun smsLogin(@Body request: Login): BaseInfo<com.welvalor.memorizewords.response.Login>

    //一键登陆
    @POST("authorize/ali/auth")
    suspend fun quickLogin(@Body request: Login): BaseInfo<com.welvalor.memorizewords.response.Login>

    //微信绑定手机号
    @POST("authorize/bind/mobile")
    suspend fun bindingPhone(@Body request: Login): BaseInfo<com.welvalor.memorizewords.response.Login>

    //查询教材
    @GET("api/chapter/edition/all")
    suspend fun getTextbook(): BaseInfo<Textbook>
}
