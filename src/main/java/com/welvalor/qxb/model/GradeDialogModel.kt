/*
 * Builds grouped grade options from the stored userGrade list, marks the child whose id equals
 * gradeId as selected, and then signals contentSuccess.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content11
import com.welvalor.qxb.mmkv.userGrade

class GradeDialogModel(application: Application) : SubjectModel(application) {

    val content = ArrayList<Content11>()

    val contentSuccess = MutableLiveData<Boolean>()

    var gradeId = ""

    fun getGrade() {
        content.clear()
        userGrade?.forEach {
            val des = it.des
            val list = arrayListOf<Content>()
            it.childs?.forEach { i ->
                i.isSelected = gradeId == i.id
                list.add(i)
            }
            if (list.isNotEmpty()) {
                // Groups with no children are skipped; for the "成人" group the last child is
                // removed before adding.
                if (des == "成人")
                    list.removeLast()
                content.add(Content11(des, list))
            }
        }
        // Set even when userGrade is null, which leaves content empty.
        contentSuccess.value = true
    }
}
