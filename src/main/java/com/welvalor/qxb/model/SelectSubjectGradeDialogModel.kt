/*
 * Builds the grade and subject choice lists for a selection dialog and picks a starting choice in
 * each. getContent shows loading, then on the IO dispatcher reads the stored user grades and
 * subjects and filters them into grade and subject. It resolves gradeSelected and subjectSelected
 * from the incoming gradeId and subjectId, or falls back to the first entries. Last, it posts true
 * to refresh on the main thread and hides loading. Callers set gradeId and subjectId before
 * getContent and read the lists after refresh fires.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.mmkv.getUserGrade
import com.welvalor.qxb.mmkv.getUserSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectSubjectGradeDialogModel(application: Application) : SubjectModel(application) {

    /**
     * 入参
     */
    var gradeId = ""

    val grade = ArrayList<Content>()//年级
    /**
     * Holds a child of a grade group, not a group itself; the group that contains it gets
     * isSelected set instead.
     */
    var gradeSelected: Content? = null

    var subjectId = ""
    val subject = ArrayList<Content>()//科目
    var subjectSelected: Content? = null

    val refresh = MutableLiveData<Boolean>()

    fun getContent() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // 年级
            grade.clear()
            getUserGrade()?.let { list ->
                list.forEach {
                    if (Global.isPrimarySchool(it.id)) {
                        // 小学去掉前四个子项
                        val content = it.childs
                        // The children list is trimmed in place only when it is an ArrayList with
                        // at least four entries, so six children leave the last two.
                        if (null != content && content is ArrayList<Content> && content.size >= 4) {
                            content.removeAt(0)
                            content.removeAt(0)
                            content.removeAt(0)
                            content.removeAt(0)
                        }
                    }
                    // 不显示成人教育
                    if (!Global.isAdultEducationId(it.id)) {
                        grade.add(it)
                    }
                }
            }
            if (grade.isNotEmpty()) {
                //获取选中项
                if (gradeId.isNotEmpty()) {
                    // Every group is scanned with no early exit, so if gradeId matches children in
                    // several groups, each of those groups is flagged and the last match is kept.
                    for (tOuter in grade) {
                        tOuter.childs?.forEach {
                            if (gradeId == it.id) {
                                gradeSelected = it//记录选中
                                tOuter.isSelected = true
                            }
                        }
                    }
                }
                // Fallback when gradeId is empty or unmatched: the first group is flagged and its
                // first child becomes both the selection and the new gradeId; if that group has no
                // children, gradeSelected stays null.
                if (gradeSelected == null) {
                    grade[0].also { content ->
                        content.isSelected = true
                        content.childs?.let {
                            if (it.isNotEmpty()) {
                                gradeId = it[0].id
                                gradeSelected = it[0]
                            }
                        }
                    }
                }
            }
            //科目
            subject.clear()
            getUserSubject()?.let {
                it.contents?.forEach { content ->
                    if (content.des == "语文" || content.des == "数学" ||
                        content.des == "英语" || content.des == "物理" ||
                        content.des == "化学" || content.des == "生物" ||
                        content.des == "政治" || content.des == "历史" ||
                        content.des == "地理"
                    ) {
                        // Only contents whose des equals one of these nine names are kept, in
                        // their stored order.
                        subject.add(content)
                    }
                }
            }
            if (subject.isNotEmpty()) {
                //获取选中项
                if (subjectId.isNotEmpty()) {
                    for (it in subject) {
                        if (subjectId == it.id) {
                            subjectSelected = it//记录选中
                        }
                    }
                }
                // Same fallback as for grades: the first kept subject becomes the selection and
                // overwrites subjectId.
                if (subjectSelected == null) {
                    subjectId = subject[0].id
                    subjectSelected = subject[0]
                }
            }
            // LiveData.value may only be set on the main thread, hence the switch before
            // signalling refresh.
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
            }
        }
    }

}
