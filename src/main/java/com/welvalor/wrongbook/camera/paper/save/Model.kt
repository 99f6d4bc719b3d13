/*
 * Holds the subject list for the save screen and a default choice. getSubject copies the cached
 * user subjects into the list on an IO coroutine, then switches to the main thread. There it
 * selects the first entry, publishing its des through LiveData and keeping its id.
 */
package com.welvalor.wrongbook.camera.paper.save

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    private val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }
    val subjects = ArrayList<Content>()
    val subject = MutableLiveData<String>()
    var subjectId = ""

    fun getSubject() {
        viewModelScope.launch(Dispatchers.IO) {
            // When userSubject is null, nothing is added.
            userSubject?.let {
                subjects.addAll(it.contents)
            }
            // LiveData.value must be set on the main thread, hence the switch from the IO
            // dispatcher.
            launch(Dispatchers.Main) {
                // With an empty list, subjectId and the LiveData keep their previous values.
                if (subjects.isNotEmpty()) {
                    val content = subjects[0]
                    subjectId = content.id
                    subject.value = content.des
                }
            }
        }
    }
}
