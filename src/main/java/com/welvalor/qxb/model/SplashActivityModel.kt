/*
 * Splash-screen view model that loads the app version config and an opening notice. getAppVersion
 * sends one request and retries every second on error. getAppVersionSuccess is shared state that
 * blocks both new requests and repeated success handling once one call succeeds. openAnnouncement
 * reads a flag file first and fetches the notice text only if the flag is "1", then hands the text
 * to the listener on the main thread. EncodingInterceptor makes both notice files decode as GBK.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.okhttputils.OkHttpConfigUtils
import com.blankj.utilcode.util.AppUtils
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.mmkv.isFirst
import com.welvalor.qxb.mmkv.serverApiUrl
import com.welvalor.qxb.mmkv.setAppUpdateContent
import com.welvalor.qxb.mmkv.setAppUpdateMandatory
import com.welvalor.qxb.mmkv.setAppUpdateUrl
import com.welvalor.qxb.mmkv.setAppUpdateVersionCode
import com.welvalor.qxb.mmkv.setAppUpdateVersionName
import com.welvalor.qxb.mmkv.setEducationLevelDisplay
import com.welvalor.qxb.mmkv.setLearnMaterialDisplay
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.utils.MyApplication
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

class SplashActivityModel(application: Application) : SubjectModel(application) {
    /**
     * Set to true on the first handled success. Later calls return at once, and late success
     * callbacks are ignored, so preferences are written and the listener is called only once.
     */
    var getAppVersionSuccess = false
    fun getAppVersion(listener: (hasShowTip: Boolean) -> Unit) {
        if (getAppVersionSuccess) return
        var mainApi = RetrofitClient.instance.create(MainApi::class.java)
        // On first run, the request uses a separate Retrofit built on okhttpClient2Min against
        // serverApiUrl instead of the shared RetrofitClient instance.
        if (isFirst()) {
            mainApi = Retrofit.Builder()
                .client(RetrofitClient.okhttpClient2Min)
                .addConverterFactory(GsonConverterFactory.create())//设置 Json 转换器
                .baseUrl(serverApiUrl)//设置网络请求 Url
                .build().create(MainApi::class.java)
        }
        viewModelScope.launch {
            get({ mainApi.getAppVersionBdc() }, success = {
                if (getAppVersionSuccess) return@get
                getAppVersionSuccess = true
                val version = it.newVersion?.toLong() ?: 0
                LogUtils.error("currentChannel: ${MyApplication.channel}")

                val hasShowTip =
                    if (it.authStatus == 1 && it.channel?.contains(MyApplication.channel) == true && version <= AppUtils.getAppVersionCode()) {
                        // True only if authStatus is 1, the server channel string contains
                        // MyApplication.channel, and the new version is not above the installed
                        // version code. For example, with installed code 12, newVersion 12 gives
                        // true and 13 gives false. A null newVersion becomes 0, so the version
                        // check passes.
                        true
                    } else {
                        false
                    }

                if (!hasShowTip) {
                    // Update details are stored only when hasShowTip is false, and the listener is
                    // invoked after they are stored.
                    setAppUpdateVersionCode(version)
                    setAppUpdateVersionName(it.oldVersion?:"")
                    setAppUpdateUrl(it.download_Url?:"")
                    setAppUpdateContent(it.content?:"")
                    setAppUpdateMandatory(it.enForce == 1)
                }
                listener.invoke(hasShowTip)

                //设置学习资料展示项
                setLearnMaterialDisplay(it.learnMaterial)
                //设置教育阶段展示项
                setEducationLevelDisplay(it.phase)
            }, error = {
                // 失败后 1 秒重试
                launch(Dispatchers.IO) {
                    // Calls getAppVersion again after one second. Because the success flag is
                    // still false, each failure starts a new request, with no retry limit.
                    delay(1000)
                    getAppVersion(listener)
                }
            })
        }
    }

    //获取开屏公告
    private val ip = Global.host("http://notice.example:8082/")

    /**
     * Runs on IO because both HTTP calls use blocking execute(). The listener is called at most
     * once.
     */
    fun openAnnouncement(listener: (announcement: String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception, such as a network failure or a bad URL, is swallowed, and the
            // listener is then never called.
            try {
                // A new client is built on every call, with 120-second timeouts and the GBK
                // interceptor; the log interceptor is added according to ConfigUtils.IS_APP_DEBUG.
                val okHttpClient = OkHttpConfigUtils.addLogInterceptor(
                    OkHttpClient.Builder()
                        .connectTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .addInterceptor(EncodingInterceptor()), ConfigUtils.IS_APP_DEBUG
                )
                var url = ip+"yjggbzw.txt"
                var httpUrl = url.toHttpUrl().newBuilder().build()
                var request = Request.Builder().url(httpUrl).build()
                var result = okHttpClient.newCall(request).execute()

                // 返回 "1" 时才去取公告内容
                var announcement = result.body?.string() ?: ""
                // Only the exact body "1" leads to the second fetch. Any other text, including an
                // empty body or "1" with a trailing newline, ends without calling the listener.
                if (announcement == "1") {
                    url = ip + "yjgg.txt"
                    httpUrl = url.toHttpUrl().newBuilder().build()
                    request = Request.Builder().url(httpUrl).build()
                    val result = okHttpClient.newCall(request).execute()

                    announcement = result.body?.string() ?: ""
                    // Switches to Main so the listener can touch UI.
                    launch(Dispatchers.Main) {
                        listener(announcement)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Reads the whole response body into memory and rewraps the same bytes with a GBK charset, so
     * body.string() decodes the text as GBK.
     */
    class EncodingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            val type = "application/json; charset=gbk".toMediaType()
            val new = response.body?.bytes()?.toResponseBody(type)
            return response.newBuilder().body(new).build()
        }
    }
}
