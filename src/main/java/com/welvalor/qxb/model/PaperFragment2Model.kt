/*
 * Holds a paged list of papers with filter options and multi-select deletion. Callers set the
 * filter fields (type, dates, grade, subjects), and getPaperList and getPaperListMore read them
 * each time they build a request. Both fill the shared paper list and post true to paperSuccess.
 * Deletion is two steps: canDeletePaper checks that something is selected, then deletePaper sends
 * the selected ids and reloads the first page.
 */
package com.welvalor.qxb.model

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.DeletePaper
import com.welvalor.qxb.response.GetPaperList

import kotlinx.coroutines.launch

class PaperFragment2Model(application: Application) : CoreModel(application) {
    val api: WordApi by lazy { RetrofitClient.instance.create(WordApi::class.java) }

    /**
     * The page number starts at zero. getPaperList resets it to 0 and getPaperListMore increments
     * it, both inside the request lambda.
     */
    var page: Int = 0
    var type: Int = 0
    var startDate: String = ""
    var endDate: String = ""
    var gradeId: String = ""
    var gradeName: String = ""
    var subjectIds: ArrayList<String> = ArrayList()
    var pageSize: Int = 10

    val paper: ArrayList<GetPaperList.GetPaperListItem> = ArrayList()
    val dateSelect: ArrayList<Content> = ArrayList()
    val subjectSelect: ArrayList<Content> = ArrayList()
    val grade: ArrayList<Content> = ArrayList()
    val paperSuccess: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // The first entry in each option list has an empty id and starts selected, so it acts as
        // the no-filter choice.
        dateSelect.add(Content(isSelected = true, id = "", des = "全部"))
        dateSelect.add(Content(isSelected = false, id = "1", des = "7天内"))
        dateSelect.add(Content(isSelected = false, id = "2", des = "30天内"))
        dateSelect.add(Content(isSelected = false, id = "3", des = "自定义"))

        userSubject?.let {
            it.contents?.let { contents ->
                subjectSelect.add(Content(isSelected = true, id = "", des = "全部"))
                subjectSelect.addAll(contents)

                // Renumbers every entry after the first one is prepended, so each index matches
                // the entry's list position and only position 0 is selected. For example, three
                // subjects end up at indices 1 to 3, all unselected.
                subjectSelect.forEachIndexed { index, content ->
                    content.index = index
                    content.isSelected = index == 0
                }
            }
        }
        grade.add(Content(isSelected = true, id = "", des = "全部"))
    }

    /**
     * An item with a null isSelected counts as unselected. The listener, such as a confirm step,
     * runs only when at least one paper is selected. Otherwise the method shows a warning and
     * calls hideLoading.
     */
    fun canDeletePaper(listener: () -> Unit) {
        val ids: ArrayList<String> = ArrayList()
        paper.forEach {
            if (it.isSelected == true) ids.add(it.id ?: "")
        }
        if (ids.isEmpty()) {
            "请选中需要删除的试卷".toastWarning()
            hideLoading()

        } else {
            listener()
        }
    }

    fun deletePaper() {
        showLoading()

        val ids: ArrayList<String> = ArrayList()
        paper.forEach {
            if (it.isSelected == true) ids.add(it.id ?: "")
        }
        if (ids.isEmpty()) {
            "请选中需要删除的试卷".toastWarning()
            hideLoading()
            return
        }
        // After the delete call, the second callback reloads from page 0, so the deleted papers
        // drop out of the list.
        viewModelScope.launch {
            update({
                api.newPaperDelete(DeletePaper(idList = ids))
            }, {
                getPaperList()
            })
        }
    }

    fun getPaperGrade() {
        // The grade list is cleared before the request and only rebuilt in the callback, so it
        // stays empty, even of its "全部" entry, until the response arrives.
        grade.clear()
        viewModelScope.launch {
            get({
                api.getPaperGrade()
            }, {
                grade.add(Content(isSelected = true, id = "", des = "全部"))
                it.forEach { item ->
                    grade.add(Content(id = item.gradeId ?: "", des = item.gradeName ?: ""))
                }
            })
        }
    }

    fun getPaperList() {
        showLoading()

        viewModelScope.launch {
            get({
                page = 0
                api.getPaperList(
                    com.welvalor.qxb.request.GetPaperList(
                        beginTime = startDate,
                        endTime = endDate,
                        gradeId = gradeId,
                        pageNum = page,
                        pageSize = pageSize,
                        subjectIds = subjectIds,
                        takeType = type
                    )
                )
            }, {
                paper.clear()
                paper.addAll(it)
                // The last item's more flag is true only when a full page came back. With pageSize
                // 10, getting 10 items gives true, and getting 7 gives false.
                if (paper.size > 0) paper[paper.size - 1].more = paper.size == pageSize
                paperSuccess.value = true

            }, complete = { hideLoading() })
        }
    }

    fun getPaperListMore() {
        showLoading()

        viewModelScope.launch {
            get({
                page++
                api.getPaperList(
                    com.welvalor.qxb.request.GetPaperList(
                        beginTime = startDate,
                        endTime = endDate,
                        gradeId = gradeId,
                        pageNum = page,
                        pageSize = pageSize,
                        subjectIds = subjectIds,
                        takeType = type
                    )
                )
            }, {
                paper.addAll(it)
                // The flag uses only this page's size, not the total. For example, pages of 10 and
                // then 4 set more to false on the 14th item.
                paper[paper.size - 1].more = it.size == pageSize
                paperSuccess.value = true

            }, complete = { hideLoading() })
        }
    }
}
