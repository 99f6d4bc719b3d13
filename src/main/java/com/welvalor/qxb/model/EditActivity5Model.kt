/*
 * ViewModel for a paper list screen. It holds the filter state (grade, subject ids, date range,
 * type), loads pages of papers from WordApi into `paper`, deletes the selected papers, saves
 * edits, and downloads one paper's images to local files. Each network call runs in viewModelScope
 * through the `get`/`update` helpers, and its result reaches the UI through the flags
 * paperSuccess, updatePaper and export. getPaperList sets page to 0 and replaces the list, while
 * getPaperListMore raises page and appends. Call getPaperList first after changing filters.
 */
package com.welvalor.qxb.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddPaperRequest
import com.welvalor.qxb.request.DeletePaper
import com.welvalor.qxb.response.GetPaperList
import com.welvalor.qxb.utils.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditActivity5Model(application: Application) : CoreModel(application) {

    //列表当前页码
    var page = 0

    var pdfCanUse = false

    //是否可分享
    var share = false

    /**
     * Sent with every list request and with addPaper.
     */
    var type = 0

    /**
     * Built from the shared Retrofit instance on first use.
     */
    val api by lazy { RetrofitClient.instance.create(WordApi::class.java) }

    //筛选条件1-班级
    var gradeId = ""
    var gradeName = ""

    //筛选条件2-科目
    var subjectName = ""

    //筛选条件3-日期
    var startDate = ""
    var endDate = ""
    /**
     * Sent as the subject filter of the list request. Nothing in this class fills it.
     */
    var subjectId = arrayListOf<String>()

    //列表结果
    val paper = arrayListOf<GetPaperList.GetPaperListItem>()
    /**
     * Set to true after every successful load, whether it is the first page or a later one.
     * Observers then reread `paper`.
     */
    val paperSuccess = MutableLiveData<Boolean>()

    //列表分页
    var pageSize = 10

    //筛选弹框-日期
    val dateSelect = arrayListOf<Content>()
    //筛选弹框-科目
    val subjectSelect = arrayListOf<Content>()
    //筛选弹框-年级班级
    val grade = arrayListOf<Content>()
    //更新试卷成功的标志
    val updatePaper = MutableLiveData<Boolean>()

    //已下载到本地的试卷图片
    var papers = arrayListOf<Paper2>()
    //下载完成后发出首张图片的showColor
    val export = MutableLiveData<Boolean>()

    var pdfPath = ""

    /**
     * Every dialog option list begins with a selected "全部" entry at index 0.
     */
    init {
        //筛选日期
        dateSelect.add(Content("", 0, "全部", isSelected = true))
        dateSelect.add(Content("1", 0, "7天内"))
        dateSelect.add(Content("2", 0, "30天内"))
        dateSelect.add(Content("3", 0, "自定义"))
        //筛选科目
        userSubject?.contents?.let {
            subjectSelect.add(Content("", 0, "全部", isSelected = true))
            for (k in it) {
                subjectSelect.add(k)
            }
            // Renumbers the entries so their indices match list positions and only "全部" is
            // selected, whatever flags the stored subjects carried.
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.isSelected = index == 0
            }
        }
        //年级班级
        grade.add(Content("", 0, "全部", isSelected = true))
    }

    //判断是否可以删除
    fun canDeletePaper(listener: () -> Unit) {
        // A selected item with a null id is sent as "".
        val ids = arrayListOf<String>()
        paper.forEach {
            if (it.isSelected) {
                ids.add(it.id ?: "")
            }
        }
        if (ids.isEmpty()) {
            "请选中需要删除的试卷".toastWarning()
            hideLoading()
            return
        }
        // Runs only when at least one paper is selected.
        listener()

    }

    //删除试卷
    fun deletePaper() {
        showLoading()
        // Repeats the selection check, so this method does not depend on canDeletePaper being
        // called first.
        val ids = arrayListOf<String>()
        paper.forEach {
            if (it.isSelected) {
                ids.add(it.id ?: "")
            }
        }
        if (ids.isEmpty()) {
            "请选中需要删除的试卷".toastWarning()
            hideLoading()
            return
        }
        viewModelScope.launch {
            update({ api.newPaperDelete(DeletePaper(ids)) }, {
                // After a successful delete, reloads from page 0 so the list shows the server's
                // current papers.
                getPaperList()
            })
        }
    }

    //获取年级班级列表
    fun getPaperGrade() {
        // The list is cleared before the request, so it stays empty while loading or after a
        // failure.
        grade.clear()
        viewModelScope.launch {
            get({ api.getPaperGrade() }, {
                // "全部" is added back first, so it stays at index 0 ahead of the grades from the
                // server.
                grade.add(Content("", 0, "全部", isSelected = true))
                for (k in it) {
                    grade.add(Content(k.gradeId ?: "", 0, k.gradeName ?: ""))
                }
            })
        }
    }

    //获取试卷列表
    fun getPaperList() {
        viewModelScope.launch {
            get({
                // Reset inside the request lambda, so it takes effect when the call is made.
                page = 0
                api.getPaperList(
                    com.welvalor.qxb.request.GetPaperList(startDate, endDate, gradeId, page, pageSize, subjectId, type)
                )
            }, {
                paper.clear()
                paper.addAll(it)
                if (paper.size > 0) {
                    // Only the last item carries `more`. With pageSize 10, a first page of 10
                    // items sets it to true, and a page of 7 sets it to false.
                    paper[paper.size - 1].more = paper.size == pageSize
                }
                paperSuccess.value = true
            }) { hideLoading() }
        }
    }

    //获取试卷列表加载更多
    fun getPaperListMore() {
        showLoading()
        viewModelScope.launch {
            get({
                // Raised before the request, so the next page is fetched with the current filters.
                page++
                api.getPaperList(
                    com.welvalor.qxb.request.GetPaperList(startDate, endDate, gradeId, page, pageSize, subjectId, type)
                )
            }, {
                paper.addAll(it)
                if (paper.size > 0) {
                    // Uses the size of the new page, not the total. With 20 items held and 3
                    // arriving, the new last item gets `more` = false.
                    paper[paper.size - 1].more = it.size == pageSize
                }
                paperSuccess.value = true
            }) { hideLoading() }
        }
    }

    //更新试卷
    fun updatePaper(request: GetPaperList.GetPaperListItem) {
        showLoading()
        viewModelScope.launch {
            update({
                // Copies each field of the item into the request, together with this model's type.
                api.addPaper(
                    AddPaperRequest(
                        request.gradeId,
                        request.id,
                        request.oldPaperHeight,
                        request.oldPaperIsShow,
                        request.oldPaperPath,
                        request.oldPaperWidth,
                        request.paperHeight,
                        request.paperName,
                        request.paperPath,
                        request.paperWidth,
                        request.subjectId,
                        type
                    )
                )
            }, {
                hideLoading()
                updatePaper.value = true
            })
        }
    }

    //将试卷图片下载到本地
    fun export(result: GetPaperList.GetPaperListItem) {
        // Cleared on the calling thread before the IO work starts.
        papers.clear()
        viewModelScope.launch(Dispatchers.IO) {
            try {
            //下载oldPaperPath中的图片
            result.oldPaperPath?.let { oldPapers ->
                val paths = oldPapers.split(",")
                // Creates one Paper2 per comma-separated oldPaperPath entry, in order.
                // submit().get() blocks this IO coroutine until the file is on disk.
                paths.forEachIndexed { index, s ->
                    val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get()

                    //名称取地址中"?id="之后的部分
                    var pName = ""
                    val names = s.split("?id=")

                    if (names.size > 1) {
                        val name = names[1]
                        if (name.isNotEmpty()) {
                            // pName starts empty for each entry, so it becomes just the name.
                            pName = if (pName.isEmpty()) pName + name else "$pName*$name"
                        }
                    }
                    papers.add(
                        Paper2(
                            0, index, "", 0, 0, path.path, "",
                            showColor = result.oldPaperIsShow == 1,
                            problemIds = pName
                        )
                    )
                }
            }
            //下载paperPath中的图片，按顺序写入binaryPath
            result.paperPath?.let { printPapers ->
                val paths = printPapers.split(",")
                paths.forEachIndexed { index, s ->
                    val path = Glide.with(MyApplication.app).downloadOnly().load(s).submit().get()
                    // Each paperPath entry is paired with the oldPaperPath entry at the same
                    // index; an entry without an item at that index is skipped.
                    papers.getOrNull(index)?.binaryPath = path.path
                }
            }
            } catch (e: Exception) {
                // A failed download exports nothing rather than a paper with missing pages.
                papers.clear()
            }
            // LiveData.value must be set on the main thread.
            launch(Dispatchers.Main) {
                // Nothing is emitted when there are no papers, for example when oldPaperPath is
                // null or a download failed. Otherwise observers get the first paper's showColor.
                if (papers.isNotEmpty()) {
                    this@EditActivity5Model.export.value = papers[0].showColor
                }
            }
        }
    }


}
