/*
 * Keeps a personalized on/off flag in LiveData, reading it from and writing it to the server
 * through Api, which encodes it as 1 or 0. Each call shows loading first and hides it in the
 * finish callback passed to get or update.
 */
package com.welvalor.wrongbook.mine.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as CoreModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : CoreModel(application) {

    /**
     * Created on first use, so the Retrofit service is built only when a request runs.
     */
    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }
    val personalized = MutableLiveData<Boolean>()

    fun getPersonalized() {
        showLoading()
        viewModelScope.launch {
            get({
                api.getPersonalized()
            }, success = { data: Int ->
                personalized.value = data == 1
            }, finish = {
                hideLoading()
            })
        }
    }

    fun setPersonalized(state: Boolean) {
        showLoading()
        viewModelScope.launch {
            // The LiveData takes the requested state only inside the success callback, not before
            // the request is sent.
            update({
                api.setPersonalized(if (state) 1 else 0)
            }, success = { _: Any? ->
                personalized.value = state
            }, finish = {
                hideLoading()
            })
        }
    }

}
