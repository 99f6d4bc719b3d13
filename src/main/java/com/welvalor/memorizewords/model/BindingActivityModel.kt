/*
 * Drives a phone-binding screen: it requests an SMS code, publishes a once-per-second countdown as
 * text, and submits the binding, storing the returned login info before signalling success. The
 * countDownLoading flag blocks overlapping code requests until the countdown finishes.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.mmkv.setLoginInfo
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.Login
import com.welvalor.memorizewords.request.Sms
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindingActivityModel(application: Application) :
    LoginModel(application) {
    val countDown = MutableLiveData<String>()
    val change = MutableLiveData<Boolean>()
    val getSms = MutableLiveData<Boolean>()
    /**
     * Set when a code request starts and cleared only when the countdown reaches zero, so taps in
     * between are ignored.
     */
    var countDownLoading = false
    fun getSms(request: Sms) {
        if (countDownLoading) {
            return
        }
        countDownLoading = true
        viewModelScope.launch {
            update({ loginApi1.getBindingSms(request) }) {
                getSms.value = true
            }
            // 60-second countdown before another code can be requested
            for (index in 0..60) {
                // The range 0..60 gives 61 steps: labels 60s down to 1s, then the reset text once
                // secondsLeft hits 0.
                val secondsLeft = 60 - index
                if (secondsLeft == 0) {
                    countDown.value = "获取验证码"
                    countDownLoading = false
                } else {
                    countDown.value = "${secondsLeft}s"
                }
                delay(1000)
            }
        }
    }

    fun bindingPhone(request: Login) {
        showLoading()
        viewModelScope.launch {
            get({ loginApi1.bindingPhone(request) }) { dataBean ->
                setLoginInfo("wechat", dataBean)
                // Loading is hidden and change set only inside initGlobal's callback, after the
                // login info is saved.
                initGlobal {
                    hideLoading()
                    change.value = true
                }
            }
        }
    }
}
