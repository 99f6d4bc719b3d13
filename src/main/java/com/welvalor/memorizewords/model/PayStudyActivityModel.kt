/*
 * Runs the payment screen's API calls as coroutines in the view model scope, passing each PayApi
 * request and a result callback to get, and publishes the study types, WeChat pay data and Alipay
 * string through LiveData for observers.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.PayApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.request.Pay
import com.welvalor.memorizewords.response.StudyType
import com.welvalor.memorizewords.response.WXPay
import kotlinx.coroutines.launch

class PayStudyActivityModel(application: Application) : BaseModel(application) {
    /**
     * Created on first access, so the Retrofit client builds the PayApi proxy only when the first
     * call is made.
     */
    val api: PayApi by lazy {
        RetrofitClient.instance.create(PayApi::class.java)
    }

    val type: MutableLiveData<StudyType> = MutableLiveData<StudyType>()
    val wxPay: MutableLiveData<WXPay> = MutableLiveData<WXPay>()
    val aliPay: MutableLiveData<String> = MutableLiveData()

    fun getStudyType() {
        viewModelScope.launch {
            get({ api.getStudyType() }, { type.value = it })
        }
    }

    fun wxPay(request: Pay) {
        viewModelScope.launch {
            get({ api.wxStudyPay(request) }, {
                wxPay.value = it
            })
        }
    }

    /**
     * The result callback is empty, so this only sends the confirmation request and posts nothing
     * for observers.
     */
    fun wxVipPaySure() {
        viewModelScope.launch {
            get({ api.wxStudyPaySure() }, { })
        }
    }

    fun aliPay(request: Pay) {
        viewModelScope.launch {
            get({ api.aliStudyPay(request) }, {
                aliPay.value = it
            })
        }
    }

    fun aliVipPaySure() {
        viewModelScope.launch {
            get({ api.aliStudyPaySure() }, { })
        }
    }

}
