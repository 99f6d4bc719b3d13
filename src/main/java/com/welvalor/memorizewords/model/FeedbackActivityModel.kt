/*
 * Submits feedback text and a contact string through MineApi on the view model's coroutine scope.
 * Loading is shown before launch and hidden from the complete callback passed to update. A success
 * sets the feedback LiveData to true for observers.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.api.MineApi
import com.welvalor.memorizewords.network.RetrofitClient
import com.welvalor.memorizewords.network.update
import kotlinx.coroutines.launch

class FeedbackActivityModel(application: Application) : BaseModel(application) {
    private val api by lazy { RetrofitClient.instance.create(MineApi::class.java) }
    val feedback = MutableLiveData<Boolean>()

    fun feedback(content: String, contact: String) {
        showLoading()
        viewModelScope.launch {
            // The error handler is left at its default.
            update({
                api.feedback(content, contact)
            }, {
                // Only the success path writes this value; this class never sets it to false.
                feedback.value = true
            }, complete = {
                hideLoading()
            })
        }
    }
}
