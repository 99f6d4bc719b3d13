/*
 * Holds one shared RetrofitClient that points Retrofit at Global.BASE_URL with Gson conversion
 * over the application-wide OkHttpClient. It also builds a second client with 120-second timeouts
 * and stores it in okhttpClient2Min. Both results live in the companion, so every instance and
 * every reset call replaces them for all callers. Callers get the object through instance or
 * getInstance() and then call create for a service interface.
 */
package com.welvalor.memorizewords.network

import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.okhttputils.log.RequestInterceptor
import com.google.gson.JsonObject
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.global.MyApplication
import com.welvalor.memorizewords.mmkv.token
import com.welvalor.memorizewords.mmkv.userGradeSelected
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    /**
     * Running reset in the constructor sets the companion's retrofit before any create call can
     * reach it through an instance.
     */
    init {
        reset()
    }

    /**
     * 初始化Retrofit和OkHttpClient
     */
    fun reset() {
        retrofit = Retrofit.Builder().client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Global.BASE_URL)
            .build()
        val builder = OkHttpClient.Builder()
            //设置超时时间
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
        // Debug builds log traffic through RequestInterceptor, while release builds use
        // Proxy.NO_PROXY so requests ignore any system proxy.
        if (ConfigUtils.IS_APP_DEBUG) {
            builder.addInterceptor(RequestInterceptor())
        } else {
            builder.proxy(Proxy.NO_PROXY)
        }
        okhttpClient2Min = builder.build()
    }

    /**
     * @param service 接口服务
     * @return 具体的接口实例
     */
    fun <T> create(service: Class<T>): T {
        // Uses the companion retrofit, which is lateinit; reading it before any RetrofitClient has
        // run reset throws UninitializedPropertyAccessException.
        return retrofit.create(service)
    }

    /**
     * The getter reads MyApplication.okHttpClient on each access, so reset uses whatever client is
     * there at that moment.
     */
    private val okHttpClient: OkHttpClient
        get() = MyApplication.okHttpClient

    /**
     * The JVM initializes this holder once, on first access to instance, so the singleton is
     * created lazily under class-initialization locking.
     */
    private object SingletonHolder {
        val INSTANCE = RetrofitClient()
    }

    private fun postRequest(): Request {
        val url: String = Global.BASE_URL + "api/user/fetch/user/paper"
        val params = JsonObject()
        params.addProperty("gradeId", userGradeSelected?.id ?: "")

        val jsonRequestBody: RequestBody = params.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        return Request.Builder().url(url).addHeader("Authorization", token).post(jsonRequestBody).build()
    }

    companion object {
        private lateinit var retrofit: Retrofit

        /**
         * 获取OkHttpClient
         */
        lateinit var okhttpClient2Min: OkHttpClient

        val instance: RetrofitClient
            @JvmName("instance") get() = SingletonHolder.INSTANCE

        fun getInstance(): RetrofitClient = instance
    }
}
