/*
 * Builds the subject list offered for picking and adds new subjects through the network API.
 * getSubject rebuilds all from the shared userSubject, marks as selected only entries whose id
 * equals id, appends an add entry and posts allSuccess. addSubject sends the request, appends the
 * returned subject to userSubject's contents when that list is an ArrayList, and posts addSubject
 * so the screen can rebuild the list. id and des hold the current pick.
 */
package com.welvalor.wrongbook.camera.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.camera.subject.dialog.request.AddSubject
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Subject
import com.welvalor.wrongbook.core.common.subjectIcon
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    private val api by lazy {
        RetrofitClient.instance.create(Api::class.java)
    }
    /**
     * When true, every subject in userSubject is listed, not only those already selected.
     */
    var allSubject = false
    var camera = false
    var id = ""
    var des = ""
    var allSize = 0
    val all = ArrayList<Content>()
    val allSuccess = MutableLiveData<Boolean>()
    val addSubject = MutableLiveData<Boolean>()

    fun getSubject() {
        viewModelScope.launch {
            all.clear()
            userSubject?.contents?.forEach {
                // With allSubject false only already-selected entries are kept, and each is then
                // reselected by comparing with id, so a listed entry can end up unselected.
                if (it.isSelected || allSubject) {
                    it.isSelected = it.id == id
                    all.add(it)
                }
            }
            // The trailing entry with des "添加" serves as the add button; allSize counts it too.
            all.add(
                Content("", 0, "添加", "", false, false)
            )
            allSize = all.size
            // LiveData.value may only be set on the main thread, hence the Main dispatcher.
            launch(Dispatchers.Main) {
                allSuccess.value = true
            }
        }
    }

    fun addSubject(request: AddSubject) {
        viewModelScope.launch {
            get({
                api.addSubject(request)
            }) { response ->
                userSubject?.contents?.let { contents ->
                    if (contents is ArrayList) {
                        contents.add(
                            Content(response.subjectId.orEmpty(), subjectIcon(""), request.subjectName, "0", true, true)
                        )
                        // Wraps the same, now longer, list in a new Subject and assigns it back to
                        // userSubject.
                        userSubject = Subject(contents)
                    }
                }
                addSubject.value = true
            }
        }
    }
}
