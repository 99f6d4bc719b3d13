/*
 * Launches a quick login in viewModelScope through get; a returned login is saved under "phone"
 * and passed on to initGlobal, while the third callback reports false.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.mmkv.setLoginInfo
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.launch

class LoginActivityModel(application: Application) : LoginModel(application) {

    fun quickLogin(request: String, listener: (Boolean) -> Unit) {

        viewModelScope.launch {
            get({
                loginApi1.quickLogin(com.welvalor.memorizewords.request.Login(request))
            }, { login ->

                setLoginInfo("phone", login)

                // On success the listener is handed to initGlobal, so this path reports nothing
                // itself.
                initGlobal(listener)

            }, {
                listener.invoke(false)
            })

        }
    }
}
