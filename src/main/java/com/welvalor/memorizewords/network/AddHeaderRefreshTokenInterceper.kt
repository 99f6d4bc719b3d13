/*
 * Adds authorization and device headers to every outgoing request, then reads the response's
 * "tokenMsg" header to detect an expired login ("401") or a login from another device ("405"). In
 * either case the stored login is cleared and a one-button dialog on the top screen sends the user
 * to LoginActivity. A separate refresh path posts the stored refresh token and userId to the
 * refresh endpoint, saves the new token pair and retries the request once with the new
 * Authorization value. Login state, tokens and userId are shared through the imported mmkv
 * properties.
 */
package com.welvalor.memorizewords.network

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.memorizewords.dialog.TipsDialog_1_button
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.exitLogin
import com.welvalor.memorizewords.mmkv.isLogin
import com.welvalor.memorizewords.mmkv.refreshToken
import com.welvalor.memorizewords.mmkv.token
import com.welvalor.memorizewords.mmkv.userId

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource

import org.json.JSONObject

class AddHeaderRefreshTokenInterceper : Interceptor {
    /**
     * Set when the login dialog is shown and cleared by its button, so that many failing responses
     * in a row open only one dialog.
     */
    var isShowLoginError = false

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Token and device values are read on every call, so a token saved by resetToken is used
        // by the next request; appUseSys is always sent as "0".
        val request = chain.request().newBuilder()
            .addHeader("Authorization", token)
            .addHeader("Channel", MyApplication.channel)
            .addHeader("Brand", MyApplication.brand)
            .addHeader("Model", MyApplication.model)
            .addHeader("appUseSys", 0.toString())
            .build()
        val response = chain.proceed(request)
        // The response is always returned unchanged; the check only acts through side effects.
        return checkMultiDevice(response, chain)
    }

    /**
     * 检测 token 是否失效或账号是否在别的设备登录
     */
    @Synchronized
    private fun checkMultiDevice(
        response: Response,
        chain: Interceptor.Chain
    ): Response {
        // Synchronized so that responses arriving on several OkHttp threads are checked one at a
        // time; any exception is printed and swallowed, so a failing check never fails the
        // request.
        try {
            if (isLogin) {
                val headerTokenMsg = response.headers["tokenMsg"]
                // Example: a "405" header makes openLogin show the other-device message, while
                // "401" gets the expired-login message.
                if (headerTokenMsg == "401") {
                    openLogin(headerTokenMsg)
                } else if (headerTokenMsg == "405") {
                    openLogin(headerTokenMsg)
                }
            } else {
                openLogin(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }

    /**
     * 刷新 token
     */
    @Synchronized
    @Throws(IOException::class)
    private fun refreshToken(
        response: Response,
        chain: Interceptor.Chain
    ): Response {
        // The first response is closed before proceeding again, which releases its connection.
        if (needRefreshToken(response)) {
            if (resetToken()) {
                response.close()
                // Built from chain.request(), the request as it entered this interceptor, so the
                // retry carries the new Authorization value but not the Channel, Brand, Model or
                // appUseSys headers.
                val newRequest = chain.request().newBuilder()
                    .addHeader("Authorization", token)
                    .build()
                val response = chain.proceed(newRequest)
                // If the retry still reports 401, the login is cleared, but the retried response
                // is still returned to the caller.
                if (needRefreshToken(response)) {
                    openLogin("401")
                }
                return response
            } else {
                openLogin("401")
            }
        }
        return response
    }

    /**
     * 判断是否需要刷新 token
     * @return  是否需要刷新 token
     */
    private fun needRefreshToken(response: Response): Boolean {
        try {
            if (isLogin) {
                val headerTokenMsg = response.headers["tokenMsg"]
                // Only "401" counts; "405" or a missing header returns false.
                if (headerTokenMsg != null) {
                    if (headerTokenMsg == "401")
                        return true
                }
            } else {
                openLogin(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 重置 token
     * @return  token 是否刷新成功
     */
    private fun resetToken(): Boolean {
        var body = ""
        try {
            // Credentials travel as query parameters, and the POST body is empty.
            val interceperUrl = Global.BASE_URL + "authorize/refresh/token"

            val okHttpUrl = interceperUrl.toHttpUrl().newBuilder()
            okHttpUrl.addQueryParameter("refreshToken", refreshToken)
            okHttpUrl.addQueryParameter("userId", userId)

            val requestBuilder = Request.Builder()
                .url(okHttpUrl.build())
                .addHeader("Authorization", token)
                .post(RequestBody.create(null, ""))
                .build()
            // Runs synchronously on the calling thread.
            val res = RetrofitClient.okhttpClient2Min.newCall(requestBuilder).execute()

            // An empty or non-JSON body makes JSONObject throw, which is caught and gives false.
            body = if (res.body != null) res.body!!.string() else ""

            val object1 = JSONObject(body)
            val status = object1.getInt("status")
            // Expects status 200 with data.accessToken and data.refreshToken; any other status
            // leaves the stored tokens untouched and returns false.
            if (status == 200) {
                val objectData = object1.getJSONObject("data")
                val accessToken = objectData.getString("accessToken")
                val newRefreshToken = objectData.getString("refreshToken")
                token = accessToken
                refreshToken = newRefreshToken
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 退出登录
     */
    private fun openLogin(tokenMsg: String?) {
        // Does nothing when already logged out; exitLogin runs first, so later responses fail this
        // check and cannot show a second dialog.
        if (isLogin) {
            exitLogin()
            val msg =
                if (tokenMsg == "405") "该账号已在别的设备登录, 请重新登录" else "用户登录信息失效，请重新登录"
            // The dialog has to be created on the main thread, while interceptors run on OkHttp
            // worker threads.
            ThreadUtils.runOnUiThread {
                val topActivity = ActivityUtils.getTopActivity()
                // 避免重复弹出登录提示
                if (topActivity != null && topActivity !is LoginActivity && !isShowLoginError) {
                    isShowLoginError = true
                    // The dialog cannot be cancelled, so only its button clears the flag and opens
                    // the login screen.
                    TipsDialog_1_button(topActivity, null, msg, cancelAble = false, yesClickListener = {
                        isShowLoginError = false
                        LoginActivity.start(topActivity)
                    }).show()
                }
            }
        }
    }

    private fun getResponseBody(body: ResponseBody): String {
        var resBody = ""
        try {
            val source: BufferedSource = body.source()
            // Buffers the whole body, then reads a clone, so the original source is not consumed
            // and the body can still be read later; any error gives "".
            source.request(Long.MAX_VALUE) // request the entire body.
            // clone buffer before reading from it
            val buffer: Buffer = source.buffer.clone()
            val charset = Charset.forName("UTF-8")
            resBody = buffer.readString(charset!!)
        } catch (e: Exception) {
        }
        return resBody
    }
}
