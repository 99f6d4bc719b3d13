/*
 * Backs the splash screen with two network checks: fetching the app's version record to decide on
 * an update prompt, and fetching a plain-text announcement from a fixed host. getAppVersion picks
 * a Retrofit Api, runs the request in viewModelScope, records update fields and retries itself
 * after a second on failure. openAnnouncement runs on the IO dispatcher, reads a flag file first
 * and only then the announcement text, which it hands to the listener on the main thread.
 */
package com.welvalor.wrongbook.splash

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.model.SubjectModel
import com.welvalor.wrongbook.core.model.appUpdateContent
import com.welvalor.wrongbook.core.model.appUpdateMandatory
import com.welvalor.wrongbook.core.model.appUpdateUrl
import com.welvalor.wrongbook.core.model.appUpdateVersionCode
import com.welvalor.wrongbook.core.model.appUpdateVersionName
import com.welvalor.wrongbook.core.model.isFirst
import com.welvalor.wrongbook.core.model.serverApiUrl
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.main.api.Api
import com.evrorel.extension.getAppVersionCode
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
import java.util.concurrent.TimeUnit

class Model(application: Application) : SubjectModel(application) {

    /**
     * Rebuilds each response body with a GBK JSON media type, so a later string() call decodes the
     * bytes as GBK; the whole body is read into memory first.
     */
    class EncodingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val mediaType = "application/json; charset=gbk".toMediaType()
            val responseBody = response.body?.bytes()?.toResponseBody(mediaType)
            return response.newBuilder()
                .body(responseBody).build()
        }
    }

    private val ip = "http://notice.example:8082/"

    /**
     * Set by the first successful response, so later responses are ignored and the listener is
     * called at most once from the success path.
     */
    var getAppVersionSuccess = false

    fun getAppVersion(listener: (Boolean) -> Unit) {
        var api = RetrofitClient.instance.create(Api::class.java)
        // On a first run, a separate Retrofit with base URL serverApiUrl replaces the shared one
        // but reuses the shared OkHttp client.
        if (isFirst()) {
            api = Retrofit.Builder()
                .client(RetrofitClient.okhttp)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(serverApiUrl)
                .build()
                .create(Api::class.java)
        }
        viewModelScope.launch {
            get({
                api.getAppVersion()
            }, { version ->
                if (getAppVersionSuccess) return@get
                getAppVersionSuccess = true
                // A null versionCode becomes 0.
                val versionCode = version.versionCode?.toLong() ?: 0L
                // Example: check 1, a channel containing App.channel, a server code of 5 and an
                // installed code of 7 give true; any check other than 1 gives false.
                val isUpdate = if (version.check == 1) {
                    version.channel?.contains(App.channel) ?: false && (versionCode <= getAppVersionCode(App.app))
                } else {
                    false
                }
                // Update fields are stored only when isUpdate is false; null strings become empty
                // and mandatory is true only for the value 1.
                if (!isUpdate) {
                    appUpdateVersionCode = versionCode
                    appUpdateVersionName = version.versionName ?: ""
                    appUpdateUrl = version.url ?: ""
                    appUpdateContent = version.versionContent ?: ""
                    appUpdateMandatory = version.mandatory == 1
                }
                listener(isUpdate)
            }, {
                // Retry after a short pause when the request fails
                launch(Dispatchers.IO) {
                    // Waits one second and calls getAppVersion again, which starts a fresh
                    // request; there is no retry limit.
                    delay(1000)
                    getAppVersion(listener)
                }
            })
        }
    }

    fun openAnnouncement(listener: (content: String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val httpClient = OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .addInterceptor(EncodingInterceptor())
                    .build()
                // This file acts as a switch: the announcement is fetched only when its body is
                // exactly "1", and any other body, including an empty one, ends without calling
                // the listener.
                var httpUrl = (ip + "yjggbzw.txt").toHttpUrl()
                httpUrl = httpUrl.newBuilder().build()
                val call =
                    httpClient.newCall(Request.Builder().url(httpUrl).build()).execute()
                var result = call.body?.string() ?: ""
                if (result.equals("1")) {
                    httpUrl = (ip + "yjgg.txt").toHttpUrl()
                    httpUrl = httpUrl.newBuilder().build()
                    result = httpClient.newCall(Request.Builder().url(httpUrl).build()).execute().body?.string() ?: ""
                    // The listener always runs on the main thread.
                    launch(Dispatchers.Main) {
                        listener(result)
                    }
                }
            } catch (e: Exception) {
                // Failures leave the announcement unshown
            }
        }
    }

}
