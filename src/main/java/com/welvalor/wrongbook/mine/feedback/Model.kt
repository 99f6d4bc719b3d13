/*
 * Sends feedback to the server through the Retrofit Api and reports the result to the activity
 * through the feedback LiveData. The request is wrapped in the base model's loading indicator.
 */
package com.welvalor.wrongbook.mine.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.mine.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    val feedback = MutableLiveData<Boolean>()
    fun feedback(content: String, contact: String) {
        showLoading()
        viewModelScope.launch {
            // The second block sets feedback to true for the observing activity; the trailing
            // block calls hideLoading to pair with showLoading above.
            update({
                api.feedback(content, contact)
            }, {
                feedback.value = true
            }) {
                hideLoading()
            }
        }
    }
}
