/*
 * Sends the unsubscribe request and reports success through LiveData; showLoading runs before the
 * coroutine starts, and hideLoading is passed to update as its finish step.
 */
package com.welvalor.wrongbook.mine.detail.unsubscribe

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }
    /**
     * Only ever set to true, so observers react to any emission rather than to its value.
     */
    val unsubscribe = MutableLiveData<Boolean>()

    fun unsubscribeUser() {
        showLoading()
        viewModelScope.launch {
            update(
                response = { api.unsubscribeUser() },
                success = { unsubscribe.value = true },
                finish = { hideLoading() }
            )
        }
    }
}
