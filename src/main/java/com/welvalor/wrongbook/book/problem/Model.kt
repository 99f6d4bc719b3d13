/*
 * Holds the filter choices and loaded results for a list of wrong problems, and starts the network
 * calls that read or change them. Each action shows loading, then launches a coroutine in
 * viewModelScope that passes request, error and success callbacks, each built by Api from this
 * model, to the shared get or update helpers. The init block fills the date filter and picks the
 * first user subject. getLabel rebuilds the source and mastery filter lists for the current
 * subjectId. Results and flags come back through the MutableLiveData fields.
 */
package com.welvalor.wrongbook.book.problem

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.book.api.Api
import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.SourceModel
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.launch

class Model(application: Application) : SourceModel(application) {
    val api: Api by lazy {
        Api()
    }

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
     * Starts as a one-element list holding "-1", not an empty list; errorCount below follows the
     * same pattern.
     */
    var rightCount = arrayListOf("-1")

    var errorCount = arrayListOf("-1")

    var custom = ""

    var knowledge = ""

    var order = "1"

    var count = 0

    val problem = ArrayList<GetWrongProblemList.GetWrongProblemItem>()

    var page = 0

    var sum: Int = 0

    val problemSuccess = MutableLiveData<Boolean>()

    /**
     * Computed once from 640 through getDp when the model is built.
     */
    var maxWidth = 640.getDp()

    val subjectNameRefresh = MutableLiveData<String>()

    val dateSelect = ArrayList<Content>()

    val masterySelect = ArrayList<Content>()

    val sourceSelect = ArrayList<Content>()

    val subjectSelect = ArrayList<Content>()

    var showSimilar: Boolean = false

    init {
        // The first entry, with an empty id, is the only one checked at start.
        dateSelect.add(Content(id = "", name = "全部", check = true))
        dateSelect.add(Content(id = "1", name = "7天内", check = false))
        dateSelect.add(Content(id = "2", name = "30天内", check = false))
        dateSelect.add(Content(id = "3", name = "自定义", check = false))
        userSubject?.apply {
            // This is true when contents is null or empty, so the block stops early and subjectId
            // and subjectName stay "".
            if (contents?.isEmpty() != false) {
                return@apply
            }
            // The early return above guarantees that contents is non-null and non-empty here.
            subjectId = contents!![0].id
            subjectName = contents!![0].des
            subjectNameRefresh.value = subjectName
            // only subjects that have at least one entry are selectable
            contents?.forEach {
                if (it.count.toInt() > 0) {
                    subjectSelect.add(it)
                }
            }
            // Indices count positions inside the filtered subjectSelect, not inside contents, and
            // only the first kept subject is marked selected.
            subjectSelect.forEachIndexed { index, item ->
                item.index = index
                item.selected = index == 0
            }
        }
    }

    fun getLabel() {
        // Both lists are cleared first, so repeated calls do not stack entries. Each list gets its
        // "全部" entry again when its callback runs.
        sourceSelect.clear()
        masterySelect.clear()
        // The first callback fills sourceSelect from each item's childs, and the second fills
        // masterySelect from the items themselves. The last three callbacks do nothing.
        getLabelBySubject(subjectId, "", {
            sourceSelect.add(Content(id = "", name = "全部", check = true))
            contents.forEach { item ->
                item.childs?.forEach { child ->
                    sourceSelect.add(Content(id = child.childId, name = child.des, check = false))
                }
            }
        }, {
            masterySelect.add(Content(id = "", name = "全部", check = true))
            contents.forEach { item ->
                masterySelect.add(Content(id = item.id, name = item.des, check = false))
            }
        }, {}, {}, {})

    }

    fun getWrongProblem() {
        showLoading()
        viewModelScope.launch {
            get(api.getWrongProblemRequest(this@Model),
                api.getWrongProblemError(this@Model),
                success = api.getWrongProblemSuccess(this@Model))
        }
    }

    /**
     * Same flow as getWrongProblem, but it uses the More variants of the request, error and
     * success callbacks.
     */
    fun getWrongProblemMore() {
        showLoading()
        viewModelScope.launch {
            get(
                api.getWrongProblemMoreRequest(this@Model),
                api.getWrongProblemMoreError(this@Model),
                success = api.getWrongProblemMoreSuccess(this@Model)
            )
        }
    }

    fun setRightCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            // No success callback is passed here, so only the request and error callbacks run.
            update(
                api.setRightCountRequest(this@Model, id, count),
                api.setRightCountError(this@Model)
            )
        }
    }

    fun setErrorCount(id: String, count: Int) {
        showLoading()
        viewModelScope.launch {
            update(
                api.setErrorCountRequest(this@Model, id, count),
                api.setErrorCountError(this@Model)
            )
        }
    }

    fun getSimilarProblem(content: GetWrongProblemList.GetWrongProblemItem) {
        showLoading()
        // The block from Api is launched directly, without the get or update helper.
        viewModelScope.launch(block = api.getSimilarProblemRequest(content, this@Model))
    }

    fun createPaper(name: String) {
        showLoading()
        // Set before the coroutine starts, so the paper name is already stored when the callbacks
        // built from this model run.
        paperName = name
        viewModelScope.launch {
            update(api.createPaperRequest(this@Model, name),
                api.createPaperError(this@Model),
                success = api.createPaperSuccess(this@Model)
            )
        }
    }



    var paperName = ""

    val createPaper = MutableLiveData<Boolean>()

    fun deletePaper() {
        showLoading()
        viewModelScope.launch {
            update(api.deletePaperRequest(this@Model),
                api.deletePaperError(this@Model),
                success = api.deletePaperSuccess(this@Model))
        }
    }

    val deletePaper = MutableLiveData<Boolean>()

}
