/*
 * Saves a Bitmap on the IO dispatcher through the savePicture extension, then posts the returned
 * string to observers of complete on the main thread.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.savePicture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CropActivityModel(application: Application) : CoreModel(application) {

    val complete = MutableLiveData<String>()

    fun savePicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val image = bitmap.savePicture()
            // LiveData.value must be set on the main thread, so the result is handed back from IO.
            launch(Dispatchers.Main) {
                complete.value = image
            }
        }
    }
}
