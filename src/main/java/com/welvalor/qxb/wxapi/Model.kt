/*
 * Runs the WeChat sign-in exchange: an authorization code is traded for a token through the WeChat
 * web API, the token's union id is sent to the app's own login endpoint through the inherited api,
 * and the outcome is posted as a number on login. 0 means signed in, 1 means no account is linked
 * and a phone number must be bound, and 2 means a request threw. Network calls run on the IO
 * dispatcher, and LiveData writes switch to Main.
 */
package com.welvalor.qxb.wxapi

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.setLogin
import com.welvalor.wrongbook.login.api.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class Model(application: Application) : com.welvalor.wrongbook.login.Model(application) {

    /**
     * Built on first use, with its own client whose long timeouts and small connection pool apply
     * only to calls against the WeChat host.
     */
    private val wechatApi by lazy {
        Retrofit.Builder().client(
            OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build()
        ).addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api.weixin.qq.com/")
            .build()
            .create(Api::class.java)
    }

    /**
     * Union id from the latest token exchange, or empty when WeChat returned none; the entry
     * screen reads it after a result of 1.
     */
    var unionid = ""

    val login = MutableLiveData<Int>()

    fun wechatLogin(code: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the three calls ends in result 2, so observers see a failure
            // instead of a crash.
            try {
                val token = wechatApi.wechatToken(code = code)
                unionid = token.unionid ?: ""
                val user = wechatApi.wechatUserinfo(
                    token.openid ?: "",
                    token.accessToken ?: ""
                )
                val response = api.wechatLogin(unionid)
                // A null result or a missing or empty userId counts as no linked account.
                if (response.result?.userId.isNullOrEmpty()) {
                    // LiveData.value may only be set on the main thread, hence the switch from the
                    // IO coroutine.
                    launch(Dispatchers.Main) {
                        //没找到关联手机号的账号，需要绑定手机号
                        login.value = 1
                    }
                } else {
                    response.result?.let {
                        setLogin("wechat", it)
                        // Result 0 is posted from the callback given to initGlobal, after setLogin
                        // has stored the login result.
                        initGlobal { login.value = 0 }
                    }
                }
            } catch (e: Exception) {
                // 请求失败
                launch(Dispatchers.Main) { login.value = 2 }
            }
        }
    }
}
