/*
 * Calls the MineApi unsubscribeUser endpoint from a view-model coroutine, shows a loading
 * indicator around the call, and publishes true on the unsubscribe LiveData when update runs its
 * success lambda.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import kotlinx.coroutines.launch

class UnsubscribeActivityModel(application: Application) : CoreModel(application) {

    /**
     * The Retrofit service is created on first access, so it is only built once unsubscribeUser
     * runs.
     */
    private val api by lazy {
        RetrofitClient.getInstance().create(MineApi::class.java)
    }

    /**
     * This class only ever sets it to true.
     */
    val unsubscribe = MutableLiveData<Boolean>()

    fun unsubscribeUser() {
        showLoading()
        viewModelScope.launch {
            update({ api.unsubscribeUser() }, {
                unsubscribe.value = true
            }, complete = {
                hideLoading()
            })
        }
    }
}
