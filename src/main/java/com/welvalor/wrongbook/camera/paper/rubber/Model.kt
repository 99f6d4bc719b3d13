/*
 * Saves an edited bitmap off the main thread and publishes the result through complete.
 */
package com.welvalor.wrongbook.camera.paper.rubber

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.extension.savePicture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.welvalor.wrongbook.core.base.Model as BaseModel

class Model(application: Application) : BaseModel(application) {
    val complete = MutableLiveData<String>()
    var picture = ""
    fun savePicture(bitmap: Bitmap) {
        // The save runs on the IO dispatcher. The nested launch switches back to Main, because
        // LiveData.value may only be set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // This local picture shadows the property, so the result reaches observers only
            // through complete.
            val picture = bitmap.savePicture()
            launch(Dispatchers.Main) {
                complete.value = picture
            }
        }
    }
}
