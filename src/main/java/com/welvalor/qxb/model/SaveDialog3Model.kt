/*
 * Fills subjects from the stored user subjects off the main thread, then selects the first one as
 * default, posting its des to subject and keeping its id in subjectId.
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

class SaveDialog3Model(application: Application) : CoreModel(application) {

    val subjects = arrayListOf<Content>()
    val subject = MutableLiveData<String>()
    var subjectId = ""

    fun getSubject_2() {
        viewModelScope.launch(Dispatchers.IO) {
            // Appends without clearing first, and adds nothing when userSubject is null.
            userSubject?.run { subjects.addAll(contents) }
            launch(Dispatchers.Main) {
                // With no stored subjects, subjectId and subject are left unchanged.
                if (subjects.isNotEmpty()) {
                    subjectId = subjects[0].id
                    subject.value = subjects[0].des
                }
            }
        }
    }
}
