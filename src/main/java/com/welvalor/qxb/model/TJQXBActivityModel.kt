/*
 * Requests share-apply data on the view model's coroutine scope through the network get helper. It
 * shows a loading indicator first, passes the result to the caller's listener and hides the
 * indicator in the complete callback.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.ShareApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.ShareApplyData
import kotlinx.coroutines.launch

class TJQXBActivityModel(application: Application) : CoreModel(application) {
    /**
     * Created on first use from the shared Retrofit client instance.
     */
    private val shareApi: ShareApi by lazy {
        RetrofitClient.getInstance().create(ShareApi::class.java)
    }

    fun shareApply(listener: (ShareApplyData) -> Unit) {
        showLoading()

        viewModelScope.launch {
            get(
                {
                    shareApi.shareApply(2)
                }, {
                    listener(it)
                }, complete = {
                    hideLoading()
                }
            )
        }
    }
}
