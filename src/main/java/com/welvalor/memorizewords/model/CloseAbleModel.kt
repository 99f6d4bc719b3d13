/*
 * Sets close to true once the given delay has passed; the wait runs in viewModelScope, so clearing
 * the model cancels it.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CloseAbleModel(application: Application) : BaseModel(application) {
    val close = MutableLiveData<Boolean>()

    fun close(timeMillis: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            // LiveData.setValue must run on the main thread, so the write moves from the IO
            // dispatcher to Main.
            launch(Dispatchers.Main) {
                close.value = true
            }
        }
    }
}
