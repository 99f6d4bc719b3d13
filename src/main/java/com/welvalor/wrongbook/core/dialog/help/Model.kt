/*
 * Signals, after a requested delay, that the help dialog should close, through a LiveData that
 * HelpDialog observes.
 */
package com.welvalor.wrongbook.core.dialog.help

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val dismiss = MutableLiveData<Boolean>()


    fun startDismiss(timeMillis: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            // LiveData.value may only be set on the main thread, so the delay runs on IO and the
            // assignment switches to Main.
            launch(Dispatchers.Main) { dismiss.value = true }
        }
    }
}
