/*
 * Fetches app version data at startup and turns it into a stored review-mode flag and update info,
 * and separately pulls a two-step text announcement. getAppVersion sends its request through the
 * shared get helper, saves derived values through the mmkv setters, and reruns itself on failure.
 * openAnnouncement reads a flag file first and fetches the announcement text only when that flag
 * is "1". Both report back through the listener passed in, and the announcement client decodes
 * each body as GBK via EncodingInterceptor.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.isFirst
import com.welvalor.memorizewords.mmkv.setAppUpdateVersionInfo
import com.welvalor.memorizewords.mmkv.setReviewModeAndLatestVersion
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.evrorel.extension.getAppVersionCode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SplashActivityModel(application: Application) : SubjectModel(application) {

    /**
     * Set by the first successful response; any later success on this model instance returns
     * without storing anything or notifying.
     */
    private var getAppVersionSuccess = false

    fun getAppVersion(listener: (Boolean) -> Unit) {
        var api = RetrofitClient.instance.create(MainApi::class.java)
        // When isFirst() is true, a separate Retrofit using okhttpClient2Min and the same base URL
        // replaces the shared instance.
        if (isFirst()) {
            api = Retrofit.Builder()
                .apply {
                    client(RetrofitClient.okhttpClient2Min)
                    addConverterFactory(GsonConverterFactory.create())
                    baseUrl(Global.BASE_URL)
                }
                .build()
                .create(MainApi::class.java)
        }

        viewModelScope.launch {
            get(
                { api.getAppVersionBdc() },
                {
                    if (getAppVersionSuccess) return@get
                    getAppVersionSuccess = true
                    // A missing version counts as 0, so it never exceeds the installed version
                    // code.
                    val newVersion = it.newVersion?.toLong() ?: 0L
                    val reviewMode =
                        it.authStatus == 1 && it.channel?.contains(MyApplication.channel) == true
                    // The stored flag is true only in review mode with no newer version: for
                    // example, reviewMode with newVersion 12 and installed code 11 stores false.
                    setReviewModeAndLatestVersion(
                        reviewMode && newVersion <= MyApplication.app.getAppVersionCode()
                    )
                    if (!reviewMode) it.setAppUpdateVersionInfo()
                    listener(reviewMode)
                },
                {
                    // Retry after a second on failure
                    launch(Dispatchers.IO) {
                        // Each failure waits one second, then reruns getAppVersion from the start
                        // with a rebuilt API, so requests repeat until one succeeds.
                        delay(1000)
                        getAppVersion(listener)
                    }
                }
            )
        }
    }

    private val ip = "http://notice-host.example:8082/"

    fun openAnnouncement(listener: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .addInterceptor(EncodingInterceptor())
                    .build()

                val httpUrl = ip + "yjggbzw.txt"
                val url = httpUrl.toHttpUrl().newBuilder().build()
                val response = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
                var string = response.body?.string() ?: ""
                // A null body reads as empty and, like any value other than exactly "1", ends the
                // call without notifying the listener.
                if (string == "1") {
                    val httpUrl2 = ip + "yjgg.txt"
                    val url2 = httpUrl2.toHttpUrl().newBuilder().build()
                    val response2 = okHttpClient.newCall(Request.Builder().url(url2).build()).execute()
                    string = response2.body?.string() ?: ""
                    // Only this path invokes the listener, and it runs on the main thread;
                    // exceptions above are printed and swallowed.
                    launch(Dispatchers.Main) {
                        listener.invoke(string)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Re-wraps the response body so it is decoded as GBK
    class EncodingInterceptor: Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val mediaType = "application/json; charset=gbk".toMediaType()
            // The whole body is buffered into memory and rewrapped with a GBK charset so later
            // string() calls decode it as GBK; a null body stays null.
            val responseBody = response.body?.bytes()?.toResponseBody(mediaType)
            val newResponse = response.newBuilder()
                .body(responseBody)
                .build()
            return newResponse
        }
    }
}
