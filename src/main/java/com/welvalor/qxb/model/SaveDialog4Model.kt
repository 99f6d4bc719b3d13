/*
 * Loads the user's stored subjects into a list on an IO thread, then on the main thread picks the
 * first one as the default and publishes its id and description for observers.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.getUserSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveDialog4Model(application: Application) : CoreModel(application) {
    //主题
    val subjects = arrayListOf<Content>()
    val subject = MutableLiveData<String>()
    var subjectId = ""

    /**
     * 获取主题
     */
    fun getSubject() {
        viewModelScope.launch(Dispatchers.IO) {
            getUserSubject()?.let {
                // addAll appends, so a second call keeps earlier entries and index 0 stays the
                // first subject loaded.
                subjects.addAll(it.contents)
            }
            launch(Dispatchers.Main) {
                // If no subjects were found, subject and subjectId keep their previous values.
                if (subjects.isNotEmpty()) {
                    subjects[0].let {
                        subjectId = it.id
                        subject.value = it.des
                    }
                }
            }
        }
    }
}
