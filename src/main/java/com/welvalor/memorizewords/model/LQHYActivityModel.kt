/*
 * Fetches a state record for the stored user phone through a lazily created Retrofit service and
 * publishes it as LiveData. It shows a loading indicator first and passes the call that hides it
 * to the network helper's completion callback.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.mmkv.getUserPhone
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.LQHYStateResponse

import kotlinx.coroutines.launch

class LQHYActivityModel(application: Application) : BaseModel(application) {
    val api: MainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }

    /**
     * The success callback assigns this directly. That works without postValue because
     * viewModelScope launches on the main dispatcher.
     */
    val lqhyState = MutableLiveData<LQHYStateResponse>()

    fun getLQHYState() {
        showLoading()
        viewModelScope.launch {
            (get(
                { api.getLQHYState(getUserPhone()) },
                { lqhyState.value = it },
                complete = { hideLoading() }
            ))
        }
    }
}
