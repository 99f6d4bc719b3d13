/*
 * Holds one process-wide Retrofit, built from the shared application OkHttpClient and the stored
 * server URL, plus two standalone OkHttp clients with their own timeouts. The first access to
 * instance runs reset(), which fills all three companion lateinit fields. Reading
 * okhttpClient16Seconds or okhttpClient2Min before that throws. Services are obtained through
 * create().
 */
package com.welvalor.qxb.network

import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.okhttputils.OkHttpConfigUtils
import com.welvalor.qxb.mmkv.recommendGradeSelected
import com.welvalor.qxb.mmkv.recommendSubjectSelected
import com.welvalor.qxb.mmkv.serverApiUrl
import com.welvalor.qxb.mmkv.token
import com.welvalor.qxb.mmkv.userTextbookSelected
import com.welvalor.qxb.utils.MyApplication
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient {
    companion object {
        private lateinit var retrofit: Retrofit
        val instance: RetrofitClient
            @JvmName("instance") get() = SingletonHolder.INSTANCE

        fun getInstance(): RetrofitClient = instance

        @Deprecated("delete")
        lateinit var okhttpClient2Min: OkHttpClient

        lateinit var okhttpClient16Seconds: OkHttpClient
    }

    /**
     * Lazy holder: INSTANCE is built on first access to instance, under the JVM
     * class-initialization lock.
     */
    private object SingletonHolder {
        val INSTANCE = RetrofitClient()
    }

    init {
        reset()
    }

    /**
     * serverApiUrl is read only here, so a changed server address takes effect only after calling
     * reset() again; each call replaces all three clients.
     */
    fun reset() {
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serverApiUrl)
            .build()
        // Two-minute limits on the whole call and on each phase, with
        // AddHeaderRefreshTokenInterceper added to this client.
        okhttpClient2Min = OkHttpConfigUtils.addLogInterceptor(
            OkHttpClient.Builder()
                .callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(AddHeaderRefreshTokenInterceper()),
            ConfigUtils.IS_APP_DEBUG
        )
        // Only an overall 16 s call timeout is set, and no header interceptor, unlike the
        // two-minute client.
        okhttpClient16Seconds = OkHttpConfigUtils.addLogInterceptor(
            OkHttpClient.Builder()
                .callTimeout(16, TimeUnit.SECONDS),
            ConfigUtils.IS_APP_DEBUG
        )
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    private val okHttpClient: OkHttpClient
        get() = MyApplication.okHttpClient

    private val request: Request
        get() {
            val url =
                "${serverApiUrl}api/chapter/all".toHttpUrl()
                    .newBuilder()
                    .apply {
                        // A missing selection sends an empty query value rather than dropping the
                        // parameter.
                        addQueryParameter("editionId", userTextbookSelected?.id ?: "")
                        addQueryParameter("gradeId", recommendGradeSelected?.id ?: "")
                        addQueryParameter("subjectId", recommendSubjectSelected?.id ?: "")
                    }
                    .build()
            return Request.Builder().url(url).addHeader("Authorization", token).build()
        }
}
