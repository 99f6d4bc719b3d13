/*
 * Loads the user's subjects into a list, marks the one whose id matches subjectId as selected,
 * then signals completion through contentSuccess.
 */
package com.welvalor.wrongbook.recommend.dialog.subject

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.SubjectModel
import com.welvalor.wrongbook.core.model.userSubject
import java.util.ArrayList

class Model(application: Application) : SubjectModel(application) {

    val content = ArrayList<Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    var subjectId = ""

    fun getSubject() {
        content.clear()
        // If userSubject or its contents is null, the list stays empty but success is still
        // signalled.
        userSubject?.contents?.forEach {
            content.add(it.apply {
                selected = subjectId == id
            })
        }
        contentSuccess.value = true
    }
}
