/*
 * View model that requests a recommendation response through MainApi and publishes it to observers
 * via refresh, showing a loading state while the request is in flight.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.JRTJResponse
import kotlinx.coroutines.launch

class JRTJActivityModel(application: Application) : SubjectModel(application) {

    /**
     * Retrofit builds this lazily on first access, so constructing the model does no client setup.
     */
    val api: MainApi by lazy {
        RetrofitClient.getInstance().create(MainApi::class.java)
    }
    val refresh = MutableLiveData<JRTJResponse>()

    fun getJRTJ() {
        showLoading()
        viewModelScope.launch {
            get(api = { api.getRecommendJRTJ(1) }, success = {
                refresh.value = it
                hideLoading()
            })
        }
    }
}
