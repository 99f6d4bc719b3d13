/*
 * Sends a name change to the server and, in the success callback, stores the name locally and
 * posts true to changeName, showing loading until the call finishes.
 */
package com.welvalor.wrongbook.mine.detail.edit.name

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.setUserName
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.request.UpdateUser
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    private val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    /**
     * This class only ever posts true to it.
     */
    val changeName = MutableLiveData<Boolean>()

    fun changeName(request: String) {
        // Loading starts before the launch and is hidden by the finally block passed to update.
        showLoading()
        viewModelScope.launch {
            update({
                api.changeName(UpdateUser(name = request))
            }, {
                setUserName(request)
                changeName.value = true
            }, finally = {
                hideLoading()
            })
        }
    }
}
