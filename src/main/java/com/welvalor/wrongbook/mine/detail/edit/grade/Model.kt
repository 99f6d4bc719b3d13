/*
 * Builds a grouped, selectable grade list from the cached userGrade, and sends grade changes and
 * new adult grades to the server. getGrade turns each group's children into Content1 entries,
 * marks the child whose id matches gradeId, and then posts contentSuccess. changeGrade sends the
 * chosen id. On success it copies selectedGrade into userGradeSelected and userEducationId,
 * reloads subjects and posts changeGrade. addAdult inserts the returned grade into the "成人" group
 * of userGrade and rebuilds the list through getGrade.
 */
package com.welvalor.wrongbook.mine.detail.edit.grade

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.bean.Grade
import com.welvalor.wrongbook.core.model.SubjectModel
import com.welvalor.wrongbook.core.model.initSubject
import com.welvalor.wrongbook.core.model.isFirstLogin
import com.welvalor.wrongbook.core.model.userEducationId
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.core.request.AddAdult
import com.welvalor.wrongbook.mine.api.Api
import com.welvalor.wrongbook.mine.detail.edit.grade.adapter.bean.Content as Content1
import com.welvalor.wrongbook.mine.request.UpdateUser
import kotlinx.coroutines.launch

class Model(application: Application) : SubjectModel(application) {

    private val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }
    /**
     * Set by the caller before getGrade runs; the child whose id equals it becomes selectedGrade.
     */
    var gradeId = ""
    /**
     * Last entry marked selected by getGrade; changeGrade reads its parentIndex to choose the
     * education id.
     */
    var selectedGrade: Content? = null

    /**
     * Cleared and rebuilt on every getGrade call; groups without children are left out.
     */
    val content = ArrayList<Content1>()

    val contentSuccess = MutableLiveData<Boolean>()
    val changeGrade = MutableLiveData<Boolean>()

    fun getGrade() {
        content.clear()
        userGrade?.contents?.run {
            forEach { i ->
                val contentDes = i.des
                val content = ArrayList<Content>()
                i.childs?.run {
                    forEach { j ->
                        if (gradeId == j.id) {
                            j.isSelected = true
                            selectedGrade = j
                        } else {
                            j.isSelected = false
                        }
                        content.add(j)
                    }
                }
                if (content.isNotEmpty()) {
                    this@Model.content.add(Content1(contentDes, content))
                }

                // This runs after each group is appended, so every pass resets all flags and the
                // end state is the first grade of the first added group. It is skipped until a
                // non-empty group has been added.
                if (isFirstLogin && this@Model.content.isNotEmpty()) {
                    for (k in this@Model.content) {
                        for (l in k.content) {
                            l.isSelected = false
                        }
                    }

                    //默认选中第一年级
                    val grade = this@Model.content[0].content[0]
                    grade.isSelected = true
                    selectedGrade = grade
                }
            }
        }

        // Posted even when userGrade is null, in which case the list stays empty.
        contentSuccess.value = true
        hideLoading()
    }

    fun changeGrade(grade: String) {
        showLoading()
        viewModelScope.launch {
            // hideLoading runs in complete, so the spinner closes whether or not the request
            // succeeds.
            update(call = {
                api.changeGrade(
                    UpdateUser(
                        gradeId = grade,
                        educationId = userEducationId,
                    )
                )
            }, success = { _ ->
                //根据选中年级调整userEducationId
                selectedGrade?.run {
                    userGradeSelected = this
                    // parentIndex indexes userGrade.contents; for example, parentIndex 1 takes the
                    // second group's id. The elvis covers only a null userGrade or contents.
                    userEducationId =
                        userGrade?.contents?.get(parentIndex)?.id ?: ""
                }

                getSubject {
                    // Set only once getSubject calls back, so observers of changeGrade see
                    // subjects already reloaded.
                    initSubject = true
                    changeGrade.value = true
                }
            }, complete = {
                hideLoading()
            })
        }
    }

    fun addAdult(id: String, name: String) {
        showLoading()
        viewModelScope.launch {
            get(call = {
                api.addAdult(
                    AddAdult(
                        accessToken = id,
                        nickName = name
                    )
                )
            }, success = {
                val contents = (userGrade ?: Grade(arrayListOf())).contents

                for (i in contents) {
                    if (i.des != "成人") continue
                    i.childs?.run {
                        // Reading this[0] needs a non-empty childs list; the new entry takes the
                        // first child's parentIndex.
                        val index = this[0].parentIndex
                        if (this is ArrayList) {
                            (this as ArrayList).add(
                                this.size - 1,
                                Content(
                                    id = it.gradeId ?: "",
                                    parentIndex = index,
                                    des = it.gradeName ?: "",
                                    isUpdate = it.isUpdate == 1,
                                    isSelected = false,
                                    position = this.size
                                )
                            )
                        }
                    }
                    // Only the first group named "成人" is changed.
                    break
                }

                userGrade = Grade(contents)
                getGrade()
            })
        }
    }
}
