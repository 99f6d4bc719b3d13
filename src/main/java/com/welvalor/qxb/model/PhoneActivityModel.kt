/*
 * Drives the phone-binding screen through LiveData: getSms requests a verification code and then
 * counts down once per second, and changePhone submits the new number and stores it locally. The
 * countDownLoading flag blocks new code requests until the countdown reaches zero.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.setUserPhone
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.Sms
import com.welvalor.qxb.request.UpdateUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//绑定手机界面"viewModel"
class PhoneActivityModel(application: Application) : CoreModel(application) {

    //映射
    private val api by lazy { RetrofitClient.getInstance().create(MineApi::class.java) }

    //正在倒计时，禁止重复发送
    var countDownLoading = false

    //发送消息事件
    val getSms = MutableLiveData<Boolean>()

    //发送消息倒计时
    val countDown = MutableLiveData<String>()

    //绑定手机
    val change = MutableLiveData<Boolean>()

    //1.发送验证码
    fun getSms(request: Sms) {
        if (countDownLoading) {
            return
        }
        // Set before the coroutine starts, so a second tap right away is rejected by the check
        // above.
        countDownLoading = true
        viewModelScope.launch {
            update({ api.getSms(request) }, { getSms.value = true })
            //禁止重复发送
            for (time in 0..60) {
                // time runs 0..60, giving 61 ticks: "60s" down to "1s", then the button text at 0,
                // when the flag clears, about 60 seconds in.
                val countdown = 60 - time
                if (countdown == 0) {
                    countDown.value = "获取验证码"
                    //可以继续发送
                    countDownLoading = false
                } else {
                    //正在倒计时
                    countDown.value = "${countdown}s"
                }
                //1秒钟
                delay(1 * 1000)
            }
        }
    }

    //2.切换手机号
    fun changePhone(request: UpdateUser) {
        // Paired with hideLoading in the complete callback below.
        showLoading()
        viewModelScope.launch {
            update({ api.changePhone(request) },
                { _ ->
                    //放到本地存储
                    setUserPhone(request.mobile ?: "")
                    change.value = true
                },
                complete = { hideLoading() }
            )
        }
    }

}
