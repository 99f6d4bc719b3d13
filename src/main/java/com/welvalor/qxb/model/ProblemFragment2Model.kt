/*
 * A view model that fetches a paged list of papers from WordApi, filtered by grade, date range,
 * check status, make type and subject ids, and deletes papers by title. getPaper resets to the
 * first page and replaces the list, while getPaperMore advances the page and appends to it. Both
 * report success by posting true to paperSuccess. Every request shows loading first and hides it
 * on completion. The init block fills the four option lists, each led by a selected entry with an
 * empty id.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.GetPaper
import com.welvalor.qxb.response.GetPaper.GetPaperItem

import kotlinx.coroutines.launch


class ProblemFragment2Model(application: Application) : CoreModel(application) {
    val api: WordApi by lazy {
        RetrofitClient.getInstance().create(WordApi::class.java)
    }

    var startDate = ""
    var endDate = ""

    var stateId = ""

    var modeId = ""

    var subjectId = arrayListOf<String>()
    /**
     * Falls back to an empty string when no grade is stored.
     */
    var gradeId = userGradeSelected?.id?:""

    val paper = arrayListOf<GetPaperItem>()
    val paperSuccess = MutableLiveData<Boolean>()


    val dateSelect = arrayListOf<Content>()
    val subjectSelect = arrayListOf<Content>()
    val stateSelect = arrayListOf<Content>()
    val modeSelect = arrayListOf<Content>()

    var refreshSelectedSubject = false
    /**
     * The page number is zero-based: getPaper sets it to 0 and getPaperMore increments it before
     * each request, so the first "more" call asks for page 1.
     */
    var page = 0
//    获取试卷
    fun getPaper(pageSize:Int=10) {


        showLoading()
        viewModelScope.launch {
            get({
                // The reset runs inside the request block, so page is 0 before fetchAllPaper reads
                // it.
                page=0
                    api.fetchAllPaper(GetPaper(

                        gradeId, pageSize = pageSize, pageNum = page,
                        begTimer = startDate, endTimer = endDate, checkStatus = stateId, makeType = modeId, subList = subjectId
                    ))

            }, {
                paper.clear()
                paper.addAll(it.content ?: arrayListOf())
                if(paper.size>0)
                    // After a refresh, the last item is flagged more = true whenever the page is
                    // non-empty, whatever its size.
                    paper[paper.size - 1].more = true
                paperSuccess.value = true

            }, complete = {
                hideLoading()
            })
        }
    }
    //更多
    fun getPaperMore() {


        showLoading()
        viewModelScope.launch {
            get({
                page+=1
                api.fetchAllPaper(GetPaper(
                    gradeId, pageNum = page,
                    begTimer = startDate, endTimer = endDate, checkStatus = stateId, makeType = modeId, subList = subjectId
                ))

            }, {
                paper.addAll(it.content ?: arrayListOf())
                // If the new page holds items, the last of them gets more = true; if the page is
                // empty, the previous last item gets more = false.
                paper.get(paper.size - 1).more = !(it.content?.isEmpty() ?: true)
                paperSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }
    }


    init {
        //日期
        dateSelect.add(Content(id = "", des = "全部", isSelected = true))
        dateSelect.add(Content(id = "1", des = "7天内", isSelected = false))
        dateSelect.add(Content(id = "2", des = "30天内", isSelected = false))
        dateSelect.add(Content(id = "3", des = "自定义", isSelected = false))
        //科目
        userSubject?.contents?.let { contents ->

            subjectSelect.add(Content(id = "", des = "全部", isSelected = true))
            subjectSelect.addAll(contents)
            // Re-indexes every entry, including the leading one, so index matches list position
            // and only position 0 is selected.
            subjectSelect.forEachIndexed { i, content ->
                content.index=i
                content.isSelected = 0 == i
            }
        }

        //状态
        stateSelect.add(Content(id = "", des = "全部", isSelected = true))
        stateSelect.add(Content(id = "2", des = "待批改", isSelected = false))
        stateSelect.add(Content(id = "1", des = "已批改", isSelected = false))
        //组卷方式
        modeSelect.add(Content(id = "", des = "全部", isSelected = true))
        modeSelect.add(Content(id = "1", des = "智能组卷", isSelected = false))
        modeSelect.add(Content(id = "2", des = "高级组卷", isSelected = false))
        modeSelect.add(Content(id = "3", des = "错题组卷", isSelected = false))


    }

    //删除试卷
    fun delete(title: String) {


        showLoading()
        viewModelScope.launch {
            get({

                // The success handler is empty, so the paper list is not changed here.
                api.deletePaper(title)

            }, { }, complete = {
                hideLoading()
            })
        }
    }

}
