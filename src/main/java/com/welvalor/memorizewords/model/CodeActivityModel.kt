/*
 * Drives an SMS-code login screen: getSms requests a code, then publishes a per-second resend
 * countdown through LiveData, and smsLogin exchanges the code for a login, saves it and
 * initializes global state before calling back. The countDownLoading flag blocks further code
 * requests until the countdown reaches zero.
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
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.welvalor.memorizewords.response.Login as LoginResponse

class CodeActivityModel(application: Application) : LoginModel(application) {

    /**
     * Set by getSms and cleared only when the countdown reaches zero, so it stays true for roughly
     * 60 seconds.
     */
    var countDownLoading = false

    val getSms = MutableLiveData<Boolean>()

    val countDown = MutableLiveData<String>()

    fun getSms(request: Sms) {
        if (countDownLoading) return
        countDownLoading = true
        viewModelScope.launch {
            update({ loginApi1.getLoginSms(request) }, {
                getSms.value = true
            })
            // Resend countdown, one tick per second
            for (second in 60 downTo 0) {
                // The loop yields 61 values: 60 through 1 show a seconds label, and 0 shows the
                // resend label and reopens getSms.
                if (second == 0) {
                    countDown.value = "重新发送"
                    countDownLoading = false
                } else {
                    countDown.value = "${second}s后重发"
                }
                delay(1000)
            }
        }
    }

    fun smsLogin(request: Login, success: (login: LoginResponse) -> Unit, error: (error: Error?) -> Unit) {
        viewModelScope.launch {
            get({ loginApi1.smsLogin(request) }, { login ->
                setLoginInfo("sms", login)
                // The caller's success callback runs only once initGlobal invokes its callback,
                // after the login info has been stored.
                initGlobal { success(login) }
            }, { e ->
                error(e)
            })
        }
    }
}
