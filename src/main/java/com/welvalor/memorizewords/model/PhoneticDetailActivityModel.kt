/*
 * Waits 1.2 seconds on the IO dispatcher, then publishes a decremented count through the sound
 * LiveData; the launched job is stored in soundJob.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PhoneticDetailActivityModel(application: Application) : BaseModel(application) {

    val sound = MutableLiveData<Int>()
    var soundUrl: String = ""
    var soundJob: Job? = null

    fun repeatSound(count: Int = 1) {
        soundJob = viewModelScope.launch(Dispatchers.IO) {
            delay(1200)
            launch(Dispatchers.Main) {
                // The value setter must run on the main thread, hence the switch; count 3 posts 2,
                // and the default count posts 0.
                sound.value = count - 1
            }
        }
    }
}
