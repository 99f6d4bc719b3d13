/*
 * Adds a user-named subject through the Retrofit Api and mirrors it in the cached userSubject
 * list. addSubject launches in viewModelScope and hands the api call plus a result block to get.
 * That block appends a Content built from the returned subject id and the request name, reassigns
 * userSubject, then sets the addSubject LiveData to true.
 */
package com.welvalor.wrongbook.camera.subject.dialog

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
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    val addSubject = MutableLiveData<Boolean>()

    /**
     * Built on first use from the shared RetrofitClient instance.
     */
    private val api by lazy {
        RetrofitClient.instance.create(Api::class.java)
    }

    fun addSubject(request: AddSubject) {
        viewModelScope.launch {
            get({ api.addSubject(request) }) { subject ->
                // Append the new subject to the cached user subjects
                userSubject.also { current ->
                    current?.contents?.also { contents ->
                        if (contents is ArrayList) {
                            // Only an ArrayList is extended; any other list type leaves the cache
                            // as it is, but addSubject still becomes true. A null subjectId
                            // becomes an empty string.
                            contents.add(Content(
                                subject.subjectId ?: "",
                                subjectIcon(""),
                                request.subjectName,
                                "0",
                                true,
                                false
                            ))
                            Subject(contents).also { userSubject = it }
                        }
                    }
                }
                addSubject.value = true
            }
        }
    }
}
