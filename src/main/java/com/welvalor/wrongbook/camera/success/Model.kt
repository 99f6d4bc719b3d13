/*
 * View model that fetches a Boolean from the camera welfare endpoint and hands it to a callback.
 */
package com.welvalor.wrongbook.camera.success

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    private val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    fun getCameraWelfare(listener: (Boolean) -> Unit) {
        // Runs in viewModelScope, so the request is cancelled once this model is cleared.
        viewModelScope.launch {
            get({ api.getCameraFiveWelfare() }) {
                listener(it)
            }
        }
    }
}
