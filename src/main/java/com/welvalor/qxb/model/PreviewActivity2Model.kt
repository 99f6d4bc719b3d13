/*
 * A view model for previewing a list of scanned pages. Each page holds a colour image path and a
 * binary image path, and a LiveData index marks the current page. Edits to the current page run on
 * the IO dispatcher, then hide the loading indicator and post refresh on Main. Binarization runs
 * as a chain: getNeedBinaryPath picks the first page without a binary image, and binaryPicture
 * starts a local standby copy and the server request in parallel. imageProcessing then stores the
 * result on that page and starts the next page, until none are left. canBack compares the edit
 * flags and the page order against papersIndex.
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
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.extension.rotatePicture
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.response.MaterialDetail
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.Request
import org.opencv.android.OpenCVLoader
import java.io.File

class PreviewActivity2Model(application: Application) : CoreModel(application) {
    /**
     * Created once, on first access.
     */
    internal val coreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }

    var type = 0

    var gradeId = ""
    var gradeName = ""
    var subjectName = ""
    var remark = ""

    var papers = ArrayList<Paper2>()
    /**
     * Holds the original index value for each position. isSortUpdate reads papersIndex[i] for
     * every i of papers, so it needs at least as many entries as papers.
     */
    val papersIndex = ArrayList<Int>()
    var showColor = false
    var oldShowColor = false
    var canExport = false
    /**
     * Set by the replace, remove and rotate methods. Once it is true, canBack returns false unless
     * canExport is set.
     */
    var updatePicture = false
    val refresh = MutableLiveData<Boolean>()
    var index = MutableLiveData<Int>()
    /**
     * With 3 pages and index 2, removing a page makes lastIndex 1, so index becomes 1. With no
     * pages left, lastIndex is -1, which coerceAtLeast lifts to 0.
     */
    fun refreshIndex() {
        // Limited to the last page, since removeCurrentPicture calls it after a removal.
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
    }

    fun getCurrentPicture(): String {
        // Throws if papers is empty, because index 0 does not exist.
        return papers[(index.value ?: 0)].colorPath
    }

    /**
     * When no binary path is passed, one is derived from the new colour image with
     * PictureHelper.networkBinary, off the main thread.
     */
    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            updatePicture = true
            papers[(index.value ?: 0)].apply {
                this.colorPath = colorPath
                this.binaryPath = if (binaryPath.isEmpty()) {
                    PictureHelper.networkBinary(colorPath)
                } else {
                    binaryPath
                }
            }
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    /**
     * Runs on the caller's thread, which must be Main because it sets refresh.value directly.
     */
    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt((index.value ?: 0))
        refreshIndex()
        refresh.value = true
    }

    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            papers[(index.value ?: 0)].apply {
                // The also block runs before the assignment, so colorPath inside it is still the
                // old file. The rotated copy is written to the new path, which then replaces
                // colorPath.
                colorPath = PathUtils2.getPicturesPath().also {
                    colorPath.rotatePicture(90f, it)
                }
            }
            papers[(index.value ?: 0)].apply {
                binaryPath = PathUtils2.getPicturesPath().also {
                    binaryPath.rotatePicture(90f, it)
                }
            }
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    /**
     * The listener receives the initDebug result on Main.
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

    /**
     * The page currently being binarized. getNeedBinaryPath sets it, and the finally block in
     * imageProcessing clears it.
     */
    var binaryPaper: Paper2? = null

    /**
     * Returns "" when every page has a binary path. binaryPaper is not reset here in that case, so
     * callers clear it first.
     */
    fun getNeedBinaryPath(): String {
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
            // Reset before the standby copy starts, so the catch in imageProcessing waits for this
            // page's copy and not a previous one.
            standby = false
            colorPath = path
            binaryPath = PathUtils2.getPicturesPath()
            // The standby save and the server request run in separate coroutines at the same time.
            createBinaryStandbyPicture(ImageUtils.getBitmap(path))
            imageProcessing()
        }
    }

    /**
     * These paths describe the page in progress. binaryPicture and imageProcessing share them.
     */
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""
    /**
     * The negated header value, so a header of "90" gives -90f. With no header, "0f" parses to 0.
     */
    private var angle = 0f
    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val st = System.currentTimeMillis()
                Log.i("previewdev", "imageProcessing: ST $st")
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .run {
                        // The whole colour image is sent as Base64 text in the "b64" form field.
                        addFormDataPart(
                            "b64",
                            Base64.encodeToString(File(colorPath).readBytes(), Base64.DEFAULT)
                        )
                        addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                        build()
                    }
                // A blocking call on the IO thread. A timeout or network error throws and takes
                // the fallback in catch.
                val response = RetrofitClient.okhttpClient16Seconds.newCall(
                    Request.Builder()
                        .url(Global.host("http://ai.example:8012/photo"))
                        .post(body).build()
                ).execute()
                // The server reports the detected rotation in a header
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("previewdev", "imageProcessing angle: $angle")
                // The Base64 response body is decoded into a bitmap and written as JPEG to
                // binaryPath. The last argument recycles the bitmap after saving.
                Base64.decode(response.body?.string() ?: "", Base64.DEFAULT)
                    ?.run {
                        BitmapFactory.decodeByteArray(this, 0, size)?.let {
                            ImageUtils.save(it, binaryPath, Bitmap.CompressFormat.JPEG, true)
                        }
                    }
                val et = System.currentTimeMillis()
                Log.i("previewdev", "imageProcessing: ET $et")
                Log.i("previewdev", "imageProcessing: SUM ${(et - st) / 1000f}")
            } catch (e: Exception) {
                // Fall back to the locally prepared standby picture once it is ready
                while (!standby) {
                    // Polls every 50 ms until createBinaryStandbyPicture finishes its save.
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // The page gets its binary path, and binaryPaper is cleared so the next lookup can
                // choose another page. Pages are therefore processed one after another until
                // getNeedBinaryPath returns "".
                binaryPaper?.binaryPath = binaryPath
                binaryPaper = null
                val needBinaryPath = getNeedBinaryPath()
                if (needBinaryPath.isEmpty()) {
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

    /**
     * False while the standby copy is being written, and true once it is saved.
     */
    internal var standby = false
    /**
     * The standby picture is the unchanged source bitmap, saved as JPEG at a fresh path.
     */
    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            binaryStandbyPath = PathUtils2.getPicturesPath()
            ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG)
            standby = true
        }
    }

    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    val uploadContent = MutableLiveData<Boolean>()
    /**
     * The same index is passed to both the upload step and its result handler.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ uploadPicture(this@PreviewActivity2Model, index) }, { onPictureUploaded(this@PreviewActivity2Model, index, it) })
        }
    }

    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""
    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldContentPicture(index) }, { applyOldContentUpload(index, it) })
        }
    }

    /**
     * For example, page index values [0, 2, 1] against papersIndex [0, 1, 2] return true at
     * position 1.
     */
    private fun isSortUpdate(): Boolean {
        papers.forEachIndexed { index, _ ->
            if (papers[index].index != papersIndex[index]) {
                return true
            }
        }
        return false
    }

    /**
     * Checks run in order, and canExport overrides all of them. Otherwise a colour-mode change, an
     * empty id, any picture edit or a changed order each return false.
     */
    fun canBack(): Boolean {
        if (canExport) {
            return true
        }
        if (oldShowColor != showColor) {
            return false
        }
        if (id.isEmpty()) {
            return false
        }
        if (updatePicture) {
            return false
        }
        return !isSortUpdate()
    }

    var id = ""
    var paperName = ""
    var subjectId = ""
    var pictures = ArrayList<MaterialDetail.MaterialDetailItem>()
    val delete = MutableLiveData<Boolean>()
    fun delete() {
        showLoading()
        viewModelScope.launch {
            update({ requestDelete() }, { onDeleteDone(it) })
        }
    }

    internal fun addPaper() {
        // On either validation failure, a warning is shown, the loading indicator is hidden and no
        // request is sent.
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
            update({ requestAddPaper() }, { onAddPaperDone(it) })
        }
    }

    /**
     * The third block passed to get calls hideMaterialLoading.
     */
    fun getMaterialDetail() {
        showLoading()
        viewModelScope.launch {
            get({ requestMaterialDetail() }, { loadMaterialDetail(this@PreviewActivity2Model, this, it) }) {
                hideMaterialLoading(this@PreviewActivity2Model)
            }
        }
    }

    var openExport = false
}
