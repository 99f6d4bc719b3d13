/*
 * Shows a loading indicator, asks CoreApi.nonMember for a Boolean result, hides the indicator and
 * passes that Boolean to the caller's listener; wordPath is a plain field callers set.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class DetailActivity2Model(application: Application) : CoreModel(application) {

    var wordPath = ""

    /**
     * Built on first use, so the Retrofit service is created only once check runs.
     */
    private val api by lazy {
        RetrofitClient.getInstance().create(CoreApi::class.java)
    }

    fun check(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                api.nonMember(0)
            }, {
                // Hides the loading indicator shown above before the listener sees the result.
                hideLoading()
                listener.invoke(it)
            })
        }
    }
}
