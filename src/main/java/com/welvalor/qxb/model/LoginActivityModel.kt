/*
 * Exchanges a token for a login through loginApi, records the response with setLogin, then passes
 * the listener to initGlobal; the failure branch reports false instead.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.mmkv.setLogin
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.Login
import kotlinx.coroutines.launch

/**
 * 「登录活动界面」逻辑类
 */
class LoginActivityModel(application: Application) : LoginModel(application) {
    /**
     * 快速登录
     */
    fun quickLogin(token: String, listener: (Boolean) -> Unit) {
        // The request runs in viewModelScope, so it is cancelled when this model is cleared.
        viewModelScope.launch {
            get({ loginApi.quickLogin(Login(token = token)) }, {
                // The login is saved before initGlobal is called.
                setLogin("phone", it)
                initGlobal(listener)
            }, { listener(false) })
        }
    }
}
