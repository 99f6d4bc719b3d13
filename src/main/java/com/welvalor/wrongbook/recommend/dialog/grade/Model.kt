/*
 * Builds the grade groups the dialog shows from the user's grade data and signals completion
 * through contentSuccess. That signal is set even when no grade data exists, which leaves the list
 * empty.
 */
package com.welvalor.wrongbook.recommend.dialog.grade

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.wrongbook.core.model.SubjectModel
import com.welvalor.wrongbook.core.model.getUserGrade
import com.welvalor.wrongbook.recommend.dialog.grade.adapter.bean.Content

class Model(application: Application) : SubjectModel(application) {

    var gradeId = ""

    val content = ArrayList<Content>()
    val contentSuccess = MutableLiveData<Boolean>()

    fun getGrade() {
        // Cleared first so repeated calls do not duplicate groups.
        content.clear()
        getUserGrade()?.run {
            contents?.forEach {
                val des = it.des
                val contents = ArrayList<com.welvalor.wrongbook.core.bean.Content>()
                it.childs?.forEach { content ->
                    content.isSelected = gradeId == content.id
                    contents.add(content)
                }
                if (contents.isNotEmpty()) {
                    // The adult group drops its last entry
                    if (des == "成人") {
                        contents.removeLast()
                    }
                    this@Model.content.add(Content(des, contents))
                }
            }
        }
        contentSuccess.value = true
    }
}
