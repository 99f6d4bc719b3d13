/*
 * A view model that fetches items of the chosen type into a shared in-memory list and reports
 * loads, edits and deletes through LiveData flags. Each operation shows loading and launches a
 * coroutine in viewModelScope. Inside the callback passed to get or update, it sets its flag and
 * hides loading. A delete then reloads the list, so type must still be set at that point.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.EditMaterial
import com.welvalor.qxb.request.Ids
import kotlinx.coroutines.launch

class MaterialActivityModel(application: Application) : CoreModel(application) {

    /**
     * Set before loadMaterial. It selects the request.
     */
    var type = 0

    private val api by lazy { RetrofitClient.instance.create(BookApi::class.java) }

    val material: ArrayList<Content> = arrayListOf()
    val materialSuccess = MutableLiveData<Boolean>()

    /**
     * 加载教材
     */
    fun loadMaterial() {
        showLoading()
        viewModelScope.launch {
            get({ api.getMaterial(type) }, {
                // Cleared before refilling so that repeated loads replace entries rather than
                // append them. Observers should read the list once materialSuccess fires.
                material.clear()
                for (item in it) {
                    // Null fields become empty strings, and isUpdate is true only when the value
                    // is 1. The two labels are joined with a comma, so the labels "A" and null
                    // give "A,".
                    material.add(
                        Content(
                            item.id ?: "",
                            des = item.materialName ?: "",
                            isUpdate = item.isUpdate == 1,
                            expandDes = "${item.materialLabel1 ?: ""},${item.materialLabel2 ?: ""}"
                        )
                    )
                }
                materialSuccess.value = true
                hideLoading()
            })
        }
    }

    val editMaterial = MutableLiveData<Boolean>()

    fun editMaterial(material: EditMaterial) {
        showLoading()
        viewModelScope.launch {
            update({ api.editMaterial(material) }, {
                editMaterial.value = true
                hideLoading()
            })
        }
    }

    val delete = MutableLiveData<Boolean>()
    fun delete(id: String) {
        showLoading()
        viewModelScope.launch {
            // The single id is wrapped in a one-element list.
            update({ api.deleteMaterial(Ids(arrayListOf(id))) }, {
                delete.value = true
                hideLoading()
                // Reloads with the current type so the list reflects the deletion. This also sets
                // materialSuccess again.
                loadMaterial()
            })
        }
    }
}
