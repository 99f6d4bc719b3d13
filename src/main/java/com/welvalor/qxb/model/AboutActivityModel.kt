/*
 * Sets the log LiveData to true three seconds after log() is called. The wait runs in
 * viewModelScope, so it is cancelled if the model is cleared first.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AboutActivityModel(application: Application) : CoreModel(application) {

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
