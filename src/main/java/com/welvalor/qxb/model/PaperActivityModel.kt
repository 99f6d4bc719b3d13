/*
 * ViewModel behind a paper-editing screen. It keeps the pages in papers, with the current position
 * in index, and lets the user replace, rotate or delete the current page. It also binarizes pages
 * one after another: getNeedBinaryPath claims the next page that has no binary image,
 * binaryPicture and imageProcessing produce that image and write it into the page, and
 * imageProcessing then asks for the next page until none is left. imageProcessing first tries a
 * remote service and otherwise waits for the fallback image that createBinaryStandbyPicture makes
 * with OpenCV. Uploading, fetching, adding, saving and exporting all go through the get and update
 * helpers, and canBack compares old and current fields to detect unsaved changes.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.reflect.TypeToken
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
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
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import com.welvalor.qxb.view.ProblemContentView
import com.welvalor.wrongbook.core.extension.getDocumentsPath

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody
import okhttp3.Request

import org.opencv.android.StaticHelper
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

import java.io.File

class PaperActivityModel(application: Application) : SubjectModel(application) {

    internal val coreApi by lazy { CoreApiFactory() }

    internal val cameraApi by lazy { CameraApiFactory() }

    /**
     * Position of the current page in papers. Every reader here treats null as 0.
     */
    var index = MutableLiveData<Int>()

    var paperId: String? = null

    var papers = arrayListOf<Paper2>()
    /**
     * Per position, the index each page had when loaded. isSortUpdate reads it for every position
     * of papers, so it must be at least as long as papers or that loop throws.
     */
    val papersIndex = arrayListOf<Int>()
    val refresh = MutableLiveData<Boolean>()

    var preview = false//预览状态

    var selectedGrade: Content? = null//选中的年级

    /**
     * colorPath is the input imageProcessing uploads. binaryPath is the file it writes and the
     * result it shares with binaryPicture. binaryStandbyPath is the locally binarized fallback.
     */
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""

    var updatePicture = false

    /**
     * Set from the server's angle header, negated.
     */
    private var angle = 0f

    var allowStop = true
    /**
     * While true, getNeedBinaryPath returns empty so a second chain cannot start. It is cleared by
     * replaceCurrentPicture, or on every call when allowStop is false.
     */
    var stop = false
    /**
     * Page currently being binarized; the finished binary path is written into it.
     */
    var binaryPaper: Paper2? = null
    /**
     * Posts the page whose binary image just arrived so observers can process it again.
     */
    val retryImageProcessing = MutableLiveData<Paper2>()
    /**
     * Lets imageProcessing post the standby result for a retry only once.
     */
    var canRetryImageProcessing = true
    /**
     * Set by createBinaryStandbyPicture once binaryStandbyPath is assigned; the failure path of
     * imageProcessing polls it.
     */
    internal var standby = false

    var type = 0
        private set
    var saveType = 0

    var gradeId = ""
    var gradeName = ""
    var paperName = ""

    var subjectId = ""
    var subjectName = ""

    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""

    val uploadContent = MutableLiveData<Boolean>()


    var camera: Boolean = false

    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""

    var oldShowColor = false
    var showColor = false

    /**
     * When true, canBack returns true before any other check.
     */
    var canExport = false
    var openExport = false

    val save = MutableLiveData<Boolean>()
    val export = MutableLiveData<Boolean>()

    private var initOpenCV = false

    /**
     * Throws when papers is empty, because index 0 is then out of range.
     */
    val currentPicture get() = papers[index.value ?: 0].colorPath

    fun refreshIndex() {
        // Setting the same value still notifies observers, so views rebind the current page after
        // its files change.
        index.value = index.value ?: 0
    }

    /**
     * 替换当前图片
     */
    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            updatePicture = true
            val paper = papers[index.value ?: 0]
            paper.colorPath = colorPath
            // An empty binaryPath argument means the binary image is derived from the new color
            // file. stop is cleared so a later getNeedBinaryPath can start a chain again.
            paper.binaryPath = binaryPath.ifEmpty { PictureHelper.networkBinary(colorPath) }
            stop = false
            // LiveData values are set here, so this part switches back to the main thread.
            launch(Dispatchers.Main) {
                hideLoading()
                refreshIndex()
            }
        }
    }

    /**
     * 删除当前图片
     */
    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        // Clamps to the new range. For example, removing index 2 of 3 pages gives lastIndex 1, so
        // index becomes 1. Removing the only page gives lastIndex -1, and coerceAtLeast turns that
        // into 0.
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    /**
     * 旋转当前图片
     */
    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            val paper = papers[index.value ?: 0]
            // The color and binary files are both turned 90 degrees, and the page takes the paths
            // that rotatePicture returns.
            paper.colorPath = paper.colorPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            paper.binaryPath = paper.binaryPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            launch(Dispatchers.Main) {
                hideLoading()
                refreshIndex()
            }
        }
    }

    fun initOpenCV(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Blocking native init runs on IO, and the listener then gets the result on the main
            // thread.
            val success = StaticHelper.initOpenCV(false)
            launch(Dispatchers.Main) {
                listener(success)
            }
        }
    }

    fun getNeedBinaryPath(): String {
        Log.w("PaperLog", "getNeedBinaryPath 1: stop ${stop} -- allowStop ${allowStop}")
        // With allowStop false, every call proceeds even while a chain is marked running.
        if (!allowStop) {
            stop = false
        }
        Log.w("PaperLog", "getNeedBinaryPath 2: stop ${stop} -- allowStop ${allowStop}")
        if (stop) return ""
        // Claims the chain, then picks the first page with no binary path. For example, with
        // binary paths ["a", "", ""] the second page is chosen.
        stop = true
        for (paper in papers) {
            if (paper.binaryPath.isEmpty()) {
                binaryPaper = paper
                break
            }
        }
        // The color path of the chosen page, or empty when there is none.
        return binaryPaper?.colorPath ?: ""
    }

    /**
     * Binarizes locally on IO, stores the result in both binaryPath and the chosen page, then
     * posts that page to retryImageProcessing. The catch branch repeats the same steps.
     */
    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                binaryPath = localBinary(path)
                // Local copy, so the main-thread post uses the same page even if the field changes
                // in the meantime.
                val binaryPaper = binaryPaper
                binaryPaper?.binaryPath = binaryPath
                launch(Dispatchers.Main) {
                    retryImageProcessing.value = binaryPaper
                }
            } catch (e: Exception) {
                binaryPath = localBinary(path)
                val binaryPaper = binaryPaper
                binaryPaper?.binaryPath = binaryPath
                launch(Dispatchers.Main) {
                    retryImageProcessing.value = binaryPaper
                }
            }
        }
    }

    /**
     * Uploads colorPath to the binarization service, saves the returned image to binaryPath and
     * records the rotation angle. On any failure it falls back to the standby image, and in
     * finally it either posts a retry or continues with the next page.
     */
    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var st = System.currentTimeMillis()
                Log.i("PaperLog", "imageProcessing: ST $st")
                val multipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "b64",
                        File(colorPath).run {
                            // The whole file is read into memory and sent Base64 encoded as a form
                            // field.
                            Base64.encodeToString(readBytes(), Base64.DEFAULT)
                        }
                    )
                    .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                    .build()
                val request = Request.Builder()
                    .url(Global.host("http://binary.example:8012/photo"))
                    .post(multipartBody)
                    .build()
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
                // A missing header becomes "0f", which parses to 0.0. A header of "12.5" gives
                // angle -12.5.
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("PaperLog", "imageProcessing angle: $angle")
                val b64 = response.body?.string() ?: ""
                // If the body cannot be decoded into a bitmap, nothing is saved to binaryPath.
                Base64.decode(b64, Base64.DEFAULT)?.let {
                    BitmapFactory.decodeByteArray(it, 0, it.size)
                }?.let {
                    ImageUtils.save(it, binaryPath, Bitmap.CompressFormat.JPEG, true)
                }
                var et = System.currentTimeMillis()
                Log.i("PaperLog", "imageProcessing: ET $et")
                Log.i("PaperLog", "imageProcessing: SUM ${(et - st) / 1000f}")
            } catch (e: Exception) {
                // 网络处理失败时等待备用二值图
                while (!standby) {
                    // Polls every 50 ms; the loop ends only once createBinaryStandbyPicture has
                    // set standby.
                    delay(50)
                }
                // Makes binaryPath equal to binaryStandbyPath, which is exactly what the check in
                // finally looks for.
                binaryPath = binaryStandbyPath
            } finally {
                // Runs after both success and failure, so the page always receives the current
                // binaryPath.
                binaryPaper?.binaryPath = binaryPath
                // The first time the standby image is used, the page is posted for a retry and
                // further retries are disabled. In every other case the chain moves on.
                if (binaryStandbyPath == binaryPath && canRetryImageProcessing) {
                    canRetryImageProcessing = false
                    retryImageProcessing.postValue(binaryPaper)
                } else {
                    binaryPaper = null
                    // 继续处理下一张未二值化的图片
                    val path = getNeedBinaryPath()
                    if (path.isEmpty()) {
                        launch(Dispatchers.Main) {
                            refresh.value = true
                        }
                    } else {
                        binaryPicture(path)
                    }
                }
            }
        }
    }

    /**
     * Saves the bitmap to a new file and binarizes it locally. standby is set only after
     * binaryStandbyPath is assigned, so the waiting loop in imageProcessing reads a finished
     * value. If local binarization fails, the path is empty.
     */
    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val path = PathUtils2.getPicturesPath()
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
            binaryStandbyPath = localBinary(path)
            standby = true
        }
    }

    /**
     * 上传内容
     */
    fun uploadContent(index: Int = 0) {
        showLoading()

        // get runs the upload call and passes its result to the handler together with the same
        // index.
        viewModelScope.launch {
            get({ uploadContentPicture(index) }, { handleContentUpload(index, it) })
        }
    }

    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldContentPicture(index) }, { handleOldContentUpload(index, it) })
        }
    }

    internal fun changeGrade(id: String) {
        viewModelScope.launch {
            // update takes the call, a success handler and an error handler, each built around
            // this model.
            update({ ChangeGradeCall(this@PaperActivityModel, id)() }, { ChangeGradeSuccessHandler(this@PaperActivityModel)(it) }, { ChangeGradeErrorHandler(this@PaperActivityModel)(it) })
        }
    }


    /**
     * 获取试卷
     */
    fun getPaper() {
        // Without a paperId nothing is fetched, and in camera mode no loading indicator is shown.
        if (paperId.isNullOrEmpty()) return
        if (!camera) {
            showLoading()
        }
        viewModelScope.launch {
            get({ fetchPaperDetail() }, { applyPaperDetail(this, this@PaperActivityModel, it) })
        }
    }

    internal fun addPaper() {
        // Each failed check hides loading and returns before any request is made.
        if (paperName.isEmpty()) {
            "请输入试卷名称".toastWarning()
            hideLoading()
            return
        }

        if (subjectId.isEmpty()) {
            "请选择科目".toastWarning()
            hideLoading()
            return
        }

        viewModelScope.launch {
            update({ AddPaperCall(this@PaperActivityModel)() }, { AddPaperSuccessHandler(this@PaperActivityModel)(it) })
        }
    }

    /**
     * Checked in order: an export possibility allows leaving, then a changed colour mode, a
     * missing paperId, picture edits and a changed order each block it.
     */
    fun canBack(): Boolean {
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
        return !isSortUpdate()
    }

    private fun isSortUpdate(): Boolean {
        // Reports a change as soon as a page's index differs from the one recorded at the same
        // position.
        for (index in papers.indices) {
            val paperIndex = papers[index].index
            if (paperIndex != papersIndex[index]) {
                return true
            }
        }
        return false
    }

    fun save(paths: List<String>) {
        LogUtils.error("source: $paths")
        // An empty list returns before loading is shown or any request is made.
        if (paths.isEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch {
            get({ requestSave(this@PaperActivityModel) }, { handleSaveResult(this, this@PaperActivityModel, paths, it) })
        }
    }

    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ requestExport() }, { handleExportResult(listener, it) })
        }
    }

    /**
     * Downscales the current picture, binarizes it over the network or locally, runs OCR on the
     * result and stores the text as the current page's wordPath. The listener is called even when
     * any step fails.
     */
    fun convertWord(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var bitmap = BitmapFactory.decodeFile(currentPicture)
                bitmap?.also {
                    val width = it.width
                    val height = it.height
                    if (width > 1024) {
                        // Scales the width to 1024 and keeps the aspect ratio. For example,
                        // 2048x1536 gives k = 0.5 and a height of 1024 / (2048 / 1536) = 768.
                        val k = 1024f / width
                        val matrix = Matrix()
                        matrix.postScale(1f * k, 1f * k, 0f, 0f)
                        bitmap = Bitmap.createBitmap(1024, (1024f / (1f * width / height)).toInt(), Bitmap.Config.RGB_565)
                        Canvas(bitmap!!).drawBitmap(it, matrix, Paint())
                    }
                }
                bitmap?.run {
                    val path = PathUtils2.getPicturesPath()
                    ImageUtils.save(this, path, Bitmap.CompressFormat.JPEG, true)
                    // 网络调用二值化
                    var binaryPath = networkBinary(path)
                    // 本地二值化
                    if (binaryPath.isEmpty()) {
                        binaryPath = localBinary(path)
                    }
                    // 网络调用ocr转换
                    val word = networkOCR(binaryPath.ifEmpty { path })
                    // Writes to whichever page is current when OCR finishes.
                    papers[index.value ?: 0].wordPath = word
                }
            } catch (e: Exception) {
            }
            // Loading is hidden and the listener is called whether or not the steps above
            // succeeded.
            launch(Dispatchers.Main) {
                hideLoading()
                listener()
            }
        }
    }

    /**
     * Same upload as imageProcessing, but it saves the result to a fresh pictures path and returns
     * that path, or empty on any exception.
     */
    private fun networkBinary(colorPath: String): String {
        return try {
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "b64",
                    File(colorPath).run {
                        Base64.encodeToString(readBytes(), Base64.DEFAULT)
                    }
                )
                .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                .build()
            val request = Request.Builder()
                .url(Global.host("http://binary.example:8012/photo"))
                .post(multipartBody)
                .build()
            val b64 = RetrofitClient.okhttpClient16Seconds.newCall(request).execute().body?.string() ?: ""
            val binaryPath = PathUtils2.getPicturesPath()
            Base64.decode(b64, Base64.DEFAULT)?.let {
                BitmapFactory.decodeByteArray(it, 0, it.size)
            }?.let {
                ImageUtils.save(it, binaryPath, Bitmap.CompressFormat.JPEG, true)
            }
            binaryPath
        } catch (e: Exception) {
            ""
        }
    }

    private fun localBinary(colorPath: String): String {
        return try {
            // OpenCV is initialised once and the result is cached. A failed init returns empty and
            // is tried again on the next call.
            if (!initOpenCV) {
                initOpenCV = StaticHelper.initOpenCV(false)
                if (!initOpenCV) {
                    return ""
                }
            }
            val bitmap = BitmapFactory.decodeFile(colorPath)
            val src = Mat()
            val gray = Mat()
            Utils.bitmapToMat(bitmap, src)
            Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGB2GRAY)
            val binary = Mat()
            // Each pixel becomes 255 if it is above the Gaussian-weighted mean of its 25x25
            // neighbourhood minus 15, and 0 otherwise. This evens out uneven lighting on paper
            // photos.
            Imgproc.adaptiveThreshold(
                gray,
                binary,
                255.0,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                Imgproc.THRESH_BINARY,
                25,
                15.0
            )
            // The result is written back into the decoded bitmap, and the Mats are released to
            // free their native memory.
            Utils.matToBitmap(binary, bitmap)
            src.release()
            gray.release()
            binary.release()
            val binaryPath = PathUtils2.getPicturesPath()
            ImageUtils.save(bitmap, binaryPath, Bitmap.CompressFormat.JPEG, true)
            binaryPath
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns the OCR service's raw response body, or empty on any failure.
     */
    private fun networkOCR(binaryPath: String): String {
        var word = ""
        try {
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "b64",
                    File(binaryPath).run {
                        Base64.encodeToString(readBytes(), Base64.DEFAULT)
                    }
                )
                .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                .build()
            val request = Request.Builder()
                .url(Global.host("http://ocr.example:8013/ocr"))
                .post(multipartBody)
                .build()
            RetrofitClient.okhttpClient16Seconds.newCall(request).execute().body?.string()?.let {
                word = it
            }
        } catch (e: Exception) {
        }
        return word
    }

    /**
     * Concatenates the text of every recognized block in order with no separator. The analyzer is
     * stopped in finally even when analysis throws.
     */
    private fun localOCR(binaryPath: String): String {
        var word = ""
        var analyzer: MLTextAnalyzer? = null
        try {
            analyzer = MLTextAnalyzer.Factory(MyApplication.app)
                .setLocalOCRMode(1)
                .setLanguage("zh")
                .create()
            val frame = MLFrame.fromBitmap(BitmapFactory.decodeFile(binaryPath))
            val blocks = analyzer?.analyseFrame(frame)
            if (blocks != null) {
                var text = ""
                for (i in 0 until blocks.size()) {
                    text += blocks.valueAt(i).stringValue
                }
                word = text
            }
        } catch (e: Exception) {
        } finally {
            analyzer?.stop()
        }
        return word
    }

    /**
     * Parses the text into a Problem and has coreApi convert it. Any parse or request failure
     * gives empty.
     */
    private suspend fun jsonToWord(text: String): String {
        var word = ""
        try {
            val problem: ProblemContentView.Problem = GsonUtils.fromJson(
                text,
                object : TypeToken<ProblemContentView.Problem>() {}.type
            )
            word = coreApi.jsonToWord(problem).result ?: ""
        } catch (e: Exception) {
        }
        return word
    }

    private suspend fun download(url: String): String {
        // The name is getDocumentsPath(".") followed by the URL's text after its last dot, so
        // ".../a.docx" appends "docx". A URL with no dot appends the whole URL.
        var path = "${MyApplication.app.getDocumentsPath(".")}${url.substring(url.lastIndexOf(".") + 1)}"
        withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(url).build()
                val bytes = RetrofitClient.okhttpClient16Seconds.newCall(request).execute().body?.bytes()
                if (bytes != null) {
                    File(path).writeBytes(bytes)
                } else {
                    path = ""
                }
            } catch (e: Exception) {
                // A missing body or any exception makes the result empty, so callers can tell that
                // no file was written.
                path = ""
            }
        }
        return path
    }
}
