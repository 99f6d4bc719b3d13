/*
 * Backs a phone-binding screen: getSms requests a binding code and drives a resend countdown
 * through countDown, while bindingPhone submits the binding, saves the result with setLogin and
 * sets change once initGlobal completes. The countDownLoading flag blocks new code requests until
 * the countdown ends.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.mmkv.setLogin
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.Login
import com.welvalor.qxb.request.Sms
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindingActivityModel(application: Application) : LoginModel(application) {
    val getSms = MutableLiveData<Boolean>()
    val countDown = MutableLiveData<String>()

    val change = MutableLiveData<Boolean>()
    var countDownLoading = false

    fun getSms(request: Sms) {
        // The flag is cleared only when the countdown reaches zero, so repeated taps during the
        // countdown are ignored.
        if (countDownLoading) return
        countDownLoading = true

        viewModelScope.launch {
            update({
                loginApi.getBindingSms(request)
            }, {
                getSms.value = true
            })

            // 60-second countdown before another code can be requested
            for (i in 0..60) {
                // For i = 0 the label shows "60s"; at i = 60, time is 0 and the prompt text
                // returns.
                val time = 60 - i
                if (time == 0) {
                    countDown.value = "获取验证码"
                    countDownLoading = false
                } else {
                    countDown.value = time.toString() + "s"
                }
                delay(1000)
            }
        }
    }

    fun bindingPhone(request: Login) {
        showLoading()

        viewModelScope.launch {
            get({
                loginApi.bindingPhone(request)
            }, {
                setLogin("wechat", it)
                // hideLoading and change wait until initGlobal calls back.
                initGlobal {
                    hideLoading()
                    change.value = true
                }
            })
        }
    }
}
