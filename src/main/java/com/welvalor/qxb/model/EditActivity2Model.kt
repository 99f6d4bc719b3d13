/*
 * Holds one source label's fields and runs three network actions on them in viewModelScope: save,
 * delete check and delete. Each action reports through its own LiveData, and the fields must be
 * set first.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.SourceLabel
import kotlinx.coroutines.launch

class EditActivity2Model(application: Application) : CoreModel(application) {

    val coreApi: CoreApi by lazy {
        RetrofitClient.getInstance().create(CoreApi::class.java)
    }

    private val cameraApi: CameraApi by lazy {
        RetrofitClient.getInstance().create(CameraApi::class.java)
    }

    /**
     * Every request reads these values when it is built, so callers must set them before calling
     * any action.
     */
    var title = ""
    var id = ""
    var parentId = ""
    var alias = ""
    var content = ""

    val change = MutableLiveData<Boolean>()
    /**
     * Sends content, parentId and alias under id, with null in the second slot; only success sets
     * change to true.
     */
    fun change() {
        viewModelScope.launch {
            update(
                api = { coreApi.addSourceLabel(SourceLabel(id, null, content, parentId, alias)) },
                success = { change.value = true }
            )
        }
    }

    val checkDelete = MutableLiveData<Boolean>()
    /**
     * Posts true for empty returned data and false otherwise, so observers must read the value.
     */
    fun checkDelete() {
        viewModelScope.launch {
            get(
                api = { cameraApi.checkDeleteSourceLabel(id) },
                success = { data -> checkDelete.value = data.isEmpty() }
            )
        }

    }

    val delete = MutableLiveData<Boolean>()
    /**
     * Deletes by id alone.
     */
    fun delete() {
        viewModelScope.launch {
            update(
                api = { cameraApi.deleteSourceLabel(id) },
                success = { delete.value = true }
            )
        }
    }

}
