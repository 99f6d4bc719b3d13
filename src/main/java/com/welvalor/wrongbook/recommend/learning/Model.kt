/*
 * Holds the filter state and the result list for a learning-problem screen, and loads problems
 * from the recommend Api. On construction it builds the year, difficulty, grade and subject option
 * lists from the stored user grade and subject, and makes the first grade and subject current.
 * Fetch calls read the current ids and page, call the Api through the get or update helpers in
 * viewModelScope, build a Content.Problem row per returned item on Dispatchers.IO, then refill or
 * extend `content` on Main and set `refresh` so observers redraw. The problem count is fetched
 * from the server and then adjusted locally by add and remove.
 */
package com.welvalor.wrongbook.recommend.learning

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as MtModel
import com.welvalor.wrongbook.core.bean.Content as MtContent
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.recommend.api.Api
import com.welvalor.wrongbook.recommend.learning.adapter.bean.Content
import com.welvalor.wrongbook.recommend.learning.response.LearningList
import com.welvalor.wrongbook.recommend.learning.request.LearningList as LearningListRequest
import com.welvalor.wrongbook.recommend.request.ProblemType
import com.evrorel.display.extension.dp
import com.evrorel.extension.date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application) : MtModel(application) {
    /**
     * Lazy, so the Retrofit service is only created when the first request needs it.
     */
    internal val api: Api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    /**
     * Adapter data shared by every fetch; the fetch methods only change it inside their
     * Main-dispatched blocks.
     */
    val content = Content()
    /**
     * Stays empty until loadGrades picks a default grade; the list requests send it as it is.
     */
    var gradeId = ""
    var subjectId = ""
    var subjectName = ""
    /**
     * getLearningList resets this to 0 and getLearningListMore increments it before each request,
     * so after a fresh load the first load-more asks for page 1.
     */
    var page = 0
    /**
     * diff, year and typeId are sent as raw request values; 0 matches the id of the "全部" entry in
     * each option list.
     */
    var diff = 0
    var year = 0
    var secId = 0
    var typeId = 0
    val diffs = ArrayList<MtContent>()
    val years = ArrayList<MtContent>()
    val grade = ArrayList<MtContent>()
    val subject = ArrayList<MtContent>()
    val type = ArrayList<MtContent>()

    val gradeRefresh = MutableLiveData<String>()
    val subjectRefresh = MutableLiveData<String>()

    /**
     * Width passed to getHtml when each row's content is converted.
     */
    internal val maxWidth = 608.dp

    val refresh = MutableLiveData<Boolean>()
    val problemCount = MutableLiveData<Int>()

    /**
     * Must stay below the property declarations: Kotlin runs initializers and init blocks in
     * source order, so moving it up would make the load functions touch lists and LiveData that
     * are not yet initialised.
     */
    init {
        loadYears()
        loadDiffs()
        loadGrades()
        loadSubjects()
    }

    private fun loadYears() {
        // Parses the part of date before the first "-" as the year; a non-numeric part makes toInt
        // throw and construction fail.
        val y = date.split("-")[0].toInt()
        for (i in y downTo 2000) {
            years += MtContent(id = "$i", des = "$i")
        }
        val mtContent = MtContent(id = "0", des = "全部", selected = true)
        // Inserted at 0 after the loop, so the list is "全部" (id 0, selected) followed by years
        // descending to 2000; a year Y gives Y − 1998 entries.
        years.add(0, mtContent)
    }

    private fun loadDiffs() {
        var index = 0
        for (s in arrayOf("全部", "容易", "较易", "中档", "较难", "困难")) {
            // index++ yields the old value as the id and then increments, so the first entry gets
            // id "0" while index is already 1, making only "全部" selected; ids 0..5 equal
            // positions, which diffs[difficulty] relies on.
            val mtContent = MtContent(id = "${index++}", des = s, selected = index == 1)
            diffs += mtContent
        }
    }

    private fun loadGrades() {
        userGrade?.contents?.let {
            it.forEach { curriculum ->
                if (curriculum.des == "成人") return@forEach
                curriculum.childs?.let { grades ->
                    if (grades.size > 0) {
                        // gradeId is empty only for the first curriculum with children, so it
                        // alone supplies the default. Example: curricula with 3 and 2 grades give
                        // five entries indexed 0,1,2,0,1, with only the first selected.
                        if (gradeId.isEmpty()) {
                            val grade = grades[0]
                            gradeId = grade.id
                            gradeRefresh.value = grade.des
                            // index is the position inside its own curriculum, not inside the
                            // flattened list.
                            grades.forEachIndexed { index, mtContent ->
                                mtContent.index = index
                                mtContent.selected = index == 0
                            }
                        } else {
                            grades.forEachIndexed { index, mtContent ->
                                mtContent.index = index
                                mtContent.selected = false
                            }
                        }
                        grade.addAll(grades)
                    }
                }
            }
        }
    }

    private fun loadSubjects() {
        userSubject?.contents?.let {
            if (it.size > 0) {
                // Inside apply, id and des are the first subject's, which becomes the current one.
                it[0].apply {
                    subjectId = id
                    subjectName = des
                    subjectRefresh.value = des
                }
                it.forEachIndexed { index, mtContent ->
                    mtContent.index = index
                    mtContent.selected = index == 0
                }
                subject.addAll(it)
            }
        }
    }

    fun getProblemType() {
        // Cleared before the request so old types do not linger; typeId returns to 0 to match the
        // "全部" entry added on success.
        type.clear()
        typeId = 0

        viewModelScope.launch {
            get({
                // This local shadows the gradeId field: it comes from the stored selection's
                // parentIndex into the userGrade contents, and stays empty when there is no
                // selection or the index is out of range.
                var gradeId = ""
                userGrade?.contents?.let {
                    userGradeSelected?.apply {
                        if (parentIndex < it.size)
                            gradeId = it[parentIndex].id
                    }
                }
                api.getProblemType(ProblemType(gradeId, subjectId))
            }) {
                val mtContent = MtContent(id = "0", des = "全部", selected = true)
                type.add(mtContent)
                it.forEach { problemType ->
                    val mt = MtContent(id = "${problemType.styleId ?: 0}", des = problemType.styleName ?: "")
                    type += mt
                }
            }
        }
    }

    fun getLearningList() {
        showLoading()
        viewModelScope.launch {
            get({
                // Reset inside the request lambda, at the moment the request is built.
                page = 0
                api.getLearningList(
                    LearningListRequest(gradeId, subjectId, diff, year, secId, typeId, page)
                )
            }) {
                val count = it.count
                // A zero count clears the list and shows one placeholder row without the IO step.
                if (count == 0) {
                    content.reset()
                    content.addEmpty("暂无题目")
                    refresh.value = true
                    hideLoading()
                } else {
                    // Rows are built off the main thread, since HTML conversion can be slow.
                    // The list is then reset and filled, and LiveData set, back on Main.
                    launch(Dispatchers.IO) {
                        val rows = ArrayList<Content.Problem>()
                        it.list?.forEach { list ->
                            val id = list.subjectId ?: ""
                            val content = list.content?.getHtml(maxWidth)
                            // The difficulty value is used as a position in diffs, with null taken
                            // as 0, the "全部" entry.
                            val diff = this@Model.diffs[list.difficulty ?: 0].des
                            val diffStr = "难度系数：$diff"
                            val year = list.year ?: "无"
                            val yearStr = "年份：$year"
                            val type = list.stemStyle
                            val typeStr = "题型：$type"
                            val isAll = list.showFlag ?: false
                            // Stamps the current grade on each raw item, which travels inside its
                            // Problem row.
                            list.gradeId = gradeId
                            // `content` here is the local HTML string, not the list.
                            rows.add(
                                Content.Problem(id, content, diffStr, yearStr, typeStr, isAll, list)
                            )
                        }
                        launch(Dispatchers.Main) {
                            content.reset()
                            rows.forEach { row -> content.addProblem(row) }
                            // The flag is true only when the count equals 10; addLoading is called
                            // either way and content decides from the flag.
                            content.loading = (it.count ?: 0) == 10
                            content.addLoading()
                            refresh.value = true
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    fun getLearningListMore() {
        showLoading()
        viewModelScope.launch {
            get({
                // Incremented before the request is built, so it carries the next page.
                page++
                api.getLearningList(
                    LearningListRequest(gradeId, subjectId, diff, year, secId, typeId, page)
                )
            }) {
                launch(Dispatchers.IO) {
                    val rows = ArrayList<Content.Problem>()
                    it.list?.forEach { list ->
                        val id = list.subjectId ?: ""
                        val content = list.content?.getHtml(maxWidth)
                        val diffStr = "难度系数：${diffs[list.difficulty ?: 0].des}"
                        val yearStr = "年份：${list.year ?: "无"}"
                        val typeStr = "题型：${list.stemStyle}"
                        list.gradeId = gradeId
                        rows.add(
                            Content.Problem(id, content, diffStr, yearStr, typeStr, list.showFlag ?: false, list)
                        )
                    }
                    launch(Dispatchers.Main) {
                        // Drops the footer row first, so it is still last once addLoading appends
                        // it again.
                        content.removeLoading()
                        rows.forEach { row -> content.addProblem(row) }
                        content.loading = (it.count ?: 0) == 10
                        content.addLoading()
                        refresh.value = true
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * 添加题目
     */
    fun addLearningProblem(content: LearningList.Content) {
        showLoading()
        viewModelScope.launch {
            update({
                api.addLearningProblem(content)
            }) {
                // Updates the count locally instead of refetching; a missing value counts as 0, so
                // the first add gives 1.
                problemCount.value = (problemCount.value ?: 0) + 1
                hideLoading()
            }
        }
    }

    /**
     * 获取题目数量
     */
    fun fetchProblemCount() {
        viewModelScope.launch {
            get({
                api.getProblemCount()
            }) {
                // Replaces any locally adjusted count with the server's value.
                problemCount.value = it
            }
        }
    }

    /**
     * 移除题目
     */
    fun removeLearningProblem(id: Int?) {
        showLoading()
        viewModelScope.launch {
            update({
                api.removeLearningProblem(id)
            }) {
                // Mirrors addLearningProblem, lowering the local count by one on success.
                problemCount.value = (problemCount.value ?: 0) - 1
                hideLoading()
            }
        }
    }
}
