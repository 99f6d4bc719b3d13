/*
 * Holds the filters and the paged list of papers for one screen, loading them through the shared
 * Api and reporting results through LiveData. getPaperList resets page to 0 and replaces the list.
 * getPaperListMore advances page and appends to the list. Both read the same date, grade, subject
 * and page-size fields, so set the filters before calling either one. deletePaper removes the
 * selected papers and then reloads from the first page.
 */
package com.welvalor.wrongbook.word.paper.paper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.extension.toastWarning
import com.welvalor.wrongbook.core.model.userSubject
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.paper.paper.request.DeletePaper
import com.welvalor.wrongbook.word.paper.paper.response.GetPaperList
import com.welvalor.wrongbook.word.paper.paper.response.GetPaperList.GetPaperListItem
import com.welvalor.wrongbook.word.paper.paper.request.GetPaperList as GetPaperListRequest
import kotlinx.coroutines.launch

class Model (application: Application) : com.welvalor.wrongbook.core.base.Model(application) {

    /**
     * Created on first access, from the shared Retrofit client instance.
     */
    val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }

    var startDate = ""
    var endDate = ""
    var gradeId = ""
    var subjectId = ArrayList<String>()
    val showClose = MutableLiveData<Boolean>()
    val paper = ArrayList<GetPaperListItem>()
    var page = 0
    /**
     * Also decides whether more pages are expected: a response of exactly pageSize items marks the
     * last paper with more = true.
     */
    var pageSize = 10

    /**
     * The first entry has an empty id and is the only one selected at the start.
     */
    val dateSelect = ArrayList<Content>().also {
        it.add(Content(
            id = "",
            plainText = "全部",
            selected = true
        ))
        it.add(Content(
            id = "1",
            plainText = "7天内",
            selected = false
        ))
        it.add(Content(
            id = "2",
            plainText = "30天内",
            selected = false
        ))
        it.add(Content(
            id = "3",
            plainText = "自定义",
            selected = false
        ))
    }

    /**
     * Stays empty when userSubject or its contents is null. Otherwise a leading empty-id entry
     * plus the user's subjects are renumbered so that index matches position and only position 0
     * is selected. addAll adds the same objects, so the subject items themselves get their index
     * and selected fields overwritten.
     */
    val subjectSelect = ArrayList<Content>().also { subjectSelect ->
        userSubject?.contents?.let { subject ->
            subjectSelect.add(Content(
                id = "",
                plainText = "全部",
                selected = true
            ))
            subjectSelect.addAll(subject)
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.selected = index == 0
            }
        }
    }

    val grade = ArrayList<Content>().also {
        it.add(Content(
            id = "",
            plainText = "全部",
            selected = true
        ))
    }

    val paperSuccess = MutableLiveData<Boolean>()

    fun deletePaper() {
        // Loading is shown before the empty check, so the early return must hide it itself. On the
        // request path, it is hidden by getPaperList's last callback.
        showLoading()
        val ids = arrayListOf<String>()
        paper.forEach {
            // A selected paper with a null id contributes an empty string rather than being
            // skipped.
            if (it.isSelected) ids.add(it.id ?: "")
        }
        if (ids.isEmpty()) {
            "请选中需要删除的试卷".toastWarning()
            hideLoading()
            return
        }
        viewModelScope.launch {
            update(
                {
                    api.deletePaper(DeletePaper(ids))
                },
                {
                    // Reloads from page 0, so deleted papers drop out of the list and paging
                    // restarts.
                    getPaperList()
                }
            )
        }
    }

    fun getPaperGrade() {
        // Cleared before the request is launched, so the list is empty until the response fills
        // it.
        grade.clear()
        viewModelScope.launch {
            get(
                {
                    api.getPaperGrade()
                },
                {
                    // The leading empty-id entry is re-added because clear removed it.
                    grade.add(Content(
                        id = "",
                        plainText = "全部",
                        selected = true
                    ))
                    it.forEach { e ->
                        grade.add(Content(
                            id = e.gradeId ?: "",
                            plainText = e.gradeName ?: ""
                        ))
                    }
                }
            )
        }
    }

    fun getPaperList() {
        viewModelScope.launch {
            get(
                {
                    // Reset inside the request block, so a fresh load starts at page 0 regardless
                    // of earlier getPaperListMore calls.
                    page = 0
                    api.getPaperList(GetPaperListRequest(startDate, endDate, gradeId, page, pageSize, subjectId))
                },
                {
                    paper.clear()
                    paper.addAll(it)
                    if (paper.size > 0)
                        // Example: with pageSize 10, a first page of 10 items sets more = true on
                        // item 9, and a first page of 7 sets it false on item 6.
                        paper[paper.size - 1].more = paper.size == pageSize
                    paperSuccess.value = true
                },
                null,
                { hideLoading() }
            )
        }
    }

    fun getPaperListMore() {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    page++
                    api.getPaperList(GetPaperListRequest(startDate, endDate, gradeId, page, pageSize, subjectId))
                },
                {
                    paper.addAll(it)
                    if (paper.size > 0)
                        // Compares the size of the new page, not the total: with pageSize 10, a
                        // second page of 4 items sets more = false on the new last item.
                        paper[paper.size - 1].more = it.size == pageSize
                    paperSuccess.value = true
                },
                null,
                { hideLoading() }
            )
        }
    }
}
