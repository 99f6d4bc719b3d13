/*
 * View model whose log() waits three seconds in viewModelScope, then sets the log LiveData to true
 * on the main dispatcher; the wait is dropped if the scope is cleared first.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AboutActivityModel(application: Application) : BaseModel(application) {
    val log = MutableLiveData<Boolean>()

    fun log() {
        viewModelScope.launch {
            delay(3000)
            launch(Dispatchers.Main) {
                log.value = true
            }
        }
    }
}
