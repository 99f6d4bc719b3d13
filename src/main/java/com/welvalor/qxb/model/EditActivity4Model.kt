/*
 * A ViewModel for a screen that lists resource records, filters them by date, subject and grade,
 * and can delete, update or export them. The records in paper are the shared state: their
 * isSelected flags decide which ids deletePaper and canDeletePaper collect, and the refresh that
 * follows a successful delete runs through refreshPaperList. Network work is launched in
 * viewModelScope through the get and update helpers, each given a request block and a result
 * block, and most calls show the loading state first. A local PDF's first page can also be
 * rendered to a JPEG on the IO dispatcher for preview.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.extension.addColorBackground
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.GetPaperList
import com.welvalor.qxb.response.ResourceListResponse
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDownloadsPath

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditActivity4Model(application: Application) : CoreModel(application) {
    /**
     * Created on first access from the shared Retrofit instance, then reused.
     */
    val api: WordApi by lazy {
        RetrofitClient.instance.create(WordApi::class.java)
    }
    var type = 0 //试卷类型
    var page = 0 //当前页数
    var gradeId = "" //年级
    var gradeName = "" //年级名字
    var subjectName = "" //科目
    var startDate = "" //开始时间
    var endDate = "" //结束时间
    var subjectId: ArrayList<String> = ArrayList() //科目id 支持多选
    val paper = ArrayList<ResourceListResponse.Record>()
    val paperSuccess = MutableLiveData<Boolean>()

    /**
     * Set to 999 here; nothing in this class changes it.
     */
    var pageSize = 999
    val dateSelect = ArrayList<Content>() //时间
    val subjectSelect = ArrayList<Content>() //科目
    val grade = ArrayList<Content>() //年级

    /**
     * Each filter list starts with an entry whose id is empty, pre-selected. The subject list is
     * filled only when userSubject and its contents are non-null, and otherwise stays empty.
     */
    init {
        dateSelect.add(Content(id = "", des = "全部", isSelected = true))
        dateSelect.add(Content(id = "1", des = "7天内", isSelected = false))
        dateSelect.add(Content(id = "2", des = "30天内", isSelected = false))
        dateSelect.add(Content(id = "3", des = "自定义", isSelected = false))
        userSubject?.contents?.let {
            subjectSelect.add(Content(id = "", des = "全部", isSelected = true))
            subjectSelect.addAll(it)
            // Renumbers every entry and leaves only the leading entry selected, overriding any
            // isSelected carried in the stored subjects; for example, 3 stored subjects give 4
            // entries with indexes 0 to 3, and only index 0 selected.
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.isSelected = (index == 0)
            }
        }
        grade.add(Content(id = "", des = "全部", isSelected = true))
    }

    fun deletePaper() {
        showLoading()
        val subjectId = ArrayList<String>()
        paper.forEach {
            if (it.isSelected) {
                // A record with a null id still contributes "0", so a selection of ids 12 and null
                // yields ["12", "0"].
                subjectId.add("${it.id ?: 0}")
            }
        }
        // showLoading already ran above, so the early return must hide it again or the loading
        // state would stay on.
        if (subjectId.isEmpty()) {
            "请选中需要删除的资源".toastWarning()
            hideLoading()
            return
        }
        viewModelScope.launch {
            update({
                deleteResources(subjectId)
            }, {
                refreshPaperList()
            })
        }
    }

    fun getPaperGrade() {
        // Cleared before the request starts, so the entry added in init is gone and the list stays
        // empty if the request yields no result.
        grade.clear()
        viewModelScope.launch {
            get({
                fetchPaperGrade()
            }, {
                addGradeItems(it)
            })
        }
    }

    fun getPaperList() {
        showLoading()
        viewModelScope.launch {
            get({
                fetchResourceList()
            }, {
                // A new loader is built per call and given the block's receiver plus the fetched
                // result.
                PaperListLoader(this@EditActivity4Model).load(this, it)
            })
        }
    }

    fun getPaperListMore() {
        showLoading()
        viewModelScope.launch {
            get({
                PaperListMoreRequest(this@EditActivity4Model)()
            }, {
                // The complete block is passed separately from the result block.
                PaperListMoreHandler(this@EditActivity4Model).handle(it)
            }, complete = {
                hideLoadingAfterGetPaperListMore()
            })
        }
    }

    val updatePaper = MutableLiveData<Boolean>()

    fun updatePaper(request: GetPaperList.GetPaperListItem) {
        showLoading()
        viewModelScope.launch {
            update({
                addPaperForUpdate(request)
            }, {
                onPaperUpdated(it)
            })
        }
    }

    private suspend fun word2pdf(uri: Uri, listener: (String) -> Unit) {
        // PDF rendering and file writing block, so they are moved off the caller's dispatcher.
        withContext(Dispatchers.IO) { pdfPreview(uri, listener) }
    }

    internal suspend fun downloadFile(url: String, path: String, listener: String.() -> Unit) {
        withContext(Dispatchers.IO) { downloadPaperFile(url, path, listener) }
    }

    // Renders the first page of the PDF into a JPEG and passes its path (or "" on failure)
    private fun pdfPreview(fileUri: Uri, listener: (String) -> Unit) {
        Log.i("previewdev", "pdfPreview start -----------------------------------------")
        var fileDescriptor: ParcelFileDescriptor? = null
        var renderer: PdfRenderer? = null
        var currentPage: PdfRenderer.Page? = null
        try {
            // When the resolver returns no descriptor, the listener gets "" and the function
            // returns before the end log line.
            fileDescriptor = MyApplication.app.contentResolver.openFileDescriptor(fileUri, "r") ?: run {
                listener.invoke("")
                return
            }
            renderer = PdfRenderer(fileDescriptor)
            val pageCount = renderer.pageCount
            val result = MyApplication.app.getDownloadsPath(".jpg")
            if (pageCount > 0) {
                currentPage = renderer.openPage(0)
                // Scales the page so the bitmap is 4096 px wide and keeps its aspect ratio; a
                // 612x792 page gives a scale of about 6.69 and a 4096x5300 ARGB_8888 bitmap, about
                // 87 MB.
                val scale = 4096f / currentPage.width
                val bitmap = Bitmap.createBitmap(
                    (currentPage.width * scale).toInt(), (currentPage.height * scale).toInt(), Bitmap.Config.ARGB_8888
                )
                currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                ImageUtils.save(bitmap.addColorBackground(), result, Bitmap.CompressFormat.JPEG, true)
                // The page is closed before the renderer, because PdfRenderer cannot be closed
                // while a page is still open.
                currentPage.close()
            }
            renderer.close()
            fileDescriptor.close()
            listener.invoke(result)
        } catch (e: Exception) {
            // Each close is wrapped separately so that one failing close does not skip the others;
            // the null-safe calls cover failures that happen before a resource was opened.
            runCatching { currentPage?.close() }
            runCatching { renderer?.close() }
            runCatching { fileDescriptor?.close() }
            listener.invoke("")
        }
        Log.i("previewdev", "pdfPreview end ++++++++++++++++++++++++++++++++++++++++++")
    }

    /**
     * Applies the same selection rule as deletePaper but makes no request, and invokes the
     * listener only when at least one record is selected.
     */
    fun canDeletePaper(listener: () -> Unit) {
        val subjectId = ArrayList<String>()
        paper.forEach {
            if (it.isSelected) {
                subjectId.add("${it.id ?: 0}")
            }
        }
        if (subjectId.isEmpty()) {
            "请选中需要删除的试卷".toastWarning()
            hideLoading()
            return
        }
        listener.invoke()
    }

    var papers = ArrayList<Paper2>()

    fun export(result: GetPaperList.GetPaperListItem) {
        papers.clear()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, not the main thread.
            export.postValue(true)
        }
    }

    val export: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
