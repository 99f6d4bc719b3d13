/*
 * Handles SMS-code login: getSms requests a code and publishes a per-second countdown label, and
 * smsLogin stores the returned login and reports success.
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

class CodeActivityModel(application: Application): LoginModel(application) {

    var countDownLoading = false
    val getSms = MutableLiveData<Boolean>()
    val smsLogin = MutableLiveData<Boolean>()
    val countDown = MutableLiveData<String>()

    fun getSms(request: Sms){
        // Blocks repeat requests until the countdown reaches zero, about 60 seconds later.
        if (countDownLoading)return
        countDownLoading = true
        viewModelScope.launch {
            update({ loginApi.getLoginSms(request) }, {
                getSms.value = true
            })
            // i runs 0..60, so s goes 60, 59 ... 0; at 0 the resend label is shown and the flag is
            // cleared.
            for (i in 0..60){
                val s = 60 - i
                if (s == 0){
                    countDown.value = "重新发送"
                    countDownLoading = false
                }else{
                    countDown.value = "${s}s后重发"
                }
                delay(1000)
            }
        }
    }

    fun smsLogin(request: Login) {
        viewModelScope.launch {
            get({ loginApi.smsLogin(request) }, { bean ->
                setLogin("sms",bean)
                // Success is posted only from initGlobal's callback, after setLogin has stored the
                // login.
                initGlobal {
                    smsLogin.value = true
                }
            })
        }
    }
}
