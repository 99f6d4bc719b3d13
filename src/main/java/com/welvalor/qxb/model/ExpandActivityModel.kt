/*
 * Loads a content list filtered by grade and subject, plus the grade and subject choices used to
 * filter it, for a screen backed by this view model. Each of the three loaders launches a
 * coroutine in viewModelScope, calls WordApi through the shared get helper, and refills a public
 * list in the success callback. getContent_2 reads gradeId and subjectId, which callers set
 * beforehand. It reports success through contentSuccess, and the loading indicator is hidden in
 * complete.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Content15
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import kotlinx.coroutines.launch

class ExpandActivityModel(application: Application) : CoreModel(application) {

    val api by lazy { RetrofitClient.instance.create(WordApi::class.java) }

    var gradeDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()
    /**
     * Empty means no filter, matching the id of the leading "all" entries built below.
     */
    var gradeId = ""
    var subjectId = ""

    init {
        gradeDes.value = "全部年级"
        subjectDes.value = "全部科目"
    }

    val content = ArrayList<Content15>()
    val contentSuccess = MutableLiveData<Boolean>()
    fun getContent_2(){
        showLoading()
        viewModelScope.launch {
            get({
                    // In review mode, or when the selected grade's des equals that label,
                    // getExpandMj is called with empty ids, so gradeId and subjectId are ignored.
                    if (reviewMode){
                        api.getExpandMj("","")
                    }else{
                        if (userGradeSelected?.des != "驾考"){
                            api.getExpand(gradeId,subjectId)
                        }else{
                            api.getExpandMj("","")
                        }
                    }
            }, {
                // Cleared only on success, so a failed request leaves the previous items in place.
                content.clear()
                // Null thinkId or title become empty strings; buy is true only when isBuy is
                // exactly "1".
                for (item in it) {
                    content.add(
                        Content15(
                            id = item.thinkId ?: "",
                            des = item.title ?: "",
                            buy = item.isBuy == "1"
                        )
                    )
                }
                contentSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    val grade = ArrayList<Content>()
    fun getExpandGrade() {
        // Cleared before the request, unlike content, so grade stays empty if the request fails.
        grade.clear()
        viewModelScope.launch {
            get({ api.getExpandGrade() }, {
                // The "all" entry with an empty id always comes first and starts selected.
                grade.add(Content(id = "", des = "全部", isSelected = true))
                for (bean in it) {
                    grade.add(
                        Content(
                            id = bean.gradeId ?: "",
                            des = bean.gradeName ?: ""
                        )
                    )
                }
            })
        }
    }

    val subject = ArrayList<Content>()
    fun getExpandSubject() {
        // Cleared before the request, so subject stays empty if the request fails.
        subject.clear()
        viewModelScope.launch {
            get({ api.getExpandSubject() }, {
                // The "all" entry with an empty id always comes first and starts selected.
                subject.add(Content(id = "", des = "全部", isSelected = true))
                for (item in it) {
                    subject.add(
                        Content(
                            id = item.subjectId ?: "",
                            des = item.subjectName ?: ""
                        )
                    )
                }
            })
        }
    }
}
