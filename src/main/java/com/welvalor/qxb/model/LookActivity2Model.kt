/*
 * Backs a paged, filterable list of papers. The init block fills four option lists (time, subject,
 * grading state and compose mode) whose first entry is a preselected "全部". The caller copies the
 * chosen ids into the filter fields, then calls loadPaper to fetch the first page or getPaperMore
 * to append the next one. Both post true to paperSuccess and use the last item's more flag to mark
 * whether more pages may follow. Each request shows loading, and its complete callback hides it
 * again.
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

class LookActivity2Model(application: Application) : CoreModel(application) {

    /**
     * Created from the shared Retrofit client on first use and reused for every later request.
     */
    val api : RecommendApi by lazy {
        RetrofitClient.getInstance()
            .create(RecommendApi::class.java)
    }

    /**
     * Holds the page of the latest successful load-more request; it is advanced only after the
     * result arrives.
     */
    var page = 0 //最近一次成功请求的页码
    /**
     * These filters are read when each request is built, so they must be set before calling
     * loadPaper or getPaperMore.
     */
    var startDate :String = ""
    var endDate :String = ""
    var stateId :String = ""
    var modeId :String = ""
    var subjectId : ArrayList<String> = ArrayList()

    /**
     * Replaced wholesale by loadPaper and appended to by getPaperMore, so observers always see the
     * full accumulated list.
     */
    val paper : ArrayList<GetPaperResponse.GetPaperItem> = ArrayList()
    /**
     * Only ever set to true; observers treat each post as a signal to re-read paper.
     */
    val paperSuccess : MutableLiveData<Boolean> = MutableLiveData()


    val dateSelect : ArrayList<Content> = ArrayList() //时间
    val subjectSelect : ArrayList<Content> = ArrayList() //科目
    val stateSelect : ArrayList<Content> = ArrayList() //组卷状态
    val modeSelect : ArrayList<Content> = ArrayList() //组卷方式

    init {
        dateSelect.add(
            Content(
                "",
                des = "全部",
                isSelected = true
            )
        )
        dateSelect.add(
            Content(
                "1",
                des = "7天内",
                isSelected = false
            )
        )
        dateSelect.add(
            Content(
                "2",
                des = "30天内",
                isSelected = false
            )
        )
        dateSelect.add(
            Content(
                "3",
                des = "自定义",
                isSelected = false
            )
        )

        // Options come from the stored user subjects. If there are none, or they have no contents,
        // subjectSelect stays empty and has no "全部" entry.
        getUserSubject()?.also {
            it.contents?.also {
                subjectSelect.add(
                    Content(
                        "",
                        des = "全部",
                        isSelected = true
                    )
                )
                for (i in it) {
                    subjectSelect.add(
                        i
                    )
                }
                // Renumbers every option to its list position and selects only the first one,
                // overriding any flags carried over from the stored subjects.
                for ((i, value) in subjectSelect.withIndex()) {
                    value.index = i
                    value.isSelected = i == 0
                }

            }
        }

        stateSelect.add(
            Content(
                "",
                des = "全部",
                isSelected = true
            )
        )
        stateSelect.add(
            Content(
                "2",
                des = "待批改",
                isSelected = false
            )
        )
        stateSelect.add(
            Content(
                "1",
                des = "已批改",
                isSelected = false
            )
        )

        modeSelect.add(
            Content(
                "",
                des = "全部",
                isSelected = true
            )
        )
        modeSelect.add(
            Content(
                "1",
                des = "智能组卷",
                isSelected = false
            )
        )
        modeSelect.add(
            Content(
                "2",
                des = "高级组卷",
                isSelected = false
            )
        )
        modeSelect.add(
            Content(
                "3",
                des = "错题组卷",
                isSelected = false
            )
        )

    }



    /**
     * 第一次加载试卷
     */
    fun loadPaper(){
        //发起请求
        showLoading()
        viewModelScope.launch {
            get ({
                // The page is reset inside the request block, so the next getPaperMore asks for
                // page 1.
                page = 0
                api.getPaper(
                GetPaper2(
                    pageNum = page,
                    begTimer = startDate,
                    endTimer = endDate,
                    checkStatus = stateId,
                    makeType = modeId,
                    subList = subjectId
                )) //发起请求
            },success = {
                paper.clear()
                paper.addAll(it.content?:ArrayList())
                //设置有下一页标志
                if (paper.size > 0){
                    // A non-empty first page always marks its last item as having more, whatever
                    // its size. The first empty load-more result then clears that flag.
                    paper[paper.size-1].more = true
                }
                paperSuccess.value = true
            },complete = {
                hideLoading()
            })

        }

    }

    /**
     * 加载更多
     */
    fun getPaperMore(){
        showLoading()
        viewModelScope.launch {
            // Asks for the page after the last loaded one, so the first call after loadPaper
            // asks for page 1.
            val next = page + 1
            get ({api.getPaper(
                GetPaper2(
                    pageNum = next,
                    begTimer = startDate,
                    endTimer = endDate,
                    checkStatus = stateId,
                    makeType = modeId,
                    subList = subjectId
                )) //发起请求
            },success = {
                page = next
                paper.addAll(it.content?:ArrayList())//添加数据到列表
                //设置有下一页标志
                paper[paper.size-1].more = !it.content.isNullOrEmpty()
                paperSuccess.value = true
            },complete = {
                hideLoading()
            })

        }

    }

    /**
     * Sends the single id wrapped in a one-element list.
     */
    fun delete(id : String){
        showLoading()
        viewModelScope.launch {
            update({
                api.deletePaper(DeletePaper2(ArrayList<String>().apply {
                    add(id)
                }))
            },{
                // After a successful delete the list is rebuilt from page 0 with the current
                // filters, which shows loading again.
                loadPaper()
            })

        }
    }



}
