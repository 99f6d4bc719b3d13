/*
 * Keeps the filter values and the paged list of papers, and deletes the papers marked as selected.
 * The init block builds four option lists for the filters, and each list starts with a selected 全部
 * entry. Callers set the filter fields, then call getPaper to load page 0 and replace paper, or
 * getPaperMore to append the next page. After either load succeeds, paperSuccess is set to true
 * and the last item's more flag is updated. delete sends the ids of the selected items and, once
 * that succeeds, reloads through getPaper.
 */
package com.welvalor.wrongbook.recommend.ai.look.delete

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.recommend.ai.look.delete.request.DeletePaper
import com.welvalor.wrongbook.recommend.ai.look.request.GetPaper
import com.welvalor.wrongbook.recommend.ai.look.response.GetPaper.GetPaperItem
import com.welvalor.wrongbook.recommend.api.Api
import kotlinx.coroutines.launch

// 属性 paper 的 getter 与函数 getPaper() 在 JVM 上同名
@Suppress("CONFLICTING_JVM_DECLARATIONS")
class Model(application: Application) : BaseModel(application) {
    /**
     * The Retrofit service is built on first use, so the first request creates it.
     */
    val api by lazy {
        RetrofitClient.getInstance().create(Api::class.java)
    }
    /**
     * This holds the last page that loaded successfully, and getPaperMore requests the page after
     * it.
     */
    var page: Int = 0                                            //分页参数:页码,从0开始
    var startDate = ""                                        //自定义日期的情况下使用:开始时间
    var endDate = ""                                          //自定义日期的情况下使用:结束时间
    var stateId = ""                                          //状态id。传入[1]代表查询已批改，传入[2]代表查询待批改
    var modeId = ""                                           //模式id
    var subjectId = arrayListOf<String>()                                       //科目id
    /**
     * getPaper refills this list, getPaperMore appends to it, and delete reads each item's
     * isSelected flag.
     */
    val paper = arrayListOf<GetPaperItem>()              //数据集
    var count = 0
    /**
     * After every successful load this equals paper.size.
     */
    var sum = 0
    val paperSuccess = MutableLiveData<Boolean>()               //监听数据变化
    val dateSelect = arrayListOf<Content>()
    val subjectSelect = arrayListOf<Content>()
    val stateSelect = arrayListOf<Content>()
    val modeSelect = arrayListOf<Content>()

    init {
        dateSelect.add(Content(id = "", text = "全部", selected = true))
        dateSelect.add(Content(id = "1", text = "7天内"))
        dateSelect.add(Content(id = "2", text = "30天内"))
        dateSelect.add(Content(id = "3", text = "自定义"))
        val subject = userSubject
        if (subject != null) {
            subject.contents?.let {
                subjectSelect.add(Content(id = "", text = "全部", selected = true))
                subjectSelect.addAll(it)
                // Indexes run from 0 and only index 0 stays selected, so two user subjects give 全部
                // at 0 (selected), then 1 and 2 (unselected), whatever selected flags they came
                // with.
                subjectSelect.forEachIndexed { index, content ->
                    content.index = index
                    content.selected = index == 0
                }
            }
        }
        stateSelect.add(Content(id = "", text = "全部", selected = true))
        stateSelect.add(Content(id = "2", text = "待批改"))
        stateSelect.add(Content(id = "1", text = "已批改"))
        modeSelect.add(Content(id = "", text = "全部", selected = true))
        modeSelect.add(Content(id = "1", text = "智能组卷"))
        modeSelect.add(Content(id = "2", text = "高级组卷"))
        modeSelect.add(Content(id = "3", text = "错题组卷"))
    }

    /**
     * page is reset inside the request block, so a refresh asks for page 0 even after getPaperMore
     * has raised it. paper is cleared only in the success block, so a failed request keeps the old
     * items. The last item always gets more set to true here, which lets getPaperMore run once
     * before an empty page sets it to false.
     */
    fun getPaper() {
        showLoading()
        viewModelScope.launch {
            this@Model.get(
                { page = 0; api.getPaper(GetPaper(page = page, startDate = startDate, endDate = endDate, stateId = stateId, modeId = modeId, subjectId = subjectId)) },
                { count = 0; paper.clear(); it.content?.let { paper.addAll(it) }; if (paper.size > 0) paper[paper.size - 1].more = true; sum = paper.size; paperSuccess.value = true }
            ) { hideLoading() }
        }
    }

    fun getPaperMore() {
        showLoading()
        viewModelScope.launch {
            // The next page is asked for, so page 0 leads to page 1; page is raised only on success.
            // An empty page then sets more to false on the item that was last, and paper keeps its items.
            this@Model.get(
                { api.getPaper(GetPaper(page = page + 1, startDate = startDate, endDate = endDate, stateId = stateId, modeId = modeId, subjectId = subjectId)) },
                { page++; it.content?.let { paper.addAll(it) }; if (paper.size > 0) paper[paper.size - 1].more = !it.content.isNullOrEmpty(); sum = paper.size; paperSuccess.value = true }
            ) { hideLoading() }
        }
    }

    /**
     * The ids are collected when the request runs, in paper order. If nothing is selected, the
     * request is still sent with an empty ids list.
     */
    fun delete() {
        showLoading()
        viewModelScope.launch {
            this@Model.update(
                {
                    val list = arrayListOf<String>()
                    paper.forEach {
                        if (it.isSelected) {
                            list.add(it.id?:"")
                        }
                    }
                    api.deletePaper(DeletePaper(ids = list))
                },
                {
                    // This reloads from page 0 so that the deleted papers drop out of paper.
                    getPaper()
                }
            )
        }
    }
}
