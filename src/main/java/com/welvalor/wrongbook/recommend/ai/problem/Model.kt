/*
 * Loads recommended problems for the user's education stage and subject, filtered by problem type
 * and fetched in pages. The constructor takes the stage id and the first subject from the stored
 * user settings. getProblemType rebuilds the type filter list. getNewProblem restarts at page 0
 * and refills content, and getNewProblemListMore appends the next page. Both paging methods
 * convert rows on the IO dispatcher, then change content on Main and post refresh so observers
 * redraw.
 */
package com.welvalor.wrongbook.recommend.ai.problem

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.recommend.ai.adapter.bean.Problem
import com.welvalor.wrongbook.recommend.ai.problem.adapter.bean.Content
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.request.ProblemType
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content as CoreContent

class Model(application: Application) : BaseModel(application) {

    /**
     * Created on first use, so the retrofit service is not built until a request runs.
     */
    private val api by lazy { RetrofitClient.instance.create(Api::class.java) }

    var page = 0

    var educationId = ""

    var subjectId = ""

    var typeId = 0

    val subject = ArrayList<CoreContent>()

    val type = ArrayList<CoreContent>()

    val content = Content()

    /**
     * Width passed to getHtml when each problem's content is rendered.
     */
    private val maxWidth = 488.dp

    val refresh = MutableLiveData<Boolean>()

    init {
        // 学段
        userGrade?.let { grade ->
            grade.contents?.let { contents ->
                userGradeSelected?.let { selected ->
                    if (selected.parentIndex < contents.size)
                        // educationId stays an empty string if grade, its contents or the
                        // selection is null, or if parentIndex is out of range.
                        educationId = contents[selected.parentIndex].id
                }
            }
        }
        // 学科
        userSubject?.let { subject ->
            val contents = subject.contents
            // Only the first subject starts selected. Each item gets its position as index, so
            // three subjects get indices 0, 1 and 2, with only index 0 selected and subjectId set
            // to its id.
            if (contents != null && contents.size > 0) {
                subjectId = contents[0].id
                contents.forEachIndexed { index, content ->
                    content.index = index
                    if (index == 0) {
                        content.selected = true
                    } else {
                        content.selected = false
                    }
                }
                this.subject.addAll(contents)
            }
        }
    }

    /**
     * 获取题型
     */
    fun getProblemType() {
        type.clear()
        // Resetting to 0 matches the id "0" of the all entry added when the response arrives.
        typeId = 0

        viewModelScope.launch {
            get({
                api.getProblemType(ProblemType(educationId, subjectId))
            }, { response ->
                type.clear()
                // The all entry always comes first and is selected. Rows with a null styleId also
                // get the id "0".
                type.add(CoreContent(id = "0", name = "全部", selected = true))
                response.forEach {
                    type.add(CoreContent(id = "${it.styleId ?: 0}", name = it.styleName ?: ""))
                }
            })
        }
    }

    /**
     * 获取新题
     */
    fun getNewProblem() {
        showLoading()
        viewModelScope.launch {
            get({
                // page is reset inside the request block, so the reset happens just before the
                // call is made.
                page = 0
                api.getNewProblemList(subjectId = subjectId, typeId = typeId, page = page)
            }, { response ->
                content.init()
                // An empty result shows a placeholder and adds no loading footer, so no further
                // pages are requested.
                if (response.count == 0) {
                    content.addEmpty("暂无题目")
                    refresh.value = true
                    hideLoading()
                } else {
                    // HTML conversion runs off the main thread. content is only changed from Main.
                    launch(Dispatchers.IO) {
                        val rows = response.list?.map {
                            Problem(
                                "",
                                it.content?.getHtml(maxWidth),
                                it.content ?: "",
                                it.answer ?: "",
                                "${it.year ?: ""}",
                                arrayListOf(it.stemStyle ?: ""),
                                0
                            )
                        }
                        launch(Dispatchers.Main) {
                            rows?.forEach { content.addProblem(it) }
                            // The loading footer after the rows marks that another page may
                            // follow.
                            content.loading = true
                            content.addLoading()
                            refresh.value = true
                            hideLoading()
                        }
                    }
                }
            })
        }
    }

    /**
     * 获取新题
     */
    fun getNewProblemListMore() {
        showLoading()
        viewModelScope.launch {
            get({
                // page is increased before the call, so the first load-more after getNewProblem
                // asks for page 1.
                page += 1
                api.getNewProblemList(subjectId = subjectId, typeId = typeId, page = page)
            }, { response ->
                launch(Dispatchers.IO) {
                    val rows = response.list?.map {
                        Problem(
                            "",
                            it.content?.getHtml(maxWidth),
                            it.content ?: "",
                            it.answer ?: "",
                            "${it.year ?: ""}",
                            arrayListOf(it.stemStyle ?: ""),
                            0
                        )
                    }
                    launch(Dispatchers.Main) {
                        // The old footer is removed before the new rows are appended. It is added
                        // back only if this page returned rows, so an empty page ends paging.
                        content.removeLoading()
                        rows?.forEach { content.addProblem(it) }
                        if (!rows.isNullOrEmpty()) {
                            content.loading = true
                            content.addLoading()
                        }
                        refresh.value = true
                        hideLoading()
                    }
                }

                // This runs as soon as the IO conversion is launched, before the rows are added.
                hideLoading()
            })
        }
    }

}
