/*
 * Tells a dialog to close after a delay by setting the dismiss LiveData to true.
 */
package com.welvalor.memorizewords.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HelpDialogModel(application: Application) : BaseModel(application) {
    val dismiss = MutableLiveData<Boolean>()
    fun startDismiss(timeMillis: Long) {
        // Tied to viewModelScope, so clearing the model cancels the wait and dismiss is never set.
        viewModelScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            // Setting LiveData.value directly must be done on the main thread.
            launch(Dispatchers.Main) {
                dismiss.value = true
            }
        }
    }
}
