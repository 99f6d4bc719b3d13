/*
 * Backs a subject edit screen by holding the current subject's id and name, sending rename and
 * delete requests through a lazily built Api, and setting a LiveData flag to true when a request
 * succeeds. Callers set subjectId before calling changeName or deleteSubject, because both
 * requests read it.
 */
package com.welvalor.wrongbook.mine.subject.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.Delete
import com.welvalor.wrongbook.mine.api.Api
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy {
        RetrofitClient.instance.create(Api::class.java)
    }

    val changeName = MutableLiveData<Boolean>()

    fun changeName(name: String) {
        // The field takes the new name before the request is sent, so it keeps that name even if
        // the update fails.
        subjectName = name
        viewModelScope.launch {
            update(
                { api.updateSubject(subjectId, subjectName) },
                {
                    changeName.value = true
                }
            )
        }
    }


    val deleteSubject = MutableLiveData<Boolean>()

    fun deleteSubject() {
        // The loading indicator shown here is hidden only by the complete callback passed to
        // update.
        showLoading()
        viewModelScope.launch {
            update(
                { api.deleteSubject(Delete(arrayListOf(subjectId))) },
                {
                    // Only the success callback sets this flag, and it only ever sets true.
                    deleteSubject.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }


    var subjectName = ""
    var subjectId = ""
}
