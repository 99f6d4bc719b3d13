/*
 * Holds the filter state and result lists behind a history screen, loading each through coroutines
 * in `viewModelScope` with the shared `get` helper. Callers set `gradeId`, `subjectId` and
 * `areaId`, then call `getContent`, which reads them at that moment. `getContent` fills `content`
 * and signals through `contentSuccess`. The three option loaders fill `grade`, `subject` and
 * `area` for choosing those filters. Each option list starts with a preselected catch-all entry.
 */
package com.welvalor.wrongbook.word.practice.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.practice.history.adapter.bean.Content
import java.util.ArrayList
import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    /**
     * Built on first access from the shared Retrofit client, so no client is created until a
     * request runs.
     */
    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }

    var gradeDes = MutableLiveData<String>()
    var subjectDes = MutableLiveData<String>()
    var areaDes = MutableLiveData<String>()

    /**
     * Read by `getContent` only when it runs, so changing an id has no effect until the next
     * `getContent` call.
     */
    var gradeId = ""
    var subjectId = ""
    var areaId = ""

    val content = ArrayList<Content>()
    val contentSuccess = MutableLiveData<Boolean>()
    /**
     * Loading is shown before launch and hidden in `finally`, whichever way the request ends.
     * `contentSuccess` is set to true only after `content` has been rebuilt.
     */
    fun getContent() {
        showLoading()
        viewModelScope.launch {
            get({
                // Review mode queries the alternate endpoint without filters
                if (reviewMode){
                    api.getHistoryMj(flag = "", source = "", word = "")
                }else{
                    api.getHistory(gradeId = gradeId, subjectId = subjectId, areaId = areaId)
                }

            }, {
                // The list is replaced rather than appended to, so repeated calls do not duplicate
                // entries.
                content.clear()
                for (item in it){
                    // `isBuy` is true only for the exact string "1"; null or any other value gives
                    // false. A null `topicId` or `title` becomes "".
                    content.add(Content(topicId = item.topicId?:"", title = item.title?:"", isBuy = item.isBuy == "1"))
                }
                contentSuccess.value = true
            }, finally = { hideLoading() })
        }
    }

    val grade = ArrayList<com.welvalor.wrongbook.core.bean.Content>()
    val subject = ArrayList<com.welvalor.wrongbook.core.bean.Content>()
    val area = ArrayList<com.welvalor.wrongbook.core.bean.Content>()

    /**
     * Sets the initial label texts so observers see a value before any filter is chosen.
     */
    init {
        gradeDes.value = "全部年级"
        subjectDes.value = "全部科目"
        areaDes.value = "所在地区"
    }

    fun getHistoryGrade() {
        // Cleared synchronously, before the request, so the list stays empty until the response
        // arrives.
        grade.clear()
        viewModelScope.launch {
            get({
                api.getHistoryGrade()
            }, {
                // The catch-all entry is added first with `isChosen` true, so index 0 is the
                // default selection.
                grade.add(com.welvalor.wrongbook.core.bean.Content(id = "", gradeName = "全部", isChosen = true))
                for (item in it) {
                    grade.add(com.welvalor.wrongbook.core.bean.Content(id = item.gradeId?:"", gradeName = item.gradeName?:""))
                }
            })
        }
    }

    fun getHistorySubject() {
        subject.clear()
        viewModelScope.launch {
            get({
                api.getHistorySubject()
            }, {
                subject.add(com.welvalor.wrongbook.core.bean.Content(id = "", gradeName = "全部", isChosen = true))
                for (item in it) {
                    subject.add(com.welvalor.wrongbook.core.bean.Content(id = item.subjectId?:"", gradeName = item.subjectName?:""))
                }
            })
        }
    }

    fun getHistoryArea() {
        area.clear()
        viewModelScope.launch {
            get({
                api.getAllArea()
            }, { area ->
                this@Model.area.add(com.welvalor.wrongbook.core.bean.Content(id = "", gradeName = "全部", isChosen = true))
                for (item in area) {
                    this@Model.area.add(com.welvalor.wrongbook.core.bean.Content(id = item.id?:"", gradeName = item.areaName?:""))
                }
            })
        }
    }

}
