/*
 * Holds the filter state, option lists and loaded rows for a paged list of word papers, and
 * fetches them through Api.getWordPaper inside viewModelScope. getPaper must run before
 * getPaperMore, because it replaces the list and resets the page counter that getPaperMore builds
 * on. Each successful load sets paperSuccess to true, and observers then read paper. The more flag
 * on the last row records whether another page may follow.
 */
package com.welvalor.wrongbook.word.paper.problem

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.getUserSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.paper.problem.response.GetPaper

import kotlinx.coroutines.launch

class Model(application: Application) : BaseModel(application) {

    val api: Api by lazy {  RetrofitClient.getInstance().create(Api::class.java) }
    /**
     * Index of the last page loaded. It is 0 after getPaper and goes up by one only when
     * getPaperMore succeeds.
     */
    var page = 0
    /**
     * The filter values here and on the next lines go unchanged into both the first-page and the
     * next-page request.
     */
    var startDate = ""
    var endDate = ""
    var stateId = ""
    var modeId = ""
    var subjectId = arrayListOf<String>()
    /**
     * getPaper replaces the contents of this list and getPaperMore appends to it.
     */
    val paper = arrayListOf<GetPaper.GetPaperItem>()
    val paperSuccess = MutableLiveData<Boolean>()
    var refreshSelectedSubject = false

    val dateSelect = arrayListOf<Content>()
    val subjectSelect = arrayListOf<Content>()
    val stateSelect = arrayListOf<Content>()
    val modeSelect = arrayListOf<Content>()

    /**
     * Every option list starts with its entry at position 0 selected.
     */
    init {
        dateSelect.add(Content("", 0, "全部", selected = true))
        dateSelect.add(Content("1", 0, "7天内", selected = false))
        dateSelect.add(Content("2", 0, "30天内", selected = false))
        dateSelect.add(Content("3", 0, "自定义", selected = false))

        // The subject list stays empty if getUserSubject or its contents is null. Otherwise index
        // and selected are rewritten for every entry, so only the added first entry is selected,
        // whatever flags the contents carried.
        getUserSubject()?.let {
            it.contents?.let { contents ->
                subjectSelect.add(Content("", 0, "全部", selected = true))
                subjectSelect.addAll(contents)
                subjectSelect.forEachIndexed { index, content ->
                    content.index = index
                    content.selected = index == 0
                }
            }
        }

        stateSelect.add(Content("", 0, "全部", selected = true))
        stateSelect.add(Content("2", 0, "待批改", selected = false))
        stateSelect.add(Content("1", 0, "已批改", selected = false))

        modeSelect.add(Content("", 0, "全部", selected = true))
        modeSelect.add(Content("1", 0, "智能组卷", selected = false))
        modeSelect.add(Content("2", 0, "高级组卷", selected = false))
        modeSelect.add(Content("3", 0, "错题组卷", selected = false))
    }

    fun getPaper(){
        showLoading()
        viewModelScope.launch {
            get({
                // The reset runs inside the request block before the call, so page is 0 even if
                // the request then fails.
                page = 0
                api.getWordPaper(com.welvalor.wrongbook.word.paper.problem.request.GetPaper(page = page, startDate = startDate, endDate = endDate, stateId = stateId, modeId = modeId, subjectId = subjectId))
            }, { data ->
                paper.clear()
                data.content?.let { paper.addAll(it) }
                // The first page always marks its last row as having more. For example, with 10
                // rows, paper[9].more becomes true.
                if(paper.size > 0) paper[paper.size - 1].more = true
                paperSuccess.value = true
            }) { hideLoading() }
        }
    }

    fun getPaperMore(){
        showLoading()
        viewModelScope.launch {
            get({
                // Asks for the page after the last one loaded; page advances only on success and
                // getPaper resets it to 0.
                api.getWordPaper(com.welvalor.wrongbook.word.paper.problem.request.GetPaper(page = page + 1, startDate = startDate, endDate = endDate, stateId = stateId, modeId = modeId, subjectId = subjectId))
            }, { data ->
                page++
                data.content?.let { paper.addAll(it) }
                // An empty or null next page clears the flag. For example, with 10 rows loaded and
                // 0 returned, paper[9].more becomes false.
                if(paper.size > 0) paper[paper.size - 1].more = !data.content.isNullOrEmpty()
                paperSuccess.value = true
            }) { hideLoading() }
        }
    }

    /**
     * The success block is empty, so paper is not changed and paperSuccess is not set after a
     * delete.
     */
    fun delete(title: String) {
        showLoading()
        viewModelScope.launch {
            get({
                api.deletePaper(title)
            }, { data ->

            }) { hideLoading() }
        }
    }
}
