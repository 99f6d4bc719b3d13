/*
 * Holds the filter state and results for a paged list of papers. The init block builds four option
 * lists, each led by a selected "全部" entry with an empty id. getPaper sets page to 0 and replaces
 * the list, getPaperMore increments page and appends, and delete reloads from the first page after
 * it succeeds. Each list load calls showLoading and hides it in its finally block, and sets
 * paperSuccess to true after updating paper.
 */
package com.welvalor.wrongbook.recommend.ai.look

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
import com.welvalor.wrongbook.recommend.ai.look.request.GetPaper as GetPaperRequest
import com.welvalor.wrongbook.recommend.ai.look.response.GetPaper
import com.welvalor.wrongbook.recommend.api.Api
import kotlinx.coroutines.launch

class Model(application: Application)  : BaseModel(application) {
    val api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    /**
     * getPaper sets this to 0 and getPaperMore increments it before each request, so the first
     * getPaperMore call after a refresh asks for page 1.
     */
    var page = 0 //0开始
    var startDate = ""
    var endDate = ""
    var stateId = ""// 2待批改 1已批改
    var modeId = ""// 1智能组卷2 高级 3 错题
    var subjectId = arrayListOf<String>()
    val paper = arrayListOf<GetPaper.GetPaperItem>()//作业集合
    val paperSuccess = MutableLiveData<Boolean>()

    val dateSelect = arrayListOf<Content>()//时间
    val subjectSelect = arrayListOf<Content>() //科目
    val stateSelect = arrayListOf<Content>()//状态
    val modeSelect = arrayListOf<Content>()//组卷方式

    init {
        //时间选择
        dateSelect.add(Content(id = "", name = "全部", selected = true))
        dateSelect.add(Content(id = "1", name = "7天内", selected = false))
        dateSelect.add(Content(id = "2", name = "30天内", selected = false))
        dateSelect.add(Content(id = "3", name = "自定义", selected = false))
        //科目选择
        userSubject?.contents?.let {
            subjectSelect.add(Content(id = "", name = "全部", selected = true))
            subjectSelect.addAll(it)
            // Renumbers the added subjects as well: with two subjects, indexes run 0 to 2, and
            // only the leading "全部" entry stays selected.
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.selected = index == 0
            }
        }
        //状态选择
        stateSelect.add(Content(id = "", name = "全部", selected = true))
        stateSelect.add(Content(id = "2", name = "待批改", selected = false))
        stateSelect.add(Content(id = "1", name = "已批改", selected = false))
        //组卷方式
        modeSelect.add(Content(id = "", name = "全部", selected = true))
        modeSelect.add(Content(id = "1", name = "智能组卷", selected = false))
        modeSelect.add(Content(id = "2", name = "高级组卷", selected = false))
        modeSelect.add(Content(id = "3", name = "错题组卷", selected = false))
    }

    /**
     * 获取作业列表
     */
    fun getPaper() {
        showLoading()
        viewModelScope.launch {
            get({
                // Resetting the page inside the request block lets a later getPaperMore continue
                // from page 1.
                page = 0
                val request = GetPaperRequest(
                    page = page,
                    startDate = startDate,
                    endDate = endDate,
                    stateId = stateId,
                    modeId = modeId,
                    subjectId = subjectId
                )
                api.getPaper(request)
            }, {
                paper.clear()
                it.content?.let { list -> paper.addAll(list) }
                if (paper.size > 0)
                    // After a fresh load, the last item's more flag is always true when the page
                    // returned any items.
                    paper[paper.size - 1].more = true
                paperSuccess.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

    /**
     * 获取更多作业
     */
    fun getPaperMore() {
        showLoading()
        viewModelScope.launch {
            get({
                page++
                val request = GetPaperRequest(
                    page = page,
                    startDate = startDate,
                    endDate = endDate,
                    stateId = stateId,
                    modeId = modeId,
                    subjectId = subjectId
                )
                api.getPaper(request)
            }, {
                it.content?.let { list -> paper.addAll(list) }
                // Sets more on the last item in the whole list. A non-empty page sets it to true.
                // An empty page sets it to false on the item that was already last, which marks
                // the end of the list.
                paper[paper.size - 1].more = !it.content.isNullOrEmpty()
                paperSuccess.value = true
            }, finally = {
                hideLoading()
            })
        }
    }

    /**
     * 删除作业
     */
    fun delete(id:String){
        showLoading()
        viewModelScope.launch {
            update({
                // The single id is wrapped in a list because DeletePaper takes a list of ids.
                val list = arrayListOf<String>()
                list.add(id)
                val request = DeletePaper(list)
                api.deletePaper(request)
            },{
                // Reloads from page 0, so the list loses any pages added by getPaperMore.
                getPaper()
            })
        }
    }
}
