/*
 * Requests recommendations from MainApi with argument 0 and publishes the response on refresh,
 * wrapped in showLoading and hideLoading.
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

class RecommendFragment2Model(application: Application) : SubjectModel(application) {

    /**
     * Built on first use from the shared RetrofitClient instance.
     */
    private val api: MainApi by lazy { RetrofitClient.instance.create(MainApi::class.java) }
    val refresh = MutableLiveData<JRTJResponse?>()
    fun getJRTJ() {
        showLoading()
        viewModelScope.launch {
            get({ api.getRecommendJRTJ(0) }, {
                // Observers receive the response before the loading state is hidden.
                refresh.value = it
                hideLoading()
            })
        }
    }
}
