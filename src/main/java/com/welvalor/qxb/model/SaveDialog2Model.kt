/*
 * Loads the stored user subjects into subjects on the IO dispatcher, then on the main thread picks
 * the first entry as the default, exposing its des via subject and its id via subjectId.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveDialog2Model(application: Application) : CoreModel(application) {

    val subjects = arrayListOf<Content>()
    val subject = MutableLiveData<String>()
    var subjectId = ""

    fun getSubject_2() {
        viewModelScope.launch(Dispatchers.IO) {
            // Appends without clearing the list first; nothing is added when userSubject is null.
            userSubject?.run { subjects.addAll(contents) }
            // LiveData.value must be set on the main thread.
            launch(Dispatchers.Main) {
                if (subjects.isNotEmpty()) {
                    subjectId = subjects[0].id
                    subject.value = subjects[0].des
                }
            }
        }
    }
}
