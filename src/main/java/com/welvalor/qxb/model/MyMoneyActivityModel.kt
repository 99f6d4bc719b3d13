/*
 * A view model for payments and the user's balance. Each public method launches a coroutine in
 * viewModelScope and passes two lambdas to the shared get helper: one makes a PayApi call, and one
 * receives the result. Results reach observers through the MutableLiveData fields: the study type,
 * the WeChat pay payload and the Alipay string. getUser instead stores the study points and
 * remaining amount locally, then calls the caller's listener.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.PayApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.setUserMoney
import com.welvalor.qxb.mmkv.setUserStudyPoint
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.pay.Pay
import com.welvalor.qxb.request.pay.StudyType
import com.welvalor.qxb.response.pay.WXPay
import kotlinx.coroutines.launch

class MyMoneyActivityModel(application: Application) : CoreModel(application) {

    /**
     * The Retrofit service is created on first access and then reused for the life of this model.
     */
    val api by lazy {
        RetrofitClient.instance.create(PayApi::class.java)
    }
    val type = MutableLiveData<StudyType>()
    fun getStudyType() {
        viewModelScope.launch {
            // Inside launch, plain this is the CoroutineScope, so the label makes this model the
            // receiver of get.
            this@MyMoneyActivityModel.get(api = {
                api.getStudyType()
            }, success = {
                type.value = it
            })
        }
    }

    val wxPay = MutableLiveData<WXPay>()
    fun wxPay(request: Pay) {
        viewModelScope.launch {
            this@MyMoneyActivityModel.get(api = {
                api.wxStudyPay(request)
            }, success = {
                wxPay.value = it
            })
        }
    }

    fun wxVipPaySure(){
        viewModelScope.launch {
            this@MyMoneyActivityModel.get(api = {
                api.wxStudyPaySure()
            }, success = {

            })
        }
    }

    val aliPay = MutableLiveData<String>()
    fun aliPay(request: Pay) {
        viewModelScope.launch {
            this@MyMoneyActivityModel.get(api = {
                api.aliStudyPay(request)
            }, success = {
                aliPay.value = it
            })
        }
    }

    fun aliVipPaySure(){
        viewModelScope.launch {
            this@MyMoneyActivityModel.get(api = {
                api.aliStudyPaySure()
            }, success = {

            })
        }
    }

    /**
     * The study points and money are stored with defaults of 0 and 0f when the response fields are
     * null. Through complete, listener runs before hideLoading, so the loading indicator is still
     * showing while the listener runs.
     */
    fun getUser(listener: () -> Unit) {
        showLoading()
        viewModelScope.launch {
            this@MyMoneyActivityModel.get(api = {
                api.getUser()
            }, success = {
                setUserStudyPoint(it.studyPoint ?: 0)
                setUserMoney(it.remAmount ?: 0f)
            }, complete = {
                listener()
                hideLoading()
            })
        }
    }
}
