/*
 * Requests the "book_type" dictionary list through coreApi in the view model's coroutine scope,
 * shows the loading indicator for the duration of the request, and passes the resulting list to
 * the caller's listener.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.welvalor.memorizewords.network.get
import com.welvalor.memorizewords.response.DictDataSelectListBean
import kotlinx.coroutines.launch

class SelectTeachingMaterialActivityModel(application: Application) : BaseModel(application) {
    fun dictDataSelectList(listener: (ArrayList<DictDataSelectListBean>) -> Unit) {
        // Called before launching so the indicator is already up when the request starts; the
        // completion block below is what hides it.
        showLoading()

        viewModelScope.launch {
            // The error handler keeps its default; the trailing lambda runs on completion
            get(
                {
                    coreApi.dictDataSelectList("book_type")
                },
                {
                    listener.invoke(it)
                }
            ) {
                hideLoading()
            }
        }
    }
}
