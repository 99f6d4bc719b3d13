/*
 * Loads, adds and deletes materials of the current type through a lazily created API client, and
 * reports each outcome through its own LiveData flag. Fetched materials become entries of the
 * shared all list, which gets an extra trailing entry. A deletion ends by reloading the list, so
 * observers of allSuccess also see the list after a delete.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.Ids
import com.welvalor.qxb.request.Material
import kotlinx.coroutines.launch

class MoreActivity2Model(application: Application) : CoreModel(application) {
    /**
     * The client is built on the first request, not when the model is created.
     */
    private val coreApi: CoreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }
    /**
     * Both the fetch and the add send this value, so it must be set before either call.
     */
    var type: Int = 0
    var title: String = ""
    var id: String = ""
    var des: String = ""

    val all = ArrayList<Content>()
    val allSuccess = MutableLiveData<Boolean>()
    fun getMaterial() {
        showLoading()
        viewModelScope.launch {
            get({ coreApi.getMaterial(type) }, {
                // The list is cleared first so a reload after a delete does not append duplicates.
                all.clear()
                for (content in it) {
                    // Labels join with a comma even when missing: "A" and null give expandDes "A,".
                    // The entry's isUpdate is true only when the material's is 1.
                    all.add(
                        Content(id = content.id ?: "",
                            des = content.materialName ?: "",
                            isSelected = false,
                            isUpdate = content.isUpdate == 1,
                            expandDes = "${content.materialLabel1 ?: ""},${content.materialLabel2 ?: ""}"))
                }
                // Only the first fetched material starts selected; with no materials, only the
                // unselected trailing entry remains.
                if (all.isNotEmpty()) {
                    all[0].isSelected = true
                }
                // Trailing entry used as the "add" button
                all.add(Content(id = "", des = "添加", isSelected = false))
                allSuccess.value = true
                hideLoading()
            })
        }
    }

    val addSuccess = MutableLiveData<Boolean>()
    fun addMaterial(name: String) {
        showLoading()
        viewModelScope.launch {
            update({
                coreApi.addMaterial(
                    Material(materialType = type, materialName = name, materialLabel1 = "", materialLabel2 = ""))
            }, {
                addSuccess.value = true
                hideLoading()
            })
        }
    }

    val delete = MutableLiveData<Boolean>()
    fun delete(id: String) {
        showLoading()
        viewModelScope.launch {
            update({ coreApi.deleteMaterial(Ids(ids = arrayListOf(id))) }, {
                delete.value = true
                hideLoading()
                // The list is reloaded after hideLoading, and getMaterial shows loading again.
                getMaterial()
            })
        }
    }

    var allSize = 0
    var allSubject = false
    var camera = false
}
