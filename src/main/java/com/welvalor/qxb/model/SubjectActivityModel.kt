/*
 * Builds a subject list from the stored user subjects and adds new subjects through the camera
 * API. getSubject fills all with the selected subjects (or every subject when allSubject is true),
 * appends a trailing entry and sets allSuccess. addSubject sends the request and, on success,
 * appends the returned subject to the stored list before setting addSubject.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Subject
import com.welvalor.qxb.extension.subjectIcon
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.AddSubject2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubjectActivityModel(application: Application) : CoreModel(application) {
    private val api: CameraApi by lazy {
        RetrofitClient.instance.create(CameraApi::class.java)
    }

    var camera = false
    var allSubject = false
    var id = ""
    var des = ""
    var allSize = 0
    val all = arrayListOf<Content>()
    val allSuccess = MutableLiveData<Boolean>()
    val addSubject = MutableLiveData<Boolean>()

    fun getSubject() {
        viewModelScope.launch {
            all.clear()
            userSubject?.contents?.forEach {
                if (it.isSelected || allSubject) {
                    // An entry passes the filter by its old selection, then stays selected only if
                    // its id equals id.
                    it.isSelected = id == it.id
                    all.add(it)
                }
            }
            // Trailing entry used as the "add" button
            all.add(Content("", 0, "添加", "", false, false))
            // Counts the trailing entry too, so three matching subjects give 4.
            allSize = all.size
            launch(Dispatchers.Main) {
                allSuccess.value = true
            }
        }
    }

    fun addSubject(request: AddSubject2) {
        viewModelScope.launch {
            get({ api.addSubject(request) }, { response ->
                userSubject?.contents?.let {
                    // The new subject is stored only when the list is an ArrayList; addSubject is
                    // set true either way.
                    if (it is ArrayList<Content>) {
                        it.add(Content(response.subjectId ?: "", "".subjectIcon(), request.subjectName, "0", true, true))
                        userSubject = Subject(it)
                    }
                }
                addSubject.value = true
            })
        }
    }
}
