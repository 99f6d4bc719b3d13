/*
 * View model that fetches a state keyed by the stored user phone through MainApi and publishes it
 * via lqhyState; getLQHYState shows loading before launching the request and hides it from the
 * complete callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.getUserPhone
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.LQHYStateResponse
import kotlinx.coroutines.launch

class LQHYActivityModel(application: Application) : CoreModel(application) {


    val api: MainApi by lazy {
        RetrofitClient.getInstance().create(MainApi::class.java)
    }
    val lqhyState = MutableLiveData<LQHYStateResponse>()
    fun getLQHYState() {
        showLoading()
        viewModelScope.launch {
            get(

                api = { api.getLQHYState(getUserPhone()) },
                success = {
                    lqhyState.value = it
                },
                complete = {
                    hideLoading()
                })
        }
    }

}
