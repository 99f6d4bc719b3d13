/*
 * Adds an authorization token and device headers to each outgoing OkHttp request. When a logged-in
 * response carries a tokenMsg header of "401", it trades the stored refresh token for a new token
 * pair and replays the request once. The refresh is a blocking POST with refreshToken and userId
 * query parameters, and its result is saved through setToken and setRefreshToken before the replay
 * reads getToken. If the refresh fails, or the replay still signals 401, a logged-in user is
 * signed out and LoginActivity is started.
 */
package com.welvalor.qxb.network

import android.content.Intent
import com.welvalor.qxb.activity.LoginActivity
import com.welvalor.qxb.mmkv.exitLogin
import com.welvalor.qxb.mmkv.getRefreshToken
import com.welvalor.qxb.mmkv.getToken
import com.welvalor.qxb.mmkv.getUserId
import com.welvalor.qxb.mmkv.isLogin
import com.welvalor.qxb.mmkv.setRefreshToken
import com.welvalor.qxb.mmkv.setToken
import com.welvalor.qxb.mmkv.serverApiUrl
import com.welvalor.qxb.utils.MyApplication
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class AddHeaderRefreshTokenInterceper : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read fresh for each request, so later requests pick up a token saved by an
        // earlier refresh.
        val token = getToken()
        val request: Request = chain.request()
            .newBuilder()
            .addHeader("Authorization",token)
            .addHeader("Channel",MyApplication.channel)
            .addHeader("Brand",MyApplication.brand)
            .addHeader("Model",MyApplication.model)
            .addHeader("appUseSys","0")
            .build()
        // The first call runs outside the lock; only the expiry check and the refresh are
        // serialized.
        val proceed = chain.proceed(request)
        // One lock for every instance (MyApplication.okHttpClient and RetrofitClient.okhttpClient2Min
        // each hold one): they refresh the one stored token pair, which two at once would spend twice.
        return synchronized(AddHeaderRefreshTokenInterceper::class.java) { refreshToken(proceed, chain) }
    }


    // Retries the request once with a refreshed token; falls back to the login screen on failure.
    private fun refreshToken(response: Response,chain: Interceptor.Chain): Response {
        // The expiry signal is a "tokenMsg" header equal to "401", not the HTTP status code.
        // Callers hold the class lock, so concurrent calls of all instances refresh one at a time.
        if (needRefreshToken(response)) {
            if (resetToken()) {
                // The expired response is closed before the retry and is never returned, which
                // releases its body and connection.
                response.close()
                val accessToken = getToken()
                // The retry is built from the untouched original request, so it carries a single
                // Authorization header with the new token.
                val request: Request = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", accessToken)
                    .addHeader("Channel",MyApplication.channel)
                    .addHeader("Brand",MyApplication.brand)
                    .addHeader("Model",MyApplication.model)
                    .addHeader("appUseSys","0")
                    .build()
                val reresponse = chain.proceed(request)
                // A second 401 still signs the user out, but that response is returned to the
                // caller.
                if (needRefreshToken(reresponse)) {
                    openLogin()
                }
                return reresponse
            } else {
                // When the refresh fails, the original expired response reaches the caller through
                // the return below.
                openLogin()
            }
        }
        return response
    }

    private fun needRefreshToken(response: Response): Boolean {
        try {
            // While logged out, no response counts as expired, so no refresh is attempted.
            if (isLogin()) {
                val tokenMsg = response.header("tokenMsg")
                if (tokenMsg != null) {
                    if (tokenMsg == "401") {
                        return true
                    }
                }
            } else {
                openLogin()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun resetToken(): Boolean {
        try {
            val refreshUrl = serverApiUrl + "authorize/refresh/token"
            // toHttpUrl throws on a malformed URL, and the catch below turns that into false.
            val urlBuilder = refreshUrl.toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("refreshToken", getRefreshToken())
            urlBuilder.addQueryParameter("userId", getUserId())
            val request = Request.Builder()
                .url(urlBuilder.build())
                .addHeader("Authorization", getToken())
                .post("".toRequestBody())
                .build()
            // okhttpClient2Min also runs this interceptor, so this call re-enters intercept on the
            // same thread; the class lock is reentrant, so it does not block.
            val response = RetrofitClient.okhttpClient2Min.newCall(request).execute()
            val bodyText = response.body?.string() ?: ""
            // An empty body makes JSONObject throw, and so does a missing "status", "data" or
            // token field; each case yields false.
            val json = JSONObject(bodyText)
            val status = json.getInt("status")
            // Success is judged by the "status" field in the JSON body, not by the HTTP code.
            if (status == 200) {
                val dataJson = json.getJSONObject("data")
                val accessToken = dataJson.getString("accessToken")
                val refreshToken = dataJson.getString("refreshToken")
                setToken(accessToken)
                setRefreshToken(refreshToken)
                return true
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun openLogin() {
        val app = MyApplication.app
        if (isLogin()) {
            exitLogin()
            val intent =
                Intent(app, LoginActivity::class.java).putExtra("hint", true)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            app.startActivity(intent)
        }
    }
}
