/*
 * Holds the filter state and result list for a wrong-problem screen, and runs its network calls in
 * viewModelScope. Construction sets up the date filter options and picks the first stored subject
 * as the default. getLabel then fills the source and mastery options for the current subjectId.
 * Each fetch, count update, similar-problem lookup and paper operation calls showLoading first. It
 * then passes the request, the result handling and the loading teardown to helpers through get or
 * update, and reports outcomes through the MutableLiveData fields.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.GetWrongProblemList.GetWrongProblemItem
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.launch

class Problem2ActivityModel(application: Application) : SourceModel(application) {
    val api: BookApi by lazy { BookApiProvider() }
    var page = 0
    var sum = 0
    var count = 0
    var problemIds = ""
    var subjectId = ""
    var subjectName = ""
    var startDate = ""
    var endDate = ""
    var mastery = ""
    var source = ""
    var sources = ArrayList<String>()
    var reason = ""
    var topicType = ""
    /**
     * Both count filters start as a one-element list holding "-1", not as empty lists.
     */
    var rightCount = arrayListOf("-1")
    var errorCount = arrayListOf("-1")
    var custom = ""
    var knowledge = ""
    var order = "1"
    var showSimilar = false
    val problem = ArrayList<GetWrongProblemItem>()
    val problemSuccess = MutableLiveData<Boolean>()
    var maxWidth = getDp(640)
    val subjectNameRefresh = MutableLiveData<String>()
    val dateSelect = ArrayList<Content>()
    val masterySelect = ArrayList<Content>()
    val sourceSelect = ArrayList<Content>()
    val subjectSelect = ArrayList<Content>()

    init {
        // The entry with the empty id stands for "All" and starts selected; ids "1" to "3" are
        // within 7 days, within 30 days and custom.
        dateSelect.add(Content("", des = "全部", isSelected = true))
        dateSelect.add(Content("1", des = "7天内", isSelected = false))
        dateSelect.add(Content("2", des = "30天内", isSelected = false))
        dateSelect.add(Content("3", des = "自定义", isSelected = false))

        // The default subject is the first stored content even if its count is zero. The
        // selectable list keeps only subjects whose count is above zero: with counts "0", "3" and
        // "5", subjectId is the first subject and subjectSelect holds the other two.
        userSubject?.contents?.let {
            if (it.size > 0) {
                subjectId = it[0].id
                subjectName = it[0].des
                subjectNameRefresh.value = subjectName
            }
            it.forEach { data ->
                if (data.count.toInt() > 0) {
                    subjectSelect.add(data)
                }
            }
            // Indexes are reassigned by position in the filtered list, so entry 0 is the only one
            // selected.
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.isSelected = index == 0
            }
        }
    }

    fun getLabel() {
        // Both lists are cleared before the request, so calling this again for another subject
        // does not append to the old options.
        sourceSelect.clear()
        masterySelect.clear()

        getLabelBySubject(subjectId, "", {
            // Source options flatten the children of every returned group after a leading "All"
            // entry: groups with 2 and 3 children give 6 entries.
            sourceSelect.add(Content("", des = "全部", isSelected = true))
            contents.forEach { content ->
                content.childs?.forEach { child ->
                    sourceSelect.add(
                        Content(
                            child.id,
                            des = child.des,
                            isSelected = false
                        )
                    )
                }
            }
        }, {
            // Mastery options use the top-level returned contents directly, after their own "All"
            // entry.
            masterySelect.add(Content("", des = "全部", isSelected = true))
            contents.forEach { content ->
                masterySelect.add(
                    Content(
                        content.id,
                        des = content.des,
                        isSelected = false
                    )
                )
            }
        }, {}, {}, {})
    }

    fun getWrongProblem() {
        showLoading()
        // The request helper receives this model and so works from its current filter fields; the
        // second lambda handles the result and the third hides loading.
        viewModelScope.launch {
            get({ requestWrongProblem(this@Problem2ActivityModel) }, { launchWrongProblemProcessing(this, it) }) { hideLoadingAfterWrongProblem() }
        }
    }

    fun getWrongProblemMore() {
        showLoading()
        viewModelScope.launch {
            get({ fetchMoreWrongProblems() }, { launchWrongProblemMoreProcessing(this, it) }) { hideLoadingAfterWrongProblemMore() }
        }
    }

    fun setRightCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            // Unlike the paper calls, update gets no third lambda here, so loading is hidden only
            // through the second one.
            update({ postRightCount(id, count) }, { hideLoadingAfterSetRightCount() })
        }
    }

    fun setErrorCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            update({ postErrorCount(id, count) }, { hideLoadingAfterErrorCount() })
        }
    }

    fun getSimilarProblem(content: GetWrongProblemItem) {
        showLoading()
        viewModelScope.launch {
            loadSimilarProblem(content, this@Problem2ActivityModel)
        }
    }

    var paperName = ""
    val createPaper = MutableLiveData<Boolean>()
    val deletePaper = MutableLiveData<Boolean>()
    fun createPaper(name: String) {
        showLoading()
        // paperName is set before the launch, so it already holds the new name when the create
        // helpers run.
        paperName = name
        viewModelScope.launch {
            update({ createPaperRequest(name) }, { setCreatePaperSuccess() }) { finishCreatePaper() }
        }
    }

    fun deletePaper() {
        showLoading()
        viewModelScope.launch {
            update({ deletePaperRequest() }, { setDeletePaperSuccess() }) { finishDeletePaper() }
        }
    }
}
