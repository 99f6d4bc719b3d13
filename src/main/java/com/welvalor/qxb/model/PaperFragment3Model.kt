/*
 * Holds the filter choices and a paged list of papers for one screen, fetched through
 * RecommendApi. getPaper restarts at page 0 and replaces the list, getPaperMore asks for the next
 * page and appends to it, and delete removes one paper and then reloads from the start. Every
 * request sends the current date, state, mode and subject fields, so callers set those before
 * calling. Results land in paper, and observers learn of them through paperSuccess.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.api.RecommendApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.mmkv.getUserSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.DeletePaper2
import com.welvalor.qxb.request.GetPaper2
import com.welvalor.qxb.response.GetPaperResponse
import kotlinx.coroutines.launch

class PaperFragment3Model(application: Application) : CoreModel(application) {
    /**
     * Created on first use, so the Retrofit service is built only when a request is first made.
     */
    val api: RecommendApi by lazy {
        RetrofitClient.getInstance().create(RecommendApi::class.java)
    }

    /**
     * Last page loaded successfully; getPaper sets it to 0 and getPaperMore raises it by one only
     * after a successful response.
     */
    var page = 0
    var startDate = ""
    var endDate = ""
    var stateId = ""
    var modeId = ""
    var subjectId = arrayListOf<String>()
    /**
     * Results shared by both loaders; the more flag on its last item tells the screen whether
     * another page may exist.
     */
    val paper = arrayListOf<GetPaperResponse.GetPaperItem>()
    /**
     * Set to true after each successful load, whether a refresh or an append, so observers re-read
     * paper.
     */
    val paperSuccess = MutableLiveData<Boolean>()

    /**
     * Option lists for the filter menus; in each one the first entry is the default and starts
     * selected.
     */
    val dateSelect = arrayListOf<Content>()
    val subjectSelect = arrayListOf<Content>()
    val stateSelect = arrayListOf<Content>()
    val modeSelect = arrayListOf<Content>()

    init {
        dateSelect.add(
            Content(
                id = "", des = "全部",
                isSelected = true
            )
        )
        dateSelect.add(
            Content(
                id = "1", des = "7天内", isSelected = false
            )
        )
        dateSelect.add(
            Content(
                id = "2", des = "30天内", isSelected = false
            )
        )
        dateSelect.add(
            Content(
                id = "3", des = "自定义", isSelected = false
            )
        )

        // The subject menu is built only when a stored subject list exists; otherwise it stays
        // empty.
        getUserSubject()?.contents?.let {
            subjectSelect.add(
                Content(
                    id = "", des = "全部",
                    isSelected = true
                )
            )
            it.forEach { content ->
                subjectSelect.add(content)
            }
            // Renumbers every entry by its position and leaves only the leading default selected,
            // so any selection carried in from the stored subjects is cleared.
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.isSelected = index == 0
            }
        }

        stateSelect.add(
            Content(
                id = "", des = "全部",
                isSelected = true
            )
        )
        stateSelect.add(
            Content(
                id = "2", des = "待批改", isSelected = false
            )
        )
        stateSelect.add(
            Content(
                id = "1", des = "已批改", isSelected = false
            )
        )

        modeSelect.add(
            Content(
                id = "", des = "全部",
                isSelected = true
            )
        )
        modeSelect.add(
            Content(
                id = "1", des = "智能组卷", isSelected = false
            )
        )
        modeSelect.add(
            Content(
                id = "2", des = "高级组卷", isSelected = false
            )
        )
        modeSelect.add(
            Content(
                id = "3", des = "错题组卷", isSelected = false
            )
        )

    }

    fun getPaper() {
        showLoading()
        viewModelScope.launch {
            get({
                // The reset runs inside the request block, so it happens when the call is made,
                // before any response arrives.
                page = 0
                api.getPaper(
                    GetPaper2(
                        pageNum = page,
                        begTimer = startDate,
                        endTimer = endDate,
                        checkStatus = stateId,
                        makeType = modeId,
                        subList = subjectId
                    )
                )
            }, {
                // Cleared only on success, so a failed refresh keeps the old list on screen.
                paper.clear()
                it.content?.let { content ->
                    paper.addAll(content)
                }
                // After a refresh the last item is always marked as having more, so the first
                // load-more is always offered.
                if (paper.size > 0) {
                    paper[paper.size - 1].more = true
                }

                paperSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }

    }

    fun getPaperMore() {
        showLoading()
        viewModelScope.launch {
            get({
                // Asks for the page after the current one, so the first load-more asks for page 1
                // after the refresh's page 0; the counter advances only once the request succeeds.
                api.getPaper(
                    GetPaper2(
                        pageNum = page + 1,
                        begTimer = startDate,
                        endTimer = endDate,
                        checkStatus = stateId,
                        makeType = modeId,
                        subList = subjectId
                    )
                )
            }, {
                // Advances even when the returned page is empty, so the next load-more asks for
                // the page after it.
                page++
                it.content?.let { content ->
                    paper.addAll(content)
                }
                if (paper.size > 0) {
                    // An empty or missing page marks the current last item as having no more; for
                    // example, with page at 1 and 20 items, an empty page 2 sets page to 2 and
                    // gives item 20 more = false.
                    paper[paper.size - 1].more = !it.content.isNullOrEmpty()
                }
                paperSuccess.value = true
            }, complete = {
                hideLoading()
            })
        }
    }

    /**
     * Sends a one-item id list to the delete endpoint.
     */
    fun delete(id: String) {
        showLoading()
        viewModelScope.launch {
            update({
                api.deletePaper(DeletePaper2(arrayListOf(id)))
            }, {
                // Reloads from page 0 after a successful delete, so the removed paper disappears
                // and any pages added by load-more are dropped.
                getPaper()
            })
        }
    }
}
