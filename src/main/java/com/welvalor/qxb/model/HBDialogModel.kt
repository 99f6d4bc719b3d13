/*
 * Holds a dialog countdown value and lowers it by one, one second after each call, posting from a
 * background coroutine.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HBDialogModel(application: Application) : CoreModel(application) {

    val countdown : MutableLiveData<Int> = MutableLiveData()

    /**
     * Ticks once per call: startCountdown(5) posts 4 after one second, and further ticks need
     * another call.
     */
    fun startCountdown(count : Int) {
        viewModelScope.launch (Dispatchers.IO){
            delay(1000)
            countdown.postValue(count - 1)
        }
    }

}
