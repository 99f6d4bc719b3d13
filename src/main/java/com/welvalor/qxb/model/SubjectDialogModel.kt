/*
 * Rebuilds content from the stored user subjects, marking only entries whose id equals subjectId
 * as selected, then sets contentSuccess.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userSubject

class SubjectDialogModel(application: Application) : SubjectModel(application) {
    val content = arrayListOf<Content>()
    var subjectId = ""
    val contentSuccess = MutableLiveData<Boolean>()

    fun getSubject() {
        content.clear()
        userSubject?.contents?.forEach {
            content.add(it.apply { isSelected = subjectId == it.id })
        }
        // Set synchronously, so getSubject must be called on the main thread.
        contentSuccess.value = true
    }
}
