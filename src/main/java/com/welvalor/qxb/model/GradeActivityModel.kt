/*
 * Backs a grade picker. getGrade groups the stored userGrade entries into content and marks one
 * grade as selected, recording it in selectedGrade. changeGrade sends the new grade to the server,
 * saves selectedGrade locally, then reloads subjects before posting changeGrade. addAdultCheck
 * records educationId and gradeName, then either calls addAdult directly or first asks the server
 * whether to post showHint. Both addAdult and setNeedRecommend end by reloading the recommend
 * state and then rerunning getGrade.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content17
import com.welvalor.qxb.mmkv.educationLevelDisplay
import com.welvalor.qxb.mmkv.getReviewMode
import com.welvalor.qxb.mmkv.isFirstLogin
import com.welvalor.qxb.mmkv.isUserIsComment
import com.welvalor.qxb.mmkv.setInitSubject
import com.welvalor.qxb.mmkv.setUserGradeSelected
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddAdult
import com.welvalor.qxb.request.UpdateUser
import kotlinx.coroutines.launch

class GradeActivityModel(application: Application) : SubjectModel(application) {
    private val api: CoreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }
    var gradeId = ""//年级id
    /**
     * Set by getGrade and read by changeGrade's callbacks, so getGrade must run first or nothing
     * is saved.
     */
    var selectedGrade: Content? = null
    val content = arrayListOf<Content17>()
    val contentSuccess = MutableLiveData<Boolean>()
    val changeGrade = MutableLiveData<Boolean>()
    val showHint = MutableLiveData<Boolean>()
    var educationId = ""
    var gradeName = ""

    fun getGrade() {
        content.clear()
        // If userGrade is null, content stays empty but contentSuccess is still posted. With an
        // empty gradeId, nothing is marked unless the first-login rule applies.
        userGrade?.forEach {
            val des = it.des
            val list = arrayListOf<Content>()
            it.childs?.forEach { c ->
                if (gradeId.isNotEmpty() && gradeId == c.id) {
                    c.isSelected = true
                    selectedGrade = c
                } else {
                    c.isSelected = false
                }
                list.add(c)
            }
            content.add(Content17(des, list))
            // On first login any match on gradeId is overridden and the first grade of the first
            // group that has one is selected. This runs once per group, and is skipped until such a
            // group has been added.
            val first = content.firstOrNull { parent -> parent.content.isNotEmpty() }?.content?.get(0)
            if (isFirstLogin() && first != null) {
                content.forEach { parent ->
                    parent.content.forEach { child ->
                        child.isSelected = false
                    }
                }
                first.isSelected = true
                selectedGrade = first
            }
        }
        // Hides the loading shown by changeGrade, setNeedRecommend or addAdult, since those flows
        // end here.
        contentSuccess.value = true
        hideLoading()
    }

    fun changeGrade(grade: String) {
        showLoading()
        viewModelScope.launch {
            update({
                // Sends the stored userEducationId, which is only replaced with the new group's id
                // after the call succeeds.
                api.changeGrade(UpdateUser(null, null, null, educationId = userEducationId, null, grade))
            }, {
                selectedGrade?.let { selected ->
                    setUserGradeSelected(selected)
                    // parentIndex picks the group in userGrade: 1 gives the second group's id. An
                    // out-of-range index gives "".
                    userEducationId = userGrade?.getOrNull(selected.parentIndex)?.id ?: ""
                }
                // changeGrade is posted only after subjects reload, so observers see the new
                // grade's subjects.
                getSubject({
                    setInitSubject(true)
                    hideLoading()
                    changeGrade.value = true
                })
            }, {
                // A response delivered to the failure callback with code 200 is handled exactly
                // like success. Any other code hides loading and shows the message.
                if (it.code == 200) {
                    selectedGrade?.let { selected ->
                        setUserGradeSelected(selected)
                        userEducationId = userGrade?.getOrNull(selected.parentIndex)?.id ?: ""
                    }
                    getSubject({
                        setInitSubject(true)
                        hideLoading()
                        changeGrade.value = true
                    })
                } else {
                    hideLoading()
                    ToasterUtils.error(it.message)
                }
            })
        }
    }

    fun addAdultCheck(id: String, name: String) {
        // Kept in fields because addAdult may run later, after the hint dialog, with no arguments.
        educationId = id
        gradeName = name
        val educationLevel = educationLevelDisplay ?: ""
        // Example: a null educationLevelDisplay becomes "", so isStudent is false and the hint
        // check is skipped.
        val isStudent = educationLevel.isNotEmpty() && educationLevel != "99"
        if (isUserIsComment || getReviewMode() || !isStudent) {
            addAdult()
            return
        }
        showLoading()
        viewModelScope.launch {
            get({ api.isHintRecommend(name) }, { b ->
                hideLoading()
                if (b) {
                    // No request is made here; addAdult or setNeedRecommend must follow from the
                    // UI.
                    showHint.value = true
                } else addAdult()
            })
        }
    }

    fun setNeedRecommend() {
        showLoading()
        viewModelScope.launch {
            // Sends 1 as the flag value; on failure only loading is hidden.
            update({ api.setNeedRecommend(1) }, {
                getNeedRecommend { getGrade() }
            }) { hideLoading() }
        }
    }

    fun addAdult() {
        showLoading()
        viewModelScope.launch {
            get({ api.addAdult(AddAdult(educationId, null, gradeName)) }, {
                // Loading stays visible until getGrade hides it at the end of this chain.
                getNeedRecommend { getGrade() }
            })
        }
    }
}
