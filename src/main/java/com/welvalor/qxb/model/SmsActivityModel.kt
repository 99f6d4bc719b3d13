/*
 * Requests a login SMS code and drives a resend countdown shown through countDown, setting getSms
 * to true on success.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.Sms
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsActivityModel(application: Application) : LoginModel(application) {

    var countDownLoading = false

    val getSms = MutableLiveData<Boolean>()

    val smsLogin = MutableLiveData<Boolean>()

    val countDown = MutableLiveData<String>()

    fun getSms(request: Sms) {
        // Repeated calls are ignored while a countdown runs, because the flag is cleared only when
        // it reaches zero.
        if (countDownLoading) {
            return
        }
        countDownLoading = true
        viewModelScope.launch {
            update(api = { loginApi.getLoginSms(request) }, success = {
                getSms.value = true
            })
            // Counts 61 one-second ticks, "60s" down to "1s", then restores the button text at s
            // == 0; it starts after update whether or not the request succeeded.
            for (i in 0..60) {
                val s = (60 - i)
                if (s == 0) {
                    countDown.value = "获取验证码"
                    countDownLoading = false
                } else {
                    countDown.value = "${s}s"
                }
                delay(1000)
            }
        }
    }

}
