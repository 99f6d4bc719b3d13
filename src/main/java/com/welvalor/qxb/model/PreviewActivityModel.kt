/*
 * Holds the state of a page-preview screen: an ordered list of Paper2 pages, each with a color and
 * a binary image path, plus a LiveData index of the page being shown. Edits to the current page
 * (replace, rotate, remove) set updatePicture and post refresh on the main thread, with the slow
 * file work done off it. Binarization runs as a chain. getNeedBinaryPath picks the first page
 * lacking a binary image, imageProcessing fills it from the network service or the standby image,
 * and this repeats until no page is left, then the follow-up chosen by type runs. canBack compares
 * the flags and the saved order in papersIndex to decide whether leaving is allowed.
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
import com.welvalor.qxb.base.CoreModel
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request

class PreviewActivityModel(application: Application) : CoreModel(application) {

    /**
     * Both APIs are created on first access rather than when the model is constructed.
     */
    internal val coreApi: CoreApi by lazy { CoreApiFactory() }
    internal val cameraApi: CameraApi by lazy { CameraApiFactory() }

    /**
     * Chooses what imageProcessingMain runs once every page has a binary image: 0 runs export, 1
     * runs uploadContent, 2 runs uploadOldContent, and any other value runs nothing.
     */
    var type = 0

    var showHint = true //默认显示提示信息

    var canExport = false //是否可以发起导出
    /**
     * Compared with showColor in canBack; if they differ, the display mode changed and leaving is
     * refused.
     */
    var oldShowColor = false
    var showColor = false //是否显示彩色图
    /**
     * Set by replace, remove and rotate; canBack then refuses to leave unless canExport is set.
     */
    var updatePicture = false //是否修改了图片
    var openExport = false

    var gradeId = ""
    var gradeName = ""
    var subjectName = ""

    var index = MutableLiveData<Int>()
    var papers = ArrayList<Paper2>()
    /**
     * Holds a snapshot of each page's index at the same list position; isSortUpdate reads it by
     * position, so it needs an entry for every position in papers.
     */
    val papersIndex = ArrayList<Int>()
    /**
     * Clamps the current index into the list: with 3 pages and index 3 it becomes 2, and with no
     * pages lastIndex is -1, which the final coerceAtLeast turns into 0.
     */
    fun refreshIndex() {
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
    }

    /**
     * Falls back to page 0 when index has no value; papers must not be empty, or the lookup
     * throws.
     */
    fun getCurrentPicture(): String = papers[index.value ?: 0].colorPath

    /**
     * Without a binaryPath, the binary image is taken from PictureHelper.networkBinary for the new
     * color file. The work runs in GlobalScope, so it is not cancelled with the view model, and
     * the page is looked up when the IO block runs.
     */
    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        GlobalScope.launch(Dispatchers.IO) {
            updatePicture = true
            val imagePaper = papers[index.value ?: 0]
            imagePaper.colorPath = colorPath
            imagePaper.binaryPath =
                if (binaryPath.isEmpty()) PictureHelper.networkBinary(colorPath) else binaryPath
            launch(Dispatchers.Main) {
                replaceCurrentPictureMain()
            }
        }
    }

    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        // Removing the last page moves the index back by one: removing page 2 of 3 leaves index 1.
        refreshIndex()
        refresh.value = true
    }

    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        //耗时操作放子线程里面
        viewModelScope.launch(Dispatchers.IO) {
            // Both lookups return the same page; each path is rotated by 90 degrees into the
            // pictures directory, and the returned path replaces the old one.
            val imagePaper = papers[index.value ?: 0]
            imagePaper.colorPath = imagePaper.colorPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            val binaryImagePaper = papers[index.value ?: 0]
            binaryImagePaper.binaryPath = binaryImagePaper.binaryPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            //更新UI放主线程里面
            launch(Dispatchers.Main) {
                rotateCurrentPictureMain()
            }
        }
    }

    /**
     * Rotation reported by the photo service, stored with its sign flipped.
     */
    private var angle = 0f
    /**
     * The page whose binary image is being produced; it is set by getNeedBinaryPath and cleared
     * after each result is written.
     */
    var binaryPaper: Paper2? = null
    /**
     * imageProcessing uploads the file at colorPath and saves the returned image to binaryPath.
     */
    var colorPath = ""
    var binaryPath = ""
    /**
     * Fallback binary image used when the network call fails; standby must become true before
     * binaryPath is switched to it.
     */
    var binaryStandbyPath = ""
    internal var standby = false

    fun initOpenCV(listener: (Boolean) -> Unit) {
        showLoading()
        //耗时操作放子线程里面
        viewModelScope.launch(Dispatchers.IO) {
            initOpenCVAndNotify(listener)
        }
    }

    /**
     * Returns the color path of the first page with no binary image and remembers that page in
     * binaryPaper. When every page has one, binaryPaper keeps its previous value, so the result is
     * empty only if binaryPaper was already null.
     */
    fun getNeedBinaryPath(): String {
        papers.firstOrNull { it.binaryPath.isEmpty() }?.let { binaryPaper = it }
        return binaryPaper?.colorPath ?: ""
    }

    fun binaryPicture(path: String) {
        //耗时操作放子线程里面
        viewModelScope.launch(Dispatchers.IO) {
            PreviewActivityModelBinaryPicture(path, this@PreviewActivityModel)()
        }
    }

    internal fun imageProcessing() {
        //耗时操作放子线程里面
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val st = System.currentTimeMillis()
                Log.i("ImageDebug", "imageProcessing: ST $st")
                var content: String

                // The color file is sent Base64-encoded in a multipart form with a timestamped
                // file name. A missing angle header yields 0, and the body is read as Base64 image
                // data that is decoded and written to binaryPath.
                RetrofitClient.okhttpClient16Seconds.newCall(Request.Builder().url(Global.host("http://photo-service.example:8012/photo"))
                    .post(MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("b64", Base64.encodeToString(File(colorPath).readBytes(), Base64.DEFAULT))
                        .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                        .build())
                    .build()).execute().also { response ->
                    angle = -(response.headers["angle"] ?: "0f").toFloat()
                    Log.i("ImageDebug", "imageProcessing angle: $angle")
                    content = response.body?.string() ?: ""
                    // If the bytes do not decode to a bitmap, nothing is saved and binaryPath
                    // still points to its earlier file.
                    Base64.decode(content, Base64.DEFAULT)?.let {
                        BitmapFactory.decodeByteArray(it, 0, it.size)?.let { bitmap ->
                            ImageUtils.save(bitmap, binaryPath, Bitmap.CompressFormat.JPEG, true)
                        }
                    }
                }

                val et = System.currentTimeMillis()
                Log.i("ImageDebug", "imageProcessing: ET $et")
                Log.i("ImageDebug", "imageProcessing: SUM ${(et - st) / 1000f}")
            } catch (e: Exception) {
                // 网络处理失败时等待备用二值图生成
                while (standby.not()) {
                    // Polls every 50 ms and only ends once standby is set true; until then the
                    // coroutine keeps waiting unless the view model scope is cancelled.
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // Runs on success and failure alike: it records the result on the current page,
                // then either binarizes the next page lacking an image or, once none remain, runs
                // the type-specific follow-up on the main thread. Clearing binaryPaper first makes
                // getNeedBinaryPath return an empty string when no page is left.
                binaryPaper?.binaryPath = binaryPath
                binaryPaper = null
                when (val needBinaryPath = getNeedBinaryPath()) {
                    //更新UI放主线程里面
                    "" -> launch(Dispatchers.Main) {
                        imageProcessingMain()
                    }

                    else -> binaryPicture(needBinaryPath)
                }
            }
        }
    }

    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        //耗时操作放子线程里面
        viewModelScope.launch(Dispatchers.IO) {
            PreviewActivityModelCreateBinaryStandby(bitmap, this@PreviewActivityModel)()
        }
    }

    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    val uploadContent = MutableLiveData<Boolean>()
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ uploadContentPicture(index) }, { handleContentUpload(index, it) })
        }
    }

    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""
    var paperId: String? = null

    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldContentPicture(index) }, { handleOldContentUpload(index, it) })
        }
    }

    var paperName = ""
    var subjectId = ""
    /**
     * Checks the name first, then the subject; each failure shows a warning and hides the loading
     * indicator without sending anything.
     */
    internal fun addPaper() {
        when {
            paperName.isEmpty() -> {
                "请输入试卷名称".toastWarning()
                hideLoading()
            }

            subjectId.isEmpty() -> {
                "请选择科目".toastWarning()
                hideLoading()
            }

            else -> viewModelScope.launch {
                update({ PreviewActivityModelAddPaper(this@PreviewActivityModel)() }, { PreviewActivityModelAddPaperDone(this@PreviewActivityModel)(it) })
            }
        }
    }

    fun getPaper() {
        showLoading()
        viewModelScope.launch {
            get({ fetchPaperDetail() }, { applyPaperDetail(this, it) }, error = { finishPaperLoading() })
        }
    }

    /**
     * Order matters. A pending export allows leaving regardless of edits; otherwise a changed
     * color mode, a paper without an id, edited pictures or a reordered list each return false.
     */
    fun canBack(): Boolean {
        return when {
            canExport -> true
            oldShowColor != showColor -> false
            paperId.isNullOrEmpty() -> false
            updatePicture -> false
            isSortUpdate() -> false
            else -> true
        }
    }

    /**
     * True when any page's index differs from the snapshot at the same position.
     */
    private fun isSortUpdate() = papers.indices.any { papers[it].index != papersIndex[it] }

    val deletePaper = MutableLiveData<Boolean>()
    val export = MutableLiveData<Boolean>()
    fun deletePaper() {
        showLoading()
        viewModelScope.launch {
            update({ PreviewActivityModelDeletePaper(this@PreviewActivityModel)() }, { PreviewActivityModelDeletePaperDone(this@PreviewActivityModel)(it) })
        }
    }

    val gradeRefresh = MutableLiveData<Boolean>()
    fun getGradeName_2() {
        // Grade and subject names are requested one after the other in the same coroutine.
        viewModelScope.launch {
            get({ fetchGradeName() }, { applyGradeName(it) })
            get({ fetchSubjectName() }, { applySubjectName(it) })
        }
    }

    val refresh = MutableLiveData<Boolean>()
    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ PreviewActivityModelExportCheck(this@PreviewActivityModel)() }, { PreviewActivityModelExportDone(listener, this@PreviewActivityModel)(it) })
        }
    }

    private fun imageProcessingMain() {
        when (type) {
            0 -> export()
            1 -> uploadContent()
            2 -> uploadOldContent()
        }
    }

    private fun replaceCurrentPictureMain() {
        refresh.value = true
    }

    private fun rotateCurrentPictureMain() {
        refresh.value = true
    }
}
