/*
 * Saves a bitmap on the IO dispatcher via the savePicture extension, then posts the returned path
 * to complete on the main thread.
 */
package com.welvalor.wrongbook.camera.paper.crop

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.extension.savePicture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    fun savePicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val path = bitmap.savePicture()
            // LiveData.value may only be set from the main thread.
            launch(Dispatchers.Main) { complete.value = path }
        }
    }

    val complete = MutableLiveData<String>()
}
