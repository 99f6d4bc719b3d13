/*
 * Handles the study-point payment screen: each call runs in viewModelScope through the shared get
 * helper, and results go into LiveData the screen observes. The WeChat and Alipay order calls
 * publish their responses in wxPay and aliPay. The two confirm calls send their request and
 * discard the result. getUser shows loading first, then stores the returned study points, and its
 * complete callback runs the listener before hiding loading.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.PayApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.setUserStudyPoint
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.request.pay.StudyType
import com.welvalor.qxb.response.pay.WXPay
import kotlinx.coroutines.launch

class PayStudyActivityModel(application: Application) : CoreModel(application) {
    /**
     * Built lazily, so the Retrofit service is created only when the first request is made.
     */
    val api by lazy { RetrofitClient.instance.create(PayApi::class.java) }

    val type = MutableLiveData<StudyType>()
    fun getStudyType() {
        viewModelScope.launch {
            get({ api.getStudyType() }, {
                type.value = it
            })
        }
    }

    //微信支付开通
    val wxPay = MutableLiveData<WXPay>()
    fun wxPay(request: Pay) {
        viewModelScope.launch {
            get({ api.wxStudyPay(request) }, {
                wxPay.value = it
            })
        }
    }

    //确认支付
    fun wxVipPaySure() {
        viewModelScope.launch {
            get({ api.wxStudyPaySure() }, {

            })
        }
    }

    //支付宝支付
    val aliPay = MutableLiveData<String>()
    fun aliPay(request: Pay) {
        viewModelScope.launch {
            get({ api.aliStudyPay(request) }, {
                aliPay.value = it
            })
        }
    }

    //确认支付
    fun aliVipPaySure() {
        viewModelScope.launch {
            get({ api.aliStudyPaySure() }, {

            })
        }
    }


    fun getUser(listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({ api.getUser() }, {
                // A null studyPoint is saved as 0.
                setUserStudyPoint(it.studyPoint ?: 0)
            }, complete = {
                listener()
                hideLoading()
            })
        }
    }
}
