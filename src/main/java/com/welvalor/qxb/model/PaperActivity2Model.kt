/*
 * Keeps the list of scanned paper pages for one paper, lets the screen replace, remove and rotate
 * the current page, and turns each page into a binary image through a remote imaging service, with
 * a local grayscale copy as the fallback. Binarization runs as a chain. getNeedBinaryPath picks
 * the first page with no binary image, binaryPicture starts the grayscale copy and imageProcessing
 * together, and imageProcessing's finally block stores the result and asks for the next page. The
 * chain shares colorPath, binaryPath, binaryStandbyPath, binaryPaper, standby and stop, so one
 * page is processed at a time. The other methods hand server requests and result handlers to get
 * or update.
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
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.Request
import org.opencv.android.OpenCVLoader

class PaperActivity2Model(application: Application) : CoreModel(application) {
    internal val coreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }
    private val cameraApi by lazy { RetrofitClient.getInstance().create(CameraApi::class.java) }

    var type = 0
        private set
    var openExport = false
    var paperId: String? = null
    var camera = false
    var showColor = false
    var oldShowColor = false
    var preview = false
    /**
     * Stays null until first set, and every read in this class treats null as page 0.
     */
    var index = MutableLiveData<Int>()
    var papers = ArrayList<Paper2>()
    /**
     * isSortUpdate compares it entry by entry with papers, so it must hold at least papers.size
     * entries.
     */
    val papersIndex = ArrayList<Int>()

    val refresh = MutableLiveData<Boolean>()

    var colorPath = ""

    var binaryPath = ""
    var binaryStandbyPath = ""
    var binaryPaper: Paper2? = null
    /**
     * Set by each getNeedBinaryPath call that passes its check, so a later call returns "" until
     * stop is cleared or allowStop is false.
     */
    private var stop = false
    var allowStop = true

    val retryImageProcessing = MutableLiveData<Paper2>()

    var canRetryImageProcessing = true

    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    val uploadContent = MutableLiveData<Boolean>()

    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""

    var gradeId = ""
    var gradeName = ""

    var paperName = ""

    var subjectId = ""
    var subjectName = ""

    val yhltsl = MutableLiveData<Int>()

    var canExport = false
    val export = MutableLiveData<Boolean>()

    /**
     * Cleared before a grayscale copy is started and set once that copy is written; the fallback
     * in imageProcessing polls it.
     */
    internal var standby = false

    private var angle = 0f

    var updatePicture = false

    /**
     * Reassigns the same value so observers are notified again; a null index becomes 0.
     */
    fun refreshIndex() {
        index.value = index.value ?: 0
    }

    val currentPicture:String
        get()= papers[index.value ?: 0].colorPath

    /**
     * With no binaryPath given, one is derived from the new colour picture on the IO thread.
     * Clearing stop lets the next getNeedBinaryPath call search again.
     */
    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            updatePicture = true
            papers[index.value ?: 0].apply {
                this.colorPath = colorPath
                this.binaryPath = binaryPath.ifEmpty {
                    PictureHelper.networkBinary(colorPath)
                }
            }
            stop = false
            this@launch.launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    /**
     * Clamps the index after removal. With 3 pages at index 2, the removal leaves lastIndex 1, so
     * the index becomes 1. An empty list gives lastIndex -1, which coerceAtLeast turns into 0.
     * LiveData setValue requires the main thread.
     */
    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    /**
     * Both files are rotated by 90 degrees into the pictures folder, and each page path is
     * replaced by the path returned.
     */
    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            papers[index.value ?: 0].apply {
                this.colorPath = this.colorPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            }
            papers[index.value ?: 0].apply {
                this.binaryPath = this.binaryPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            }
            this.launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    /**
     * Loading is shown but not hidden here; the listener receives the OpenCV init result on the
     * main thread.
     */
    fun initOpenCV(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val success = OpenCVLoader.initDebug()
            withContext(Dispatchers.Main) {
                listener(success)
            }
        }
    }

    fun getStop(): Boolean {
        return stop
    }

    fun setStop(use: Boolean) {
        this.stop = use
    }

    /**
     * Example: papers A (binary set) and B (empty) make B the binaryPaper and return B's
     * colorPath. If no page is empty, the old binaryPaper is kept, so callers clear it first, as
     * imageProcessing does.
     */
    fun getNeedBinaryPath(): String {
        Log.w("paperdev", "getNeedBinaryPath 1: stop $stop -- allowStop $allowStop")
        if (!allowStop) stop = false
        Log.w("paperdev", "getNeedBinaryPath 2: stop $stop -- allowStop $allowStop")
        if (stop) return ""
        stop = true

        for (paper in papers) {
            if (paper.binaryPath.isEmpty()) {
                binaryPaper = paper
                break
            }
        }

        return binaryPaper?.colorPath ?: ""
    }

    /**
     * The grayscale copy and the server request run in separate coroutines. binaryPath gets a
     * fresh timestamped name for each page.
     */
    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            colorPath = path
            binaryPath = "${PathUtils2.getPicturesPath()}/${System.currentTimeMillis()}.jpg"
            standby = false
            createBinaryStandbyPicture(BitmapFactory.decodeFile(path))
            imageProcessing()
        }
    }

    /**
     * Sends the colour file as base64 in the form part "b64" through the 16-second client. The
     * body is read back as base64 of the processed image and saved as JPEG at binaryPath. If no
     * file appears there, the code throws into the fallback.
     */
    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            Log.i("paperdev", "imageProcessing: ST $startTime")

            try {
                val build = MultipartBody.Builder()
                build.setType(MultipartBody.FORM)

                val filePath =
                    Base64.encodeToString(File(colorPath).readBytes(), Base64.DEFAULT)
                build.addFormDataPart("b64", filePath)
                build.addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")

                val reqBody = build.build()

                val request = Request.Builder().url(Global.host("http://imaging.service.example:8012/photo"))
                    .post(reqBody).build()
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()

                // A missing header parses "0f" as 0.
                angle = -(response.headers["angle"] ?: "0f").toFloat()

                Log.i("paperdev", "imageProcessing angle: $angle")

                val base64 = response.body?.string() ?: ""
                Base64.decode(base64, Base64.DEFAULT)?.apply {
                    BitmapFactory.decodeByteArray(this, 0, size)?.apply {
                        ImageUtils.save(
                            this, binaryPath, Bitmap.CompressFormat.JPEG, true
                        )
                    }
                }
                if (!File(binaryPath).exists()) throw IllegalStateException("binary picture not saved")

                val endTime = System.currentTimeMillis()
                Log.i("paperdev", "imageProcessing: ET $endTime")
                Log.i("paperdev", "imageProcessing: SUM ${(endTime - startTime) / 1000f}")
            } catch (e: Exception) {
                // Server processing failed: fall back to the local standby picture once it is ready
                while (!standby) {
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // Runs for success and fallback alike, so the processed page always receives
                // whichever path binaryPath ends with.
                binaryPaper?.binaryPath = binaryPath
                if (binaryStandbyPath == binaryPath && canRetryImageProcessing) {
                    // Only the standby picture is available, hand the paper back for one retry
                    canRetryImageProcessing = false
                    retryImageProcessing.postValue(binaryPaper)
                } else {
                    binaryPaper = null
                    // The earlier call left stop true, so a next page is returned here only if
                    // allowStop is false or stop was cleared meanwhile.
                    val needBinaryPath = getNeedBinaryPath()
                    if (needBinaryPath.isEmpty()) {
                        // A child of the IO coroutine switched to Main, because refresh.value must
                        // be set on the main thread.
                        launch(Dispatchers.Main) {
                            hideLoading()
                            refresh.value = true
                        }
                    } else {
                        binaryPicture(needBinaryPath)
                    }
                }
            }
        }
    }

    /**
     * standby is set only after the grey JPEG is saved, so the fallback never points at a
     * half-written file.
     */
    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            binaryStandbyPath = "${PathUtils2.getPicturesPath()}/${System.currentTimeMillis()}_standby.jpg"
            ImageUtils.save(
                ImageUtils.toGray(bitmap), binaryStandbyPath, Bitmap.CompressFormat.JPEG, true
            )
            standby = true
        }
    }

    /**
     * The same index goes to both the request and the result handler.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ uploadContentPicture(index) }, { onContentUploaded(it, index) })
        }
    }

    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldContentPicture(index) }, { onOldContentUploaded(it, index) })
        }
    }

    /**
     * Checks the name first, then the subject. Either failure shows a warning and hides a loading
     * state the caller is expected to have shown.
     */
    internal fun addPaper() {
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
            update({ sendAddPaper() }, { handleAddPaperResponse(it) })
        }
    }


    /**
     * Does nothing without a paperId; camera mode skips the loading indicator.
     */
    fun getPaper() {
        if (paperId.isNullOrEmpty()) return
        if (!camera) showLoading()
        viewModelScope.launch {
            get({ requestPaperDetail() }, paperDetailCoroutine(this@PaperActivity2Model))
        }
    }

    /**
     * Exporting allows leaving at once. Otherwise any of these blocks it: a changed colour toggle,
     * no paperId, picture edits, or a new page order.
     */
    fun canBack(): Boolean {
        if (canExport) return true

        if (oldShowColor != showColor) {
            return false
        }

        if (paperId.isNullOrEmpty()) return false

        if (updatePicture) return false

        if (isSortUpdate()) return false

        return true
    }

    /**
     * A page counts as moved when its stored index differs from the snapshot at the same position.
     */
    private fun isSortUpdate(): Boolean {
        for (i in papers.indices) {
            if (papers[i].index != papersIndex[i]) {
                return true
            }
        }

        return false
    }

    fun getUserLTSL() {
        viewModelScope.launch {
            get(userLtslCoroutine(this@PaperActivity2Model), userLtslUpdateCoroutine(this@PaperActivity2Model))
        }
    }

    /**
     * The listener is handed to the export result handler together with the response.
     */
    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ fetchExport() }, { onExportResult(it, listener) })
        }
    }
}
