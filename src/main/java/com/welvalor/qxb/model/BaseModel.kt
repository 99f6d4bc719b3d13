/*
 * Gives observers a close signal that is set to true after a requested delay.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BaseModel(application: Application) : CoreModel(application) {

    val close = MutableLiveData<Boolean>()

    fun close(timeMillis: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            // The value is set on the main dispatcher because setting a LiveData value this way
            // must run on the main thread.
            launch(Dispatchers.Main) { close.value = true }
        }
    }
}
