/*
 * Backs a phone-change screen: getSms requests a code, then runs a countdown published through
 * countDown, and changePhone submits the new number, stores it via setUserPhone and signals
 * change. Both run in viewModelScope through update, and countDownLoading blocks repeat code
 * requests until the countdown ends.
 */
package com.welvalor.wrongbook.mine.detail.edit.phone

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.setUserPhone
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.Sms
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.request.UpdateUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    var countDownLoading = false
    val getSms = MutableLiveData<Boolean>()
    val countDown = MutableLiveData<String>()
    val change = MutableLiveData<Boolean>()

    fun getSms(request: Sms) {
        // Ignores taps while a countdown is running.
        if (countDownLoading) return
        countDownLoading = true
        viewModelScope.launch {
            update({ api.getSms(request) }, { _, _ ->
                getSms.value = true
            })
            // 60-second countdown before another code can be requested
            for (i in 0..60) {
                // For example, i=0 shows "60s", i=59 shows "1s", and i=60 restores the label and
                // clears the flag.
                val down = 60 - i
                if (down == 0) {
                    countDown.value = "获取验证码"
                    countDownLoading = false
                } else countDown.value = "${down}s"
                delay(1000)
            }
        }
    }

    fun changePhone(request: UpdateUser) {
        // Paired with hideLoading, passed as the last argument to update.
        showLoading()
        viewModelScope.launch {
            update({ api.changePhone(request) }, { _, _ ->
                setUserPhone(request.mobile ?: "")
                change.value = true
            }) { hideLoading() }
        }
    }
}
