/*
 * Keeps the state of a paper made of several pictures and edits it: a list of Paper2 entries, a
 * LiveData current index, and flags that record unsaved changes. Replacing, rotating and removing
 * the current picture change that list; the slow replace and rotate work runs on the IO
 * dispatcher, then hides loading and posts refresh on the main thread. Binarization is a
 * self-repeating chain: getNeedBinaryPath picks the first paper without a binary path,
 * binaryPicture starts a standby copy, and imageProcessing stores that copy on the paper and then
 * starts the next one. The fields colorPath, binaryPath, binaryStandbyPath, standby and
 * binaryPaper are shared by these coroutines. Uploading, grade changes, adding, fetching and
 * exporting pass this model to helper objects through the get and update wrappers.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import org.opencv.android.StaticHelper
import java.io.File

class HomeworkActivityModel(application: Application) : SubjectModel(application) {
    internal val coreApi by lazy { CoreApiFactory() }
    internal val cameraApi by lazy { CameraApiFactory() }
    val type: Int = 1
    /**
     * A null value is read as position 0 by every method that uses it.
     */
    var index: MutableLiveData<Int> = MutableLiveData()
    var papers = ArrayList<Paper2>()
    /**
     * isSortUpdate reads papersIndex[i] for each paper, so it must hold at least papers.size
     * entries.
     */
    val papersIndex = ArrayList<Int>()
    val refresh: MutableLiveData<Boolean> = MutableLiveData()
    var paperId: String? = null

    var showColor = false
    /**
     * canBack compares this with showColor to find a colour-mode change.
     */
    var oldShowColor = false
    /**
     * Set by the replace, remove and rotate methods; while it is true, canBack returns false.
     */
    var updatePicture = false
    var selectedGrade: Content? = null
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""
    var binaryPaper: Paper2? = null
    /**
     * The catch branch of imageProcessing polls this flag until the standby picture for the
     * current paper is ready.
     */
    internal var standby = false
    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    val uploadContent: MutableLiveData<Boolean> = MutableLiveData()
    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""
    var gradeId = ""
    var gradeName = ""
    var paperName = ""
    var subjectId = ""
    var subjectName = ""
    val refreshPaper: MutableLiveData<Boolean> = MutableLiveData()
    val export: MutableLiveData<Boolean> = MutableLiveData()
    var openExport = false
    var canExport = false
    var camera = false

    fun refreshIndex() {
        // A null index becomes 0. Setting the value again also notifies observers when it has not
        // changed, and this must be called on the main thread.
        index.value = index.value ?: 0
    }

    /**
     * Throws if papers is empty.
     */
    fun getCurrentPicture(): String = papers[index.value ?: 0].colorPath

    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            updatePicture = true
            papers[index.value ?: 0].run {
                this.colorPath = colorPath
                // When no binary path is passed, PictureHelper.networkBinary derives one from the
                // new colour path, still on the IO thread.
                this.binaryPath = binaryPath.ifEmpty { PictureHelper.networkBinary(colorPath) }
            }
            // LiveData values and the loading UI must be changed on the main thread, so the
            // coroutine switches back before it sets refresh.
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        // Keeps the index in range after removal: with 3 papers and index 2, lastIndex becomes 1
        // and so does the index. If the last paper is removed, lastIndex is -1 and coerceAtLeast
        // sets the index to 0.
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    fun rotateCurrentPicture() {
        showLoading()
        // Unlike replaceCurrentPicture, this sets the flag before the coroutine starts.
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            papers[index.value ?: 0].run {
                // rotatePicture returns a new path under the pictures directory, and both images
                // are turned by the same 90 degrees so they stay matched.
                colorPath = colorPath.rotatePicture(90F, PathUtils2.getPicturesPath())
                binaryPath = binaryPath.rotatePicture(90F, PathUtils2.getPicturesPath())
            }
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun initOpenCV(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The OpenCV initialisation runs off the main thread, and its result reaches the
            // listener on the main thread.
            val success = StaticHelper.initOpenCV(false)
            launch(Dispatchers.Main) {
                hideLoading()
                listener.invoke(success)
            }
        }
    }

    // 取第一张还未二值化的试卷，返回其彩色图片路径
    fun getNeedBinaryPath(): String {
        // If no paper lacks a binary path, binaryPaper keeps its earlier value. imageProcessing
        // sets it to null before calling this, so the result is then an empty string.
        for (paper in papers) {
            if (paper.binaryPath.isEmpty()) {
                binaryPaper = paper
                break
            }
        }
        return binaryPaper?.colorPath ?: ""
    }

    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // imageProcessing reads the colorPath field, so it is set here first.
            colorPath = path
            // Cleared so that the wait in imageProcessing is for this picture's copy, not the one
            // before it.
            standby = false
            // If decoding succeeds, createBinaryStandbyPicture starts its own coroutine and sets
            // standby later. If decoding returns null, the colour file itself becomes the standby
            // and is marked ready at once.
            BitmapFactory.decodeFile(path)?.let { createBinaryStandbyPicture(it) } ?: run {
                binaryStandbyPath = path
                standby = true
            }
            // imageProcessing launches its own coroutine, so binaryPicture does not wait for the
            // result.
            imageProcessing()
        }
    }

    private var angle: Float = 0f

    // 上传彩色图片，由服务端返回二值化图片和旋转角度
    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val list = ArrayList<Int>()
                // Every call lands in the catch block, so each paper gets the standby copy held in
                // binaryStandbyPath.
                list[0] // 故意抛出IndexOutOfBoundsException，直接改用备用二值化图片
                val startTime = System.currentTimeMillis()
                Log.i("imagedev", "imageProcessing: ST $startTime")
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                val base64Content = File(colorPath).run { Base64.encodeToString(readBytes(), Base64.DEFAULT) }
                body.addFormDataPart("b64", base64Content)
                val filename = "${System.currentTimeMillis()}.jpg"
                body.addFormDataPart("filename", filename)
                val url = Global.host("http://binary-server.example:8012/photo")
                val request = Request.Builder().url(url).post(body.build()).build()
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("imagedev", "imageProcessing angle: $angle")
                Base64.decode(response.body?.string() ?: "", Base64.DEFAULT)?.run {
                    BitmapFactory.decodeByteArray(this, 0, size)?.let {
                        ImageUtils.save(it, binaryPath, Bitmap.CompressFormat.JPEG, true)
                    }
                }
                val endTime = System.currentTimeMillis()
                Log.i("imagedev", "imageProcessing: ET $endTime")
                Log.i("imagedev", "imageProcessing: SUM ${(endTime - startTime) / 1000F}")
            } catch (ignore: Exception) {
                // 等待备用二值化图片生成完成
                while (!standby) {
                    // Checks every 50 ms until createBinaryStandbyPicture, or the decode-failure
                    // branch of binaryPicture, sets standby.
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // This runs on every path. It stores the result on the paper chosen by
                // getNeedBinaryPath; if binaryPaper is null, no paper is updated.
                binaryPaper?.binaryPath = binaryPath
                binaryPaper = null
                // A non-empty path starts binaryPicture again, so the papers are processed one
                // after another. When no paper is left, loading is hidden and refresh is posted on
                // the main thread.
                getNeedBinaryPath().run {
                    if (isEmpty()) {
                        launch(Dispatchers.Main) {
                            hideLoading()
                            refresh.value = true
                        }
                    } else {
                        binaryPicture(this)
                    }
                }
            }
        }
    }

    // 二值化兜底备用图片
    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            // The file name comes from the current time in milliseconds, inside the pictures
            // directory.
            binaryStandbyPath = File(PathUtils2.getPicturesPath(), "${System.currentTimeMillis()}.jpg").absolutePath
            ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
            // Set only after save returns, so a reader waiting on the flag sees the finished file
            // path.
            standby = true
        }
    }

    /**
     * Uploads go one at a time by index; after the last paper the old-content pass starts. Reads
     * papers[0] first, so papers must not be empty.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ ContentPictureUploader(this@HomeworkActivityModel, index).upload() }, { ContentUploadDone(this@HomeworkActivityModel, index)(it) })
        }
    }

    /**
     * Same sequence as uploadContent but sends colorPath; after the last paper the grade is changed
     * or the paper added.
     */
    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ OldContentPictureUploader(this@HomeworkActivityModel, index).upload() }, { OldContentUploadDone(this@HomeworkActivityModel, index)(it) })
        }
    }

    internal fun changeGrade(id: String) {
        viewModelScope.launch {
            // Passes the request, the success handler and the error handler to update.
            update({ changeGradeRequest(id) }, { onChangeGradeSuccess(it) }, { onChangeGradeError(it) })
        }
    }

    internal fun addPaper() {
        // The name is checked before the subject. Each early return shows a warning, hides loading
        // and sends no request.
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
            update({ requestAddPaper() }, { onAddPaperResponse(it) })
        }
    }

    fun getPaper() {
        // With no paper id, it returns at once and shows no loading indicator.
        if (paperId.isNullOrEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch {
            get({ PaperDetailRequest(this@HomeworkActivityModel)() }, { PaperDetailHandler(this@HomeworkActivityModel)(this, it) })
        }
    }

    fun canBack(): Boolean {
        // canExport makes leaving allowed at once. Otherwise a colour-mode change, a missing
        // paperId, an edited picture or a changed order each make it false, checked in that order.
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

    private fun isSortUpdate(): Boolean {
        // Example: if the saved papersIndex is [0,1,2] and the papers now carry index values
        // [0,2,1], then at i=1 the values 2 and 1 differ, so the result is true.
        for (i in 0 until papers.size) {
            val paperIndex = papers[i].index
            val iIndex = papersIndex[i]
            if (paperIndex != iIndex) {
                return true
            }
        }
        return false
    }

    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ HomeworkActivityExportRequest(this@HomeworkActivityModel)() }, { HomeworkActivityExportResultHandler(listener, this@HomeworkActivityModel)(it) })
        }
    }

    fun save(paths: ArrayList<String>, listener: () -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The images are decoded and saved to the album in list order on the IO thread. The
            // listener runs on the main thread only after all of them are done.
            paths.forEach { ImageUtils.save2Album(BitmapFactory.decodeFile(it), Bitmap.CompressFormat.JPEG) }
            launch(Dispatchers.Main) {
                hideLoading()
                listener()
            }
        }
    }
}
