package com.welvalor.wrongbook.core.network.client

import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.model.serverApiUrl
import com.welvalor.wrongbook.core.model.token
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit on the server chosen in ServerModel (serverApiUrl); every call carries the stored
 * token. reset() rebuilds it after the server or the login changes.
 */
class RetrofitClient private constructor() {
    companion object {
        @get:JvmName("instance")
        val instance: RetrofitClient by lazy { RetrofitClient() }

        fun getInstance() = instance

        val okhttp: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("Authorization", token)
                            .header("Channel", App.channel)
                            .header("Brand", App.brand)
                            .build()
                    )
                }
                .build()
        }
    }

    private lateinit var retrofit: Retrofit

    init {
        reset()
    }

    fun reset() {
        retrofit = Retrofit.Builder()
            .client(okhttp)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serverApiUrl)
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
