/*
 * A view model that keeps the filter and paging state for a list of wrong problems, builds the
 * option lists a filter screen shows, and starts coroutine requests in viewModelScope. Each public
 * action calls showLoading first and then launches a request through get or update. The request,
 * result and hide-loading lambdas come from SourceModel helpers. Subject choice made in init
 * supplies the subjectId that getLabel then uses.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.BookApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.getUserSubject
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.GetWrongProblemList
import com.evrorel.display.extension.dp

import kotlinx.coroutines.launch

open class BookModel(application: Application) : SourceModel(application) {

    /**
     * Created on first access, not when the model is built.
     */
    val api: BookApi by lazy {
        BookApiProvider()
    }

    var subjectId = ""
    var subjectName = ""

    var startDate = ""
    var endDate = ""

    var count = 0
    var page = 0

    var sum = 0

    var scct = false
    var xsyt = false

    var showSimilar = false

    var mastery = ""

    var source = ""
    var sources = ArrayList<String>()

    var reason = ""

    var topicType = ""

    var rightCount = arrayListOf("-1")
    var errorCount = arrayListOf("-1")

    var custom = ""

    var knowledge = ""

    var order = "1"

    val problem = ArrayList<GetWrongProblemList.GetWrongProblemItem>()
    val problemSuccess = MutableLiveData<Boolean>()

    var maxWidth = 640.dp

    val subjectNameRefresh = MutableLiveData<String>()

    val dateSelect = ArrayList<Content>()
    val masterySelect = ArrayList<Content>()
    val sourceSelect = ArrayList<Content>()

    val subjectSelect = ArrayList<Content>()

    /**
     * dateSelect always starts with four fixed entries, and the first one, with an empty id, is
     * preselected.
     */
    init {
        dateSelect.add(Content(id = "", des = "全部", isSelected = true))
        dateSelect.add(Content(id = "1", des = "7天内", isSelected = false))
        dateSelect.add(Content(id = "2", des = "30天内", isSelected = false))
        dateSelect.add(Content(id = "3", des = "自定义", isSelected = false))

        // Only subjects whose count parses to more than zero are offered. For counts "0", "3",
        // "5", subjectSelect keeps the last two and the "3" subject becomes current.
        getUserSubject()?.contents?.run {
            if (size > 0) {
                forEach {
                    if (it.count.toInt() > 0) {
                        subjectSelect.add(it)
                    }
                }
                if (subjectSelect.isNotEmpty()) {
                    subjectId = subjectSelect[0].id
                    subjectName = subjectSelect[0].des
                    subjectNameRefresh.value = subjectName
                } else {
                    subjectId = this[0].id
                    subjectName = this[0].des
                    subjectNameRefresh.value = subjectName
                }
                // Indexes are renumbered to positions in the filtered list, so they can differ
                // from positions in the full subject list; only the first is selected.
                subjectSelect.forEachIndexed { index, it ->
                    it.index = index
                    it.isSelected = index == 0
                }
            }
        }
    }

    /**
     * Both lists are cleared before the request so that repeated calls do not append duplicates.
     */
    fun getLabel() {
        sourceSelect.clear()
        masterySelect.clear()
        // The first callback fills sourceSelect from the childs of every returned entry, and the
        // second fills masterySelect from the entries themselves. Each list is headed by a
        // preselected entry with an empty id. The remaining three callbacks do nothing.
        getLabelBySubject(subjectId, "", {
            sourceSelect.add(Content(id = "", des = "全部", isSelected = true))
            contents.forEach { error ->
                error.childs?.forEach { errorClass ->
                    sourceSelect.add(
                        Content(
                            id = errorClass.id,
                            des = errorClass.des,
                            isSelected = false
                        )
                    )
                }
            }
        }, {
            masterySelect.add(Content(id = "", des = "全部", isSelected = true))
            contents.forEach { mastery ->
                masterySelect.add(
                    Content(
                        id = mastery.id,
                        des = mastery.des,
                        isSelected = false
                    )
                )
            }
        }, {}, {}, {})
    }

    /**
     * Loads the first page of problems, passing this model to the result handler so it can fill
     * problem and related state.
     */
    fun getWrongProblem() {
        showLoading()
        viewModelScope.launch {
            get({ wrongProblemRequest() }, { wrongProblemFetch(this@BookModel, it) }) { hideLoadingAfterGetWrongProblem() }
        }
    }

    /**
     * Fetches the next page for the current filters; the handler's receiver is the launched
     * coroutine scope.
     */
    fun getWrongProblemMore() {
        showLoading()
        viewModelScope.launch {
            get({ fetchNextWrongProblemPage() }, { loadWrongProblemsInBackground(this, it) }) { hideLoadingAfterGetWrongProblemMore() }
        }
    }

    /**
     * Sends the right count for one problem; only the loading indicator is handled on completion.
     */
    fun setRightCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            update({ requestRightCount(id, count) }, { hideLoadingAfterSetRightCount() })
        }
    }

    fun setErrorCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            update({ requestErrorCount(id, count) }, { hideLoadingAfterSetErrorCount() })
        }
    }

    /**
     * Unlike the other actions, loading and hiding are left entirely to similarProblemLoad.
     */
    fun getSimilarProblem(content: GetWrongProblemList.GetWrongProblemItem) {
        showLoading()
        viewModelScope.launch {
            similarProblemLoad(this@BookModel, content)
        }
    }

    val createPaper = MutableLiveData<Boolean>()
    val deletePaper = MutableLiveData<Boolean>()

    var paperName = ""

    /**
     * The name is stored before the launch, so it is already set when the success handler runs.
     */
    fun createPaper(name: String) {
        showLoading()
        paperName = name
        viewModelScope.launch {
            update({ createPaperRequest(name) }, { markCreatePaperSuccess() }) { hideCreatePaperLoading() }
        }
    }

    /**
     * Takes no arguments; what gets deleted is decided by deletePaperRequest from model state.
     */
    fun deletePaper() {
        showLoading()
        viewModelScope.launch {
            update({ deletePaperRequest() }, { markDeletePaperSuccess() }) { hideDeletePaperLoading() }
        }
    }

}
