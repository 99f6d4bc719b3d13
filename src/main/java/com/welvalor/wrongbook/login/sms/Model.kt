/*
 * Runs SMS login: getSms requests a code, then counts down once per second and blocks repeat
 * requests until it reaches zero; smsLogin stores the login result and signals success only after
 * global setup finishes.
 */
package com.welvalor.wrongbook.login.sms

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.setLogin
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.Login
import com.welvalor.wrongbook.core.request.Sms
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.login.Model(application) {
    val getSms = MutableLiveData<Boolean>()

    val smsLogin = MutableLiveData<Boolean>()

    val countDown = MutableLiveData<String>()

    /**
     * Set before the request and cleared only when the countdown hits zero, so taps during the
     * wait are ignored.
     */
    var countDownLoading = false

    fun getSms(request: Sms) {
        if (countDownLoading) return
        countDownLoading = true
        viewModelScope.launch {
            update({ api.getLoginSms(request) }, { getSms.value = true })
            // 60 second countdown before another code can be requested
            repeat(61) {
                // it runs 0..60, so labels go 60s down to 1s, and the final pass restores the
                // prompt and unlocks requests.
                val countDownTime = 60 - it
                if (countDownTime == 0) {
                    countDown.value = "获取验证码"
                    countDownLoading = false
                } else {
                    countDown.value = "${countDownTime}s"
                }
                delay(1000)
            }
        }
    }

    fun smsLogin(request: Login) {
        showLoading()
        viewModelScope.launch {
            get({ api.smsLogin(request) }) {
                setLogin("sms", it)
                // Loading stays visible until initGlobal's callback runs.
                initGlobal {
                    hideLoading()
                    smsLogin.value = true
                }
            }
        }
    }
}
