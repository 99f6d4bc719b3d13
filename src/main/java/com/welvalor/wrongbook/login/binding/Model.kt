/*
 * View model for binding a phone number: requesting an SMS code starts a 60-second countdown
 * published as text, and submitting the code stores the returned login under "wechat", reruns
 * initGlobal, then signals the screen through change.
 */
package com.welvalor.wrongbook.login.binding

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

    /**
     * Blocks repeat SMS requests; it is set before sending and cleared only when the countdown
     * reaches zero.
     */
    var countDownLoading = false

    val getSms = MutableLiveData<Boolean>()
    val countDown = MutableLiveData<String>()
    val change = MutableLiveData<Boolean>()

    fun getSms(request: Sms) {
        if (countDownLoading) return
        countDownLoading = true
        viewModelScope.launch {
            update({ api.getBindingSms(request) }, { getSms.value = true })
            // Publishes "60s" down to "1s", then the button label at zero, one step per second.
            for (i in 60 downTo 0) {
                if (i == 0) {
                    countDown.value = "获取验证码"
                    countDownLoading = false
                } else countDown.value = "${i}s"
                delay(1000)
            }
        }
    }

    fun bindingPhone(request: Login) {
        showLoading()
        viewModelScope.launch {
            get({ api.bindingPhone(request) }, { login ->
                setLogin("wechat", login)
                // Loading is hidden and change fires only after initGlobal calls back.
                initGlobal {
                    hideLoading()
                    change.value = true
                }
            })
        }
    }
}
