/*
 * Holds the state behind a paper list screen: filter choices for date, subject and grade, the
 * loaded records with their selection flags, and the page size. Deletion, list loading, downloads
 * and PDF previews run as coroutines in viewModelScope, bracketed by showLoading and hideLoading.
 * A delete first checks that something is selected, then sends the selected ids and reloads the
 * list on success. A download writes the file, stores its local path on the record and then hands
 * the record back on the main thread.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.extension.addColorBackground
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.userSubject
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.ResourceListResponse
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDownloadsPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaperFragmentModel(application: Application) : CoreModel(application) {
    val api: WordApi by lazy { RetrofitClient.getInstance().create(WordApi::class.java) }
    var page = 0
    var type = 0
    var startDate = ""
    var endDate = ""
    var gradeId = ""
    var subjectId = ArrayList<String>()
    val paper = ArrayList<ResourceListResponse.Record>()
    val paperSuccess = MutableLiveData<Boolean>()
    var pageSize = 999
    val dateSelect = ArrayList<Content>()
    val subjectSelect = ArrayList<Content>()
    val grade = ArrayList<Content>()

    init {
        dateSelect.add(Content(isSelected = true, des = "全部", id = ""))
        dateSelect.add(Content(isSelected = false, des = "7天内", id = "1"))
        dateSelect.add(Content(isSelected = false, des = "30天内", id = "2"))
        dateSelect.add(Content(isSelected = false, des = "自定义", id = "3"))
        // The subject list is built only when the user has subjects; otherwise it stays empty.
        userSubject?.contents?.let { list ->
            subjectSelect.add(Content(isSelected = true, des = "全部", id = ""))
            list.forEach {
                subjectSelect.add(it)
            }
            // Indexes and flags are set on the same Content objects taken from the user's list, so
            // only position 0 starts selected.
            subjectSelect.forEachIndexed { index, content ->
                content.index = index
                content.isSelected = index == 0
            }
        }

        grade.add(Content(isSelected = true, des = "全部", id = ""))
    }

    /**
     * When nothing is selected, it shows a warning and returns without calling listener.
     */
    fun canDeletePaper(listener: () -> Unit) {
        if (paper.none { it.isSelected }) {
            "请选中需要删除的试卷".toastWarning()
            hideLoading()
            return
        }
        listener()
    }

    fun deletePaper() {
        showLoading()
        // A record with a null id is sent as "0", so ids 5 and null become ["5", "0"].
        ArrayList(paper.filter { it.isSelected }.map { "${it.id ?: 0}" }).let {
            if (it.isEmpty()) {
                "请选中需要删除的试卷".toastWarning()
                hideLoading()
                return
            }
            viewModelScope.launch {
                update({ api.deleteResource(it) }, {
                    // Reloads with the default page size of 999, not the last one used.
                    getPaperList()
                })
            }
        }
    }

    fun getPaperGrade() {
        // Clearing also drops the default entry added in init before the request runs.
        grade.clear()
        viewModelScope.launch {
            get({ requestPaperGrade() }, { addGrades(it) })
        }
    }

    fun getPaperList(pageSize: Int = 999) {
        showLoading()
        viewModelScope.launch {
            get({ requestPaperList(pageSize) }, {
                // The field changes only on success, so a failed request keeps the previous page
                // size.
                this@PaperFragmentModel.pageSize = pageSize
                LoadPaperListLauncher(this@PaperFragmentModel, pageSize).invoke(this, it)
            })
        }
    }

    fun getPaperListMore() {
        showLoading()
        viewModelScope.launch {
            get({ FetchMorePaperAction(this@PaperFragmentModel)() }, { AppendMorePaperAction(this@PaperFragmentModel)(it) }, complete = {
                hideLoadingAfterPaperListMore()
            })
        }
    }

    fun download(paper: ResourceListResponse.Record, listener: (ResourceListResponse.Record) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // On success the record gets the written path and an empty suffix; on an exception
                // both stay unchanged.
                downloadFile(paper.fileUrl.orEmpty(), MyApplication.app.getDownloadsPath(paper.suffix.orEmpty())) {
                    paper.path = this
                    paper.suffix = ""
                }
            } catch (e: Exception) {
                Log.e("download", "download failed", e)
            }
            // Runs whether or not the download worked, so the listener must check paper.path
            // itself.
            withContext(Dispatchers.Main) {
                hideLoading()
                listener(paper)
            }
        }
    }

    suspend fun word2pdf(uri: Uri, listener: (String) -> Unit) {
        withContext(Dispatchers.IO) {
            // listener is called on an IO thread, not the main thread.
            pdfPreview(uri, listener)
        }
    }

    suspend fun downloadFile(url: String, path: String, listener: String.() -> Unit) {
        withContext(Dispatchers.IO) {
            val body = api.downloadFile(url)
            // listener runs with the path as receiver, and only if the write reports success.
            if (FileIOUtils.writeFileFromIS(path, body.byteStream())) {
                path.listener()
            }
        }
    }

    // Renders the first page of the PDF into a JPEG and reports its path, or "" on failure.
    fun pdfPreview(uri: Uri, listener: (String) -> Unit) {
        Log.i("pdfdev", "pdfPreview start -----------------------------------------")
        try {
            MyApplication.app.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                val path = MyApplication.app.getDownloadsPath(".jpg")
                val pdfRenderer = PdfRenderer(pfd)
                try {
                    val pageCount = pdfRenderer.pageCount
                    // Pages are scaled to a fixed width of 4096 px, so a 512 by 640 page gives
                    // scale 8 and a 4096 by 5120 bitmap.
                    val width = 4096f
                    if (pageCount > 0) {
                        val page = pdfRenderer.openPage(0)
                        try {
                            val scale = width / page.width
                            val bitmap = Bitmap.createBitmap(
                                (page.width * scale).toInt(), (page.height * scale).toInt(), Bitmap.Config.ARGB_8888
                            )
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            // addColorBackground is applied before the save, and the trailing true
                            // passes the recycle flag to ImageUtils.save.
                            ImageUtils.save(bitmap.addColorBackground(), path, Bitmap.CompressFormat.JPEG, true)
                        } finally {
                            page.close()
                        }
                    }
                } finally {
                    pdfRenderer.close()
                }
                pfd.close()
                listener(path)
            } ?: run {
                listener("")
                return
            }
        } catch (e: Exception) {
            // Any failure while opening, rendering or saving reports "" instead of a path.
            listener("")
        }
        Log.i("pdfdev", "pdfPreview end ++++++++++++++++++++++++++++++++++++++++++")
    }
}
