/*
 * Backs a phone-change screen: it requests an SMS code, then runs a per-second countdown label,
 * and submits the new number, publishing results through LiveData for the view. The shared
 * countDownLoading flag blocks further code requests until the countdown reaches zero. Both
 * requests run in viewModelScope through the update helper.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.mmkv.setUserPhone
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import com.welvalor.memorizewords.request.Sms
import com.welvalor.memorizewords.request.UpdateUser

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneActivityModel(application: Application): BaseModel(application) {

    private val api:MineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    val getSms = MutableLiveData<Boolean>()
    val countDown = MutableLiveData<String>()
    val change = MutableLiveData<Boolean>()
    /**
     * Set when a code request starts and cleared only when the countdown reaches zero, so repeated
     * taps in between do nothing.
     */
    var countDownLoading = false

    fun getSms(request:Sms){
        if(countDownLoading){
            return
        }
        countDownLoading = true
        viewModelScope.launch {
            update({
                api.getSms(request)
            },{
                getSms.value = true
            })
            // 60-second countdown before another code may be requested
            for (i in 0..60){
                // i runs from 0 to 60, so the label shows 60s, 59s … 1s, one per second, before
                // time hits 0 and the idle text returns.
                val time = 60 - i
                if (time == 0){
                    countDown.value = "获取验证码"
                    countDownLoading = false
                }else{
                    countDown.value = "${time}s"
                }
                delay(1000)
            }
        }
    }

    fun changePhone(request: UpdateUser){
        showLoading()
        viewModelScope.launch {
            update({
                api.changePhone(request)
            },{
                // A null mobile is stored as an empty string.
                setUserPhone(request.mobile ?: "")
                change.value = true
            }, complete = {
                hideLoading()
            })
        }
    }
}
