/*
 * Shared ViewModel read by the activity, fragment and dialog bases. loading must be set on the
 * main thread, and timer emits true once per startTimer call after the delay.
 */
package com.welvalor.wrongbook.core.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class Model(application: Application) : AndroidViewModel(application) {
    val loading = MutableLiveData<Boolean>()

    fun showLoading() {
        loading.value = true;
    }

    fun hideLoading() {
        loading.value = false
    }

    val timer = MutableLiveData<Boolean>()

    fun startTimer(timeMillis: Long) {
        // The delay runs on IO and the value is set from Main, as setValue requires; clearing the
        // model cancels the job.
        viewModelScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            launch(Dispatchers.Main) {
                timer.value = true
            }
        }
    }
}
