package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.Delete

import kotlinx.coroutines.launch

/**
 * Holds the subject being edited and posts true to a LiveData once a rename or delete request
 * reports success.
 */
class EditActivity3Model(application: Application) : CoreModel(application) {
    private val api by lazy {
        RetrofitClient.getInstance().create(MineApi::class.java)
    }
    /**
     * subjectId must be set before either request, since both send it; an empty id is sent as it
     * is.
     */
    var subjectId = ""
    var subjectName = ""

    val changeName = MutableLiveData<Boolean>()
    val deleteSubject = MutableLiveData<Boolean>()

    fun changeName(name: String) {
        // The new name is stored before the request is sent, so subjectName changes even if the
        // rename does not succeed.
        subjectName = name
        viewModelScope.launch {
            update(
                api = { api.updateSubject(subjectId, subjectName) },
                success = {
                    changeName.value = true
                }
            )
        }
    }

    fun deleteSubject() {
        // Unlike renaming, deleting shows a loading state, which is hidden in the complete
        // callback handed to update.
        showLoading()
        viewModelScope.launch {
            // The single id is wrapped in a one-element list for the Delete request.
            update(
                api = { api.deleteSubject(Delete(arrayListOf(subjectId))) },
                success = {
                    deleteSubject.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }
}
