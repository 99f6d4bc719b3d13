/*
 * Shared ViewModel base that lets screens toggle a loading dialog and get a delayed signal through
 * LiveData.
 */
package com.welvalor.qxb.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class CoreModel(application: Application) : AndroidViewModel(application) {

    /**
     * 是否显示等待框
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * 开启延时任务
     */
    val timer = MutableLiveData<Boolean>()


    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /**
     * Each call starts its own coroutine, cancelled if the model is cleared; the value is set on
     * Main because LiveData.value must be set on the main thread, and only true is ever set.
     */
    fun startTimer(timeMillis: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            delay(timeMillis)
            launch(Dispatchers.Main) {
                timer.value = true
            }
        }
    }
}
