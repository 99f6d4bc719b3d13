/*
 * Holds the filters, option lists and paged results for a screen that lists papers and deletes the
 * selected ones. The init block builds four option lists. loadPaper fetches page 0 and replaces
 * the list, getPaperMore appends the next page, and delete sends the selected ids and then calls
 * loadPaper. Each load sets paperSuccess to true, which tells observers that paper and sum have
 * changed. Every request reads the filter fields when it runs, so they must be set before
 * loadPaper or getPaperMore is called.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.DeletePaper2
import com.welvalor.qxb.request.GetPaper2
import com.welvalor.qxb.response.GetPaperResponse
import kotlinx.coroutines.launch

class DeleteActivityModel(application: Application) : CoreModel(application) {

    val api by lazy { RetrofitClient.getInstance().create(RecommendApi::class.java) }

    /**
     * Zero-based index of the last page that loaded. loadPaper resets it to 0, and getPaperMore
     * moves it forward only after a page arrives.
     */
    var page = 0
    var count = 0
    var startDate = ""
    var endDate = ""
    var stateId = ""
    var modeId = ""
    var subjectId = arrayListOf<String>()

    val paper = arrayListOf<GetPaperResponse.GetPaperItem>()
    val paperSuccess = MutableLiveData<Boolean>()
    /**
     * Always set to paper.size after each successful load.
     */
    var sum = 0

    val dateSelect = arrayListOf<Content>()
    val subjectSelect = arrayListOf<Content>()
    val stateSelect = arrayListOf<Content>()
    val modeSelect = arrayListOf<Content>()

    init {
        // The first entry of each option list starts out selected.
        dateSelect.add(Content(id = "", des = "全部", isSelected = true))
        dateSelect.add(Content(id = "1", des = "7天内", isSelected = false))
        dateSelect.add(Content(id = "2", des = "30天内", isSelected = false))
        dateSelect.add(Content(id = "3", des = "自定义", isSelected = false))
        // Subject options are built only when userSubject and its contents are non-null; otherwise
        // subjectSelect stays empty.
        userSubject?.contents?.let { contents ->
            subjectSelect.add(Content(id = "", des = "全部", isSelected = true))
            contents.forEach {
                subjectSelect.add(it)
            }
            // Renumbers every entry so its index matches its position, and clears isSelected on
            // the stored subject contents so that only the prepended first entry is selected.
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.isSelected = index == 0
            }
        }
        stateSelect.add(Content(id = "", des = "全部", isSelected = true))
        stateSelect.add(Content(id = "2", des = "待批改", isSelected = false))
        stateSelect.add(Content(id = "1", des = "已批改", isSelected = false))
        modeSelect.add(Content(id = "", des = "全部", isSelected = true))
        modeSelect.add(Content(id = "1", des = "智能组卷", isSelected = false))
        modeSelect.add(Content(id = "2", des = "高级组卷", isSelected = false))
        modeSelect.add(Content(id = "3", des = "错题组卷", isSelected = false))
    }

    fun loadPaper() {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    // The reset happens inside the request block, before the call, so page is 0
                    // even if the request then fails.
                    page = 0
                    val result = api.getPaper(
                        GetPaper2(
                            begTimer = startDate,
                            endTimer = endDate,
                            pageNum = page,
                            checkStatus = stateId,
                            makeType = modeId,
                            subList = subjectId
                        )
                    )
                    result
                }, {
                    count = 0
                    paper.clear()
                    paper.addAll(it.content ?: listOf())
                    // After a first load the last item is always flagged as having more, whatever
                    // the page size.
                    if (paper.size > 0) paper[paper.size - 1].more = true
                    sum = paper.size
                    paperSuccess.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }

    fun getPaperMore() {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    // The next page is requested and the counter advances only once it loads: the
                    // first call after loadPaper asks for page 1.
                    val nextPage = page + 1
                    val result = api.getPaper(
                        GetPaper2(
                            begTimer = startDate,
                            endTimer = endDate,
                            checkStatus = stateId,
                            makeType = modeId,
                            pageNum = nextPage,
                            subList = subjectId
                        )
                    )
                    result
                }, {
                    page += 1
                    paper.addAll(it.content ?: listOf())
                    // The flag on the current last item reflects whether this page returned
                    // anything. For example, with 10 items loaded and an empty next page, item 10
                    // gets more = false and no items are added.
                    if (paper.size > 0) paper[paper.size - 1].more = !it.content.isNullOrEmpty()
                    sum = paper.size
                    paperSuccess.value = true
                },
                complete = {
                    hideLoading()
                }
            )
        }
    }

    fun delete() {
        showLoading()
        viewModelScope.launch {
            update(
                {
                    // Builds the list from the selected entries only, sending "" for a null id, so
                    // with nothing selected the request carries an empty list.
                    val list = arrayListOf<String>()
                    paper.forEach {
                        if (it.isSelected) {
                            list.add(it.id ?: "")
                        }
                    }
                    val req = DeletePaper2(
                        idList = list
                    )
                    val result = api.deletePaper(req)
                    result
                }, {
                    // After a successful delete the list is reloaded from page 0, so paper holds
                    // only the refreshed first page.
                    loadPaper()
                }
            )
        }
    }

}
