/*
 * Fetches the grade list, turns each education entry and its grades into a two-level tree of
 * Content items, and stores it in the shared userGrade property before calling the listener.
 * getGrade clears initGrade and sets userIsComment, then delegates to getGradeContent, which sets
 * initGrade back to true only after the tree is built. A previously chosen grade is matched by id
 * so its selection carries over to the new items. A failed request restarts the fetch.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.mmkv.initGrade
import com.welvalor.memorizewords.mmkv.recommendGradeSelected
import com.welvalor.memorizewords.mmkv.userGrade
import com.welvalor.memorizewords.mmkv.userGradeSelected
import com.welvalor.memorizewords.mmkv.userIsComment
import com.welvalor.memorizewords.network.get
import kotlinx.coroutines.launch

open class GradeModel(application: Application) : BaseModel(application) {

    fun getGrade(listener: (() -> Unit)) {
        // Keeps initGrade false until the success branch rebuilds userGrade.
        initGrade = false
        userIsComment = true
        getGradeContent(listener)
    }

    /**
     * Unlike getGrade, this leaves initGrade and userIsComment as they are.
     */
    fun getGradeContent(listener: (() -> Unit)) {
        viewModelScope.launch {
            get(
                { coreApi.getGrade() },
                success = {
                    val grade = com.welvalor.memorizewords.bean.Grade(arrayListOf())
                    val userSelectedGrade = userGradeSelected
                    val gradeId by lazy { userSelectedGrade?.id ?: "" }
                    if (AppUtils.isAppDebug()) {
                        // Logs the stored selection only in debug builds.
                        LogUtils.error("userSelectedGrade: ${GsonUtils.toJson(userSelectedGrade)}")
                    }
                    it.forEach { item ->
                        item.run {
                            // For example, an education with two grades gives one parent Content
                            // whose two children have index 0 and 1 and parentId equal to
                            // educationId; null ids and names become "".
                            grade.contents.add(Content(
                                id = educationId ?: "",
                                des = educationName ?: "",
                                childs = arrayListOf<Content>().apply {
                                    // index is the position within this education's gradeList,
                                    // and parentId stores the parent educationId.
                                    gradeList?.forEachIndexed { index, it ->
                                        val content = Content(
                                            id = it.gradeId ?: "",
                                            des = it.gradeName ?: "",
                                            isUpdate = it.isUpdate == 1,
                                            parentId = educationId ?: "",
                                            index = index,
                                        )
                                        // Restore the previously selected grade
                                        if (gradeId.isNotEmpty() && content.id == gradeId) {
                                            content.isSelected = true
                                            // The match uses gradeId, read from the snapshot taken
                                            // before the loop, so this reassignment does not
                                            // change later matches; if no id matches, the old
                                            // selection is left as is.
                                            userGradeSelected = content
                                            recommendGradeSelected = content
                                        }

                                        // Every grade is added, selected or not.
                                        add(content)
                                    }
                                }
                            ))
                        }
                    }
                    userGrade = grade
                    initGrade = true
                    listener()
                },
                error = {
                    // Retry until the grades are loaded
                    getGradeContent(listener)
                }
            )
        }
    }
}
