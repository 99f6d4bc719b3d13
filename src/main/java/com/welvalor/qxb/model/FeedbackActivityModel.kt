/*
 * Submits feedback text and a contact string through MineApi, wrapping the call in the shared
 * update helper: loading is shown before the launch and hidden in the helper's complete callback.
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

class FeedbackActivityModel (application: Application) : CoreModel(application) {

    private val api: MineApi by lazy {
        RetrofitClient.instance.create(MineApi::class.java)
    }

    /**
     * Only ever set to true here, in the success callback, so observers never receive false from
     * this class.
     */
    val feedback = MutableLiveData<Boolean>()

    fun feedback(content: String, contact: String) {
        showLoading()
        viewModelScope.launch {
            update({ api.feedback(content, contact) }, {
                feedback.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

}
