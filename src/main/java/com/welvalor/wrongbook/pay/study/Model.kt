/*
 * Backs a study-point purchase screen: each public method launches a coroutine in viewModelScope
 * that runs one Api call through the shared get helper and, on success, writes the result to a
 * LiveData field or the stored user study point. The screen observes type, wxPay and aliPay, while
 * both confirm methods discard their responses.
 */
package com.welvalor.wrongbook.pay.study

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.model.setUserStudyPoint
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.pay.api.Api
import com.welvalor.wrongbook.pay.request.Pay
import com.welvalor.wrongbook.pay.response.WXPay
import com.welvalor.wrongbook.pay.study.response.StudyType
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    /**
     * Built on first use and shared by every request method.
     */
    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    val type = MutableLiveData<StudyType>()

    val wxPay = MutableLiveData<WXPay>()

    val aliPay = MutableLiveData<String>()

    fun getStudyType() {
        viewModelScope.launch {
            get({
                api.getStudyType()
            }, {
                type.value = it
            })
        }
    }

    fun wxPay(request: Pay) {
        viewModelScope.launch {
            get({
                api.wxStudyPay(request)
            }, {
                wxPay.value = it
            })
        }
    }

    /**
     * The empty success block drops the response, so callers get no signal of the outcome.
     */
    fun wxVipPaySure() {
        viewModelScope.launch {
            get({
                api.wxStudyPaySure()
            }, {
            })
        }
    }

    fun aliPay(request: Pay) {
        viewModelScope.launch {
            get({
                api.aliStudyPay(request)
            }, {
                // The Alipay order arrives as a plain string, unlike the structured WeChat
                // response.
                aliPay.value = it
            })
        }
    }

    fun aliVipPaySure() {
        viewModelScope.launch {
            get({
                api.aliStudyPaySure()
            }, {
            })
        }
    }

    fun getUser(listener: () -> Unit) {
        // Loading is shown before the launch and hidden only in the complete callback, after the
        // listener runs.
        showLoading()
        viewModelScope.launch {
            get({
                api.getUser()
            }, {
                // A missing studyPoint is stored as 0 instead of being skipped.
                setUserStudyPoint(it.studyPoint?:0)
            }, complete = {
                listener.invoke()
                hideLoading()
            })
        }
    }

}
