/*
 * ViewModel that loads a history topic list filtered by grade, subject and area ids, plus the
 * option lists used to choose those filters. The caller sets the id fields and labels, then calls
 * getContent_2. It shows loading, requests through the shared get helper, rebuilds content, sets
 * contentSuccess to true and hides loading in complete. Each option list starts with a preselected
 * "全部" entry that has an empty id.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content13
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class HistoryActivityModel(application: Application) : CoreModel(application) {

    val api by lazy { RetrofitClient.getInstance().create(WordApi::class.java) }

    /**
     * Labels start with placeholder text set in init. The ids start empty and are sent unchanged.
     */
    var gradeDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()
    var areaDes = MutableLiveData<String>()

    var gradeId = ""
    var subjectId = ""
    var areaId = ""

    val content = arrayListOf<Content13>()
    val contentSuccess = MutableLiveData<Boolean>()

    init {
        gradeDes.value = "全部年级"
        subjectDes.value = "全部科目"
        areaDes.value = "所在地区"
    }

    fun getContent_2() {
        showLoading()

        viewModelScope.launch {
            get({
                // In review mode, or when the selected grade's des is "驾考", the filters are
                // ignored and three empty strings are sent.
                if (reviewMode || userGradeSelected?.des == "驾考"){
                    api.getHistoryMj("", "", "")
                } else{
                    api.getHistory(gradeId, subjectId, areaId)
                }
            }, {
                // Cleared only inside the success block, so earlier items stay until a response
                // arrives. isBuy becomes true only for the exact string "1".
                content.clear()
                it.forEach { data ->
                    content.add(Content13(data.topicId ?: "", data.title ?: "", data.isBuy == "1"))
                }
                contentSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    val grade = arrayListOf<Content>()
    fun getHistoryGrade() {
        // Cleared before the launch, so the list stays empty until the success block refills it.
        // Nothing is posted to signal that it has finished loading.
        grade.clear()
        viewModelScope.launch {
            get({
                api.getHistoryGrade()
            }, {
                // Choosing this entry yields an empty id, which means no filter.
                grade.add(Content("", des = "全部", isSelected = true))
                it.forEach { data ->
                    grade.add(Content(data.gradeId ?: "", des = data.gradeName ?: ""))
                }
            })
        }
    }

    val subject = arrayListOf<Content>()
    fun getHistorySubject() {
        subject.clear()
        viewModelScope.launch {
            get({
                api.getHistorySubject()
            }, {
                subject.add(Content("", des = "全部", isSelected = true))
                it.forEach { data ->
                    subject.add(Content(data.subjectId ?: "", des = data.subjectName ?: ""))
                }
            })
        }
    }

    val area = arrayListOf<Content>()
    fun getHistoryArea() {
        area.clear()
        viewModelScope.launch {
            get({
                // Areas use the id field rather than the gradeId or subjectId fields used above.
                api.getAllArea()
            }, {
                area.add(Content("", des = "全部", isSelected = true))
                it.forEach { data ->
                    area.add(Content(data.id ?: "", des = data.areaName ?: ""))
                }
            })
        }
    }

}
