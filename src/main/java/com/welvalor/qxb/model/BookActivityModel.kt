/*
 * Holds the state of a multi-page paper: the list of Paper2 pages, the selected page index, and
 * flags that mark unsaved changes. Page edits (replace, rotate, remove) change the selected page
 * and then set refresh so observers redraw it. Binarization walks the pages one at a time:
 * getNeedBinaryPath picks the first page without a binary image, binaryPicture saves a standby
 * copy, and imageProcessing stores the result on that page before moving on to the next page.
 * Upload, fetch, grade-change and export calls pass their request and result lambdas to the get
 * and update network helpers inside viewModelScope.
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

import org.opencv.android.StaticHelper

class BookActivityModel(application: Application) : SubjectModel(application) {
    var camera = false
    var selectedGrade: Content? = null
    var paperId: String? = null
    /**
     * Index of the selected page; every reader treats a null value as 0.
     */
    var index = MutableLiveData<Int>()
    var papers = arrayListOf<Paper2>()
    /**
     * Snapshot of each page's index that isSortUpdate compares against, so it needs one entry for
     * every page.
     */
    val papersIndex = arrayListOf<Int>()
    var showColor = false
    /**
     * Compared with showColor in canBack to detect a change of display mode.
     */
    var oldShowColor = false
    var canExport = false
    var openExport = false
    var updatePicture = false
    val type = 2
    val refresh = MutableLiveData<Boolean>()
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""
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
    val refreshPaper = MutableLiveData<Boolean>()
    val export = MutableLiveData<Boolean>()
    private var angle = 0f
    /**
     * Becomes true once the standby picture is saved, or at once if the source image cannot be
     * decoded; the catch branch of imageProcessing polls it.
     */
    internal var standby = false
    /**
     * Page being binarized right now; getNeedBinaryPath sets it and finishProcessing clears it.
     */
    var binaryPaper: Paper2? = null
    internal val coreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }
    internal val cameraApi by lazy { RetrofitClient.instance.create(CameraApi::class.java) }

    fun refreshIndex() {
        // Assigning the value again makes observers fire even when it is unchanged, and a null
        // value becomes 0.
        index.value = index.value ?: 0
    }

    fun getCurrentPicture() = papers[index.value ?: 0].colorPath

    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        // Runs in GlobalScope, so this work is not cancelled when the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            updatePicture = true
            val paper = papers[index.value ?: 0]
            paper.colorPath = colorPath
            // An empty binaryPath means the binary image is produced from the color image through
            // PictureHelper.networkBinary.
            paper.binaryPath = binaryPath.ifEmpty { PictureHelper.networkBinary(colorPath) }
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        // Keeps the index inside the shrunken list: with 3 pages, removing index 2 leaves
        // lastIndex 1, so the index becomes 1; removing the only page gives lastIndex -1, which is
        // raised to 0.
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            val paper = papers[index.value ?: 0]
            // Both images turn by the same 90 degrees so the color and binary versions stay
            // aligned.
            paper.colorPath = paper.colorPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            paper.binaryPath = paper.binaryPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun initOpenCV(listener: (success: Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val success = StaticHelper.initOpenCV(false)
            launch(Dispatchers.Main) {
                hideLoading()
                listener(success)
            }
        }
    }

    /**
     * binaryPaper is only assigned when a page is found, and finishProcessing clears it
     * beforehand, so an empty result means every page has a binary image.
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
            standby = false
            colorPath = path
            // Each output file name gets its own timestamp, which keeps it distinct from earlier
            // runs.
            binaryPath = "${PathUtils2.getPicturesPath()}/binary_${System.currentTimeMillis()}.jpg"
            binaryStandbyPath = "${PathUtils2.getPicturesPath()}/standby_${System.currentTimeMillis()}.jpg"
            val bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null) createBinaryStandbyPicture(bitmap) else standby = true
            // Starts without waiting for the standby save to finish; the two coroutines coordinate
            // only through the standby flag.
            imageProcessing()
        }
    }

    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the produced path on the current page and then asks for the next page. Each
            // new page goes through binaryPicture and imageProcessing again, so the pages are
            // handled one after another until none remain. Only then does it hide loading and set
            // refresh on the main thread.
            fun finishProcessing() {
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

            try {
                // Always throws, so the locally created standby picture is used instead of the remote service
                ArrayList<Int>()[0]
                val startTime = System.currentTimeMillis()
                Log.i("appdev", "imageProcessing: ST $startTime")
                val requestBody: RequestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "b64",
                        Base64.encodeToString(File(colorPath).readBytes(), Base64.DEFAULT)
                    )
                    .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                    .build()
                val request: Request = Request.Builder()
                    .url(Global.host("http://imaging.example:8012/photo"))
                    .post(requestBody)
                    .build()
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("appdev", "imageProcessing angle: $angle")
                val imageByte = Base64.decode(response.body?.string() ?: "", Base64.DEFAULT)
                BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)?.let {
                    ImageUtils.save(
                        it,
                        binaryPath,
                        Bitmap.CompressFormat.JPEG,
                        true
                    )
                }
                val endTime = System.currentTimeMillis()
                Log.i("appdev", "imageProcessing: ET $endTime")
                Log.i("appdev", "imageProcessing: SUM ${(endTime - startTime) / 1000.0f}")
            } catch (e: Exception) {
                // Checks every 50 ms until createBinaryStandbyPicture reports that the file is
                // written.
                while (!standby) {
                    delay(50)
                }
                // Switches the page's result to the locally saved standby image.
                binaryPath = binaryStandbyPath
            } finally {
                // Runs on both paths, so the move to the next page happens whatever the try block
                // did.
                finishProcessing()
            }
        }
    }

    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
            standby = true
        }
    }

    /**
     * Uploads papers one at a time in index order; after the last the old-content pass starts.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ uploadContentPicture(index) }, { onUploadContentResult(index, it) })
        }
    }

    /**
     * Same chain for the old content; after the last the paper is added or the grade changed.
     */
    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldContentPicture(index) }, { onOldContentUploadResult(index, it) })
        }
    }

    internal fun changeGrade(id: String) {
        viewModelScope.launch {
            // On success the selected grade is applied; on an error the failure goes to
            // applyChangeGradeError.
            update({ requestChangeGrade(id) }, { applySelectedGrade() }, { applyChangeGradeError(it) })
        }
    }

    internal fun addPaper() {
        // Each failed check shows a warning, hides the loading indicator and returns before any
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
            update({ requestAddPaper() }, { onAddPaperResponse(it) })
        }
    }

    fun getPaper() {
        // Without a paper id nothing is fetched and no loading indicator appears.
        if (paperId.isNullOrEmpty()) return
        showLoading()
        viewModelScope.launch {
            get({ GetPaperRequest(this@BookActivityModel)() }, { GetPaperDetailHandler(this@BookActivityModel)(this, it) })
        }
    }

    /**
     * Returns true when leaving loses nothing. That is the case when export is possible, or when a
     * saved paper has no changes to its color mode, its pictures or its page order. For example,
     * an existing paperId with no edits gives true, while a new paper without an id gives false.
     */
    fun canBack(): Boolean {
        if (canExport) return true
        if (oldShowColor != showColor) return false
        if (paperId.isNullOrEmpty()) return false
        if (updatePicture) return false
        if (isSortUpdate()) return false
        return true
    }

    private fun isSortUpdate(): Boolean {
        // For example, page indexes [0, 2, 1] against the snapshot [0, 1, 2] differ at i = 1 and
        // return true.
        for (i in 0 until papers.size) {
            if (papers[i].index != papersIndex[i]) return true
        }
        return false
    }

    fun export(listener: () -> Unit = {}) {
        // The loading indicator stays visible until the export result handler runs; that handler
        // also receives listener.
        showLoading()
        viewModelScope.launch {
            get({ ExportRequest(this@BookActivityModel)() }, { ExportResultHandler(listener, this@BookActivityModel)(it) })
        }
    }
}
