/*
 * Backs an edit screen for one source label: callers set id, parentId, alias and content, then
 * call change, checkDelete or delete. Each call launches a request on viewModelScope through the
 * Api, and results reach the screen only as LiveData flags set in the callback passed to the
 * update or get helper. Observers watch change, checkDelete and delete rather than return values.
 */
package com.welvalor.wrongbook.camera.source.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.core.base.Model as Base
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.SourceLabel
import kotlinx.coroutines.launch

class Model(application: Application) : Base(application) {
    /**
     * Built on first use, so the Retrofit client is untouched until a request runs.
     */
    private val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    var title = ""
    var id = ""
    var parentId = ""
    var alias = ""
    var content = ""
    val change = MutableLiveData<Boolean>()
    val checkDelete = MutableLiveData<Boolean>()
    val delete = MutableLiveData<Boolean>()

    fun change() {
        viewModelScope.launch {
            update({
                // Edits reuse the add endpoint with the current id; title is not sent and the
                // second argument is always null.
                api.addSourceLabel(SourceLabel(id, null, content, parentId, alias))
            }, {
                change.value = true
            })
        }
    }

    fun checkDelete() {
        viewModelScope.launch {
            get({
                api.checkDeleteSourceLabel(id)
            }, {
                // The label may only be deleted when nothing references it
                checkDelete.value = it.isEmpty()
            })
        }
    }

    fun delete() {
        viewModelScope.launch {
            update({
                api.deleteSourceLabel(id)
            }, {
                delete.value = true
            })
        }
    }
}
