/*
 * View model that sets the log flag to true three seconds after log() is called.
 */
package com.welvalor.wrongbook.mine.about

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.welvalor.wrongbook.core.base.Model as BaseModel

class Model(application: Application) : BaseModel(application) {

	val log = MutableLiveData<Boolean>()

	fun log() {
		viewModelScope.launch {
			// The wait runs in viewModelScope, so clearing the view model before it ends cancels
			// it and leaves the flag unset.
			delay(3000L)
			launch(Dispatchers.Main) {
				log.value = true
			}
		}
	}

}
