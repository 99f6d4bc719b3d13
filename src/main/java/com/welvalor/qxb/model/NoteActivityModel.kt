/*
 * Holds the state behind a note-editing screen: an ordered list of page images, the selected page,
 * colour and binary display flags, and the paper details used for upload, grading and export. Page
 * edits (replace, rotate, remove) mark the set as changed and post to refresh. Binary images are
 * made one page at a time: getNeedBinaryPath picks a page without one, binaryPicture prepares a
 * placeholder and calls imageProcessing, and its finally block stores the result and starts the
 * next page. canBack compares the current flags and page order with their saved values to decide
 * whether leaving would lose changes.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.extension.rotatePicture
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import org.opencv.android.StaticHelper

class NoteActivityModel(application: Application) : SubjectModel(application) {

    var camera = false

    val coreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }

    internal val cameraApi by lazy { RetrofitClient.getInstance().create(CameraApi::class.java) }

    //操作类型
    val type = 1

    //当前选中页数
    var index = MutableLiveData<Int>()

    /**
     * Called after removeCurrentPicture shrinks the list; with 3 pages left and index 3 the result
     * is 2, and with no pages the value 0 capped at -1 gives -1, which coerceAtLeast lifts back to
     * 0.
     */
    fun refreshIndex() {
        // Keeps the current page, or 0 if unset, limited to the last page, and re-posts it so
        // observers fire again.
        index.value = (index.value ?: 0).coerceAtMost(papers.size - 1).coerceAtLeast(0)
    }

    //页集
    var papers = arrayListOf<Paper2>()

    //页序集，退出的时候做变化对比
    val papersIndex = arrayListOf<Int>()

    /**
     * Set to true whenever the page list or a page image changes, so observers redraw from papers
     * and index.
     */
    val refresh = MutableLiveData<Boolean>()

    //获取当前页图片地址
    val currentPicture: String
        get() = papers[index.value ?: 0].colorPath

    //替换当前页图片
    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        // Loading stays visible from here until the main-thread block below hides it; without a
        // given binary path, one is derived from the colour path off the main thread.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Marks the pages as edited, so canBack returns false unless an export has happened.
            updatePicture = true
            val paper = papers[index.value ?: 0]
            paper.colorPath = colorPath
            paper.binaryPath =
                if (binaryPath.isEmpty()) PictureHelper.networkBinary(colorPath) else binaryPath
            // LiveData.value may only be set on the main thread, hence this nested launch on
            // Dispatchers.Main.
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    //移除当前页图片
    fun removeCurrentPicture() {
        updatePicture = true
        // Removes the page at the current index; the index may then point past the end, so
        // refreshIndex clamps it and re-posts it.
        papers.removeAt(index.value ?: 0)
        refreshIndex()
        refresh.value = true
    }

    //角度旋转
    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            // Both the colour and the binary file are rotated by 90 degrees into the pictures
            // directory and the page takes the returned paths, keeping the two views aligned.
            papers[index.value ?: 0].run {
                colorPath = colorPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            }
            papers[index.value ?: 0].run {
                binaryPath = binaryPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            }
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    //下一页正在二值化的页面标识符
    var binaryPaper: Paper2? = null

    private var angle: Float = 0f

    //是否跟进图片有更新，如rotateCurrentPicture、replaceCurrentPicture、removeCurrentPicture
    var updatePicture = false

    //初始化 OpenCV
    fun initOpenCV(listener: (success: Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; the listener receives the result on the main thread after
            // loading is hidden.
            val success = StaticHelper.initOpenCV(false)
            launch(Dispatchers.Main) {
                hideLoading()
                listener(success)
            }
        }
    }

    //获取未生成二值图的路径
    fun getNeedBinaryPath(): String {
        // Records the first page with an empty binary path in binaryPaper for imageProcessing to
        // fill; if none qualifies, binaryPaper keeps its old value, so imageProcessing clears it
        // before calling here to get an empty string.
        for (paper in papers) {
            if (paper.binaryPath.isEmpty()) {
                binaryPaper = paper
                break
            }
        }
        return binaryPaper?.colorPath ?: ""
    }

    //异步生成得到二值化图
    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // standby is reset first so the fallback in imageProcessing waits for this page's
            // placeholder rather than an earlier one; colorPath and binaryPath are shared fields
            // that imageProcessing reads.
            standby = false
            colorPath = path
            binaryPath = "${PathUtils2.getPicturesPath()}${File.separator}${System.currentTimeMillis()}.jpg"
            // If the file can't be decoded, the colour file itself stands in as the placeholder.
            BitmapFactory.decodeFile(path)?.let { createBinaryStandbyPicture(it) } ?: run {
                binaryStandbyPath = path
                standby = true
            }
            imageProcessing()
        }
    }

    //是否真显示彩色
    var showColor = false

    //存一份默认值，判断是否与 showColor 相等，如果相等说明未作修改
    var oldShowColor = false

    //是否可以导出
    var canExport = false

    //生成非阻塞二值化的时候用的临时占位符一张
    var binaryStandbyPath = ""

    //占位二值图是否已生成
    internal var standby = false

    //真彩图的二值化文件
    var binaryPath = ""

    //真彩图的文件
    var colorPath = ""

    //图片处理
    internal fun imageProcessing() {
        // Runs on the IO dispatcher and ends in the finally block, which drives processing of the
        // next page.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 始终抛出异常，改用占位二值图
                ArrayList<Any>()[0]

                val startTime = System.currentTimeMillis()

                Log.i("NoteLog", "imageProcessing: ST $startTime")

                val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("b64",
                        File(colorPath).run { Base64.encodeToString(readBytes(), Base64.DEFAULT) })
                    .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg").build()
                val request = Request.Builder().url(Global.host("http://ai.example:8012/photo")).post(requestBody).build()
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("NoteLog", "imageProcessing angle: $angle")
                val bytes = Base64.decode(response.body?.string() ?: "", Base64.DEFAULT)
                if (bytes != null) {
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.apply {
                        ImageUtils.save(this, binaryPath, Bitmap.CompressFormat.JPEG, true)
                    }
                }

                val endTime = System.currentTimeMillis()
                Log.i("NoteLog", "imageProcessing: ET $endTime")
                Log.i("NoteLog", "imageProcessing: SUM ${(endTime - startTime) / 1000.0f}")
            } catch (e: Exception) {
                // Polls every 50 ms until the placeholder from binaryPicture exists, then uses it
                // as this page's binary image.
                while (!standby) {
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // Stores the result on the page being processed and clears the marker; the next
                // page missing a binary image restarts binaryPicture, otherwise refresh is posted,
                // so 3 unprocessed pages run three rounds before a single refresh.
                binaryPaper?.binaryPath = binaryPath
                binaryPaper = null
                getNeedBinaryPath().apply {
                    if (isEmpty()) {
                        launch(Dispatchers.Main) {
                            refresh.value = true
                        }
                    } else {
                        binaryPicture(this)
                    }
                }
            }
        }
    }

    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            // The _standby suffix keeps the placeholder apart from the timestamped binary file;
            // standby becomes true only after the save returns.
            binaryStandbyPath =
                "${PathUtils2.getPicturesPath()}${File.separator}${System.currentTimeMillis()}_standby.jpg"
            ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG)
            standby = true
        }
    }

    /**
     * Runs uploadContentPicture through the get helper and passes its result, with the same index,
     * to uploadContentResult.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ uploadContentPicture(index) }, { uploadContentResult(index, it) })
        }
    }

    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldContentPicture(index) }, { uploadOldContentResult(index, it) })
        }
    }

    var paperId: String? = null
    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""
    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    val uploadContent = MutableLiveData<Boolean>()

    /**
     * Sends the grade change through the update helper, calling onGradeSelected on success and
     * onGradeError with the failure otherwise.
     */
    internal fun changeGrade(id: String) {
        viewModelScope.launch {
            update({ requestChangeGrade(id) }, { onGradeSelected() }, { onGradeError(it) })
        }
    }

    var selectedGrade: Content? = null
    var gradeId = ""
    var gradeName = ""
    var paperName = ""
    var subjectId = ""
    var subjectName = ""
    val refreshPaper = MutableLiveData<Boolean>()

    /**
     * Nothing is requested when the paper name or subject is empty; each check shows a warning and
     * hides loading before returning.
     */
    internal fun addPaper() {
        if (paperName.isEmpty()) {
            "\u8bf7\u8f93\u5165\u8bd5\u5377\u540d\u79f0".toastWarning()
            hideLoading()
            return
        }
        if (subjectId.isEmpty()) {
            "\u8bf7\u9009\u62e9\u79d1\u76ee".toastWarning()
            hideLoading()
            return
        }
        viewModelScope.launch {
            update({ requestAddPaper() }, { onAddPaperResult(it) })
        }
    }

    /**
     * With no paper id the method returns before showing loading, so nothing is fetched.
     */
    fun getPaper() {
        if (paperId.isNullOrEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch {
            get({ NoteActivityPaperDetailRequest(this@NoteActivityModel)() }, { NoteActivityGetPaperDetailHandler(this@NoteActivityModel)(this, it) })
        }
    }

    //是否可以退出
    fun canBack(): Boolean {
        // A finished export always allows leaving; otherwise a colour-mode change, a missing paper
        // id, an image edit or a reordered page blocks it.
        if (canExport) {
            return true
        }
        if (oldShowColor != showColor) {
            return false
        }

        if (paperId.isNullOrEmpty()) {
            return false
        }

        if (updatePicture) {
            return false
        }

        if (isSortUpdate()) {
            return false
        }

        return true
    }

    /**
     * Compares each page's index with the value saved at the same position; with saved order [0,
     * 1, 2] and pages now holding [1, 0, 2], the first position differs and true is returned.
     */
    private fun isSortUpdate(): Boolean {
        for (i in 0 until papers.size) {
            val paperIndex = papers[i].index
            val integer = papersIndex[i]
            if (integer == null || paperIndex != integer) {
                return true
            }
        }
        return false
    }

    val export = MutableLiveData<Boolean>()

    var openExport = false

    /**
     * The listener runs after export is posted true, on the same coroutine as the result handler.
     */
    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ NoteActivityExportRequest(this@NoteActivityModel)() }, {
                export.value = true
                listener()
            })
        }
    }
}
