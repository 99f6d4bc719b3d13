/*
 * Backs a grade-picking dialog: it builds grade sections for display, saves a chosen grade and
 * reloads subjects, and adds adult-education grades after an optional recommendation-hint check.
 * Results reach the UI through the LiveData flags contentSuccess, changeGrade and showHint, not
 * return values. gradeId, isShowWrongNum and isShowCustom should be set before getGrade, and
 * selectedGrade before changeGrade. addAdultCheck stores educationId and gradeName, which addAdult
 * later sends.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.mmkv.educationLevelDisplay
import com.welvalor.qxb.mmkv.initSubject
import com.welvalor.qxb.mmkv.isUserIsComment
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userEducationId
import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddAdult
import com.welvalor.qxb.request.UpdateUser
import kotlinx.coroutines.launch

class GradeNormalDialogModel(application: Application) : SubjectModel(application) {
    val api: CoreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

    var gradeId = ""
    var isShowWrongNum:Boolean = false
    var isShowCustom:Boolean = false

    val content: ArrayList<Content> = ArrayList()

    val contentSuccess = MutableLiveData<Boolean>()

    val changeGrade = MutableLiveData<Boolean>()

    val showHint = MutableLiveData<Boolean>() // 是否显示推荐提示
    var educationId = ""
    var gradeName = ""

    /**
     * The section tree comes from the locally stored userGrade; the server response is read only
     * for per-grade document and wrong-question counts. Sections left with no children are
     * skipped.
     */
    fun getGrade() {
        showLoading()
        viewModelScope.launch {
            get({ api.getGradeInfo() }, {
                content.clear()
                userGrade?.map { user ->
                    val des = user.des
                    val gradeList = ArrayList<Content>()
                    user.childs?.map { grade ->
                        grade.isSelected = if (gradeId.isEmpty()) false else gradeId == grade.id
                        if (isShowWrongNum) {
                            // Linear search where the first matching item wins, e.g. grade "3"
                            // takes its counts from the first item whose gradeId is "3".
                            for (item in it) {
                                if (grade.id == item.gradeId) {
                                    grade.expandDes = "(${"文档"}${item.wordNum}，${"错题"}${item.errorNum}）"
                                    break
                                }
                            }
                        }
                        gradeList.add(grade)
                    }
                    if (gradeList.isNotEmpty()) {
                        if (Global.isAdultEducationId(user.id) && !isShowCustom) {
                            // In the adult-education section the last child is hidden unless
                            // isShowCustom is set. gradeList is non-empty here, so there is an
                            // element to remove.
                            gradeList.removeLast()
                        }
                        content.add(Content(des = des, childs = gradeList))
                    }
                }
                contentSuccess.value = true
                hideLoading()
            })
        }
    }

    var selectedGrade: Content? = null
    /**
     * grade is what the server receives, while selectedGrade is what gets stored locally, so both
     * should describe the same grade.
     */
    fun changeGrade(grade: String) {
        showLoading()
        viewModelScope.launch {
            update({
                val request = UpdateUser(educationId = userEducationId, gradeId = grade)
                api.changeGrade(request)
            }, {
                selectedGrade?.let { data ->
                    userGradeSelected = data
                    // parentIndex indexes into userGrade; an index outside it leaves
                    // userEducationId empty.
                    userEducationId = userGrade?.getOrNull(data.parentIndex)?.id ?: ""
                }
                getSubject {
                    initSubject = true
                    hideLoading()
                    changeGrade.value = true
                }
            }, {
                // A failure response carrying code 200 is handled exactly like success.
                if (it.code == 200) {
                    selectedGrade?.let { data ->
                        userGradeSelected = data
                        userEducationId = userGrade?.getOrNull(data.parentIndex)?.id ?: ""
                    }
                    getSubject {
                        initSubject = true
                        hideLoading()
                        changeGrade.value = true
                    }
                } else {
                    hideLoading()
                    ToasterUtils.error(it.message)
                }
            })
        }
    }

    fun addAdultCheck(id: String, name: String) {
        this.educationId = id
        this.gradeName = name
        val careerCategory = educationLevelDisplay ?: ""
        // A null educationLevelDisplay becomes "", which counts as not a student and leads
        // straight to addAdult.
        val isStudent = careerCategory.isNotEmpty() && careerCategory != "99"
        if (isUserIsComment || reviewMode || !isStudent) {
            addAdult()
            return
        }
        showLoading()
        viewModelScope.launch {
            get({ api.isHintRecommend(name) }, {
                hideLoading()
                // When this is true, the dialog shows the hint and addAdult is not called here, so
                // the UI must trigger it or setNeedRecommend.
                if (it) {
                    showHint.value = true
                } else {
                    addAdult()
                }
            })
        }
    }

    fun addAdult() {
        showLoading()
        viewModelScope.launch {
            get({ api.addAdult(AddAdult(educationId = educationId, gradeName = gradeName)) }, {
                // Refreshes the recommendation state, then reloads grades; loading is hidden by
                // getGrade's success path.
                getNeedRecommend { getGrade() }
            })
        }
    }

    fun setNeedRecommend() {
        showLoading()
        viewModelScope.launch {
            // complete hides loading whether the update succeeds or fails.
            update({ api.setNeedRecommend(1) }, {
                getNeedRecommend { getGrade() }
            }, complete = { hideLoading() })
        }
    }
}
