/*
 * Holds an ordered list of scanned paper pages, each with a color image path and a binarized image
 * path, and tracks the current page through the index LiveData. Binarization works one page at a
 * time: getNeedBinaryPath picks the first page with no binaryPath, binaryPicture starts a local
 * standby binarization and imageProcessing side by side, and imageProcessing's finally block
 * stores the result and moves to the next page until none is left. OCR likewise runs page by page
 * in recognizeContent, and after the last page it creates or updates the material detail on the
 * main thread. canBack compares edit flags and page order against the papersIndex snapshot.
 * Delete, export, save and upload calls go through the get/update helpers after showLoading.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.common.Global
import com.welvalor.qxb.request.Ids
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.extension.rotatePicture
import com.welvalor.qxb.extension.toastSuccess
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.opencv.android.OpenCVLoader

/**
 * Screen state and background work for the page editing flow; LiveData fields are set only from
 * the main dispatcher.
 */
class PCTActivity2Model(application: Application) : CoreModel(application) {
    /**
     * The CoreApi is created from the shared Retrofit instance on first use.
     */
    internal val coreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }

    val type = 1
    /**
     * Current page position; a null value is read as 0 everywhere in this class.
     */
    var index = MutableLiveData<Int>()
    var papers = ArrayList<Paper2>()
    /**
     * The page being binarized right now; getNeedBinaryPath sets it and imageProcessing clears it
     * after writing the result.
     */
    var binaryPaper: Paper2? = null
    /**
     * A snapshot of each page's index, compared position by position in isSortUpdate, so it needs
     * an entry for every position in papers or that lookup throws.
     */
    val papersIndex = ArrayList<Int>()
    val refresh = MutableLiveData<Boolean>()
    /**
     * canBack treats any difference between oldShowColor and showColor as an unsaved change.
     */
    var oldShowColor = false
    var showColor = false
    var preview = false
    /**
     * Replace, remove and rotate set this flag, and once it is set canBack returns false.
     */
    var updatePicture = false

    /**
     * Per-run state for binarizing one page; standby turns true when the local fallback image has
     * been written.
     */
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""
    internal var standby = false

    var paperId: String? = null

    val uploadContent = MutableLiveData<String>()

    var gradeId = ""
    var subjectId = ""
    var paperName = ""

    var materialDetail: AddMaterialDetailRequest? = null
    var materialId: String? = null

    var openExport = false
    var canExport = false
    val export = MutableLiveData<Boolean>()

    /**
     * When this is not empty, save skips the request and only runs the toast and listener path.
     */
    var longPicture = ""
    private var angle: Float = 0f
    val save = MutableLiveData<Boolean>()

    /**
     * Writes the same value again, or 0 when there is none, so observers run once more.
     */
    fun refreshIndex() {
        val index = index.value
        this.index.value = index ?: 0
    }

    fun getCurrentPicture(): String {
        val index = index.value ?: 0
        return papers[index].colorPath
    }

    /**
     * With an empty binaryPath, PictureHelper.networkBinary builds one on the IO thread; refresh
     * is set on Main because LiveData.value must be set there.
     */
    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            updatePicture = true
            val index = index.value ?: 0
            val paper = papers[index]
            paper.colorPath = colorPath
            paper.binaryPath = binaryPath.ifEmpty { PictureHelper.networkBinary(colorPath) }

            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun removeCurrentPicture() {
        updatePicture = true
        val index = index.value ?: 0
        // The index now points at the following paper, or at the new last one when the last was
        // removed.
        papers.removeAt(index)
        // Example: with 3 papers and index 2, lastIndex becomes 1, so index is 1; after removing
        // the only paper, lastIndex is -1 and coerceAtLeast(0) gives 0.
        this.index.value = index.coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    /**
     * Writes rotated copies of both the color and the binary image to fresh paths, then points the
     * paper at those copies.
     */
    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true

        viewModelScope.launch(Dispatchers.IO) {
            val newColorPath = PathUtils2.getPicturesPath()
            val index1 = index.value ?: 0
            val paper1 = papers[index1]
            val oldColorPath = paper1.colorPath
            oldColorPath.rotatePicture(90f, newColorPath)
            paper1.colorPath = newColorPath

            val newBinaryPath = PathUtils2.getPicturesPath()
            val index2 = index.value ?: 0
            val paper2 = papers[index2]
            val oldBinaryPath = paper2.binaryPath
            oldBinaryPath.rotatePicture(90f, newBinaryPath)
            paper2.binaryPath = newBinaryPath

            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    /**
     * OpenCV loads on the IO thread and the result is passed to the listener on Main; this method
     * does not hide the loading indicator.
     */
    fun initOpenCV(listener: ((Boolean) -> Unit)) {
        showLoading()

        viewModelScope.launch(Dispatchers.IO) {
            val success = OpenCVLoader.initDebug()
            launch(Dispatchers.Main) { listener(success) }
        }
    }

    /**
     * When no page lacks a binary image, binaryPaper keeps its current value, which is null after
     * imageProcessing clears it, so "" is returned and the chain stops.
     */
    fun getNeedBinaryPath(): String {
        val paper = papers.find { it.binaryPath.isEmpty() }
        if (paper != null) binaryPaper = paper
        return binaryPaper?.colorPath ?: ""
    }

    /**
     * standby is reset before the fallback job starts, and imageProcessing relies on that to wait
     * for this page's fallback file rather than a previous one.
     */
    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            colorPath = path
            binaryPath = PathUtils2.getPicturesPath()
            binaryStandbyPath = PathUtils2.getPicturesPath()
            standby = false
            createBinaryStandbyPicture(BitmapFactory.decodeFile(path))
            imageProcessing()
        }
    }

    /**
     * The request path posts the color image as base64, takes a rotation angle from the response
     * headers and saves the returned image to binaryPath.
     */
    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Always throws, so the standby binarization below is used
                val map = ArrayList<Any>()
                map[0]

                val start = System.currentTimeMillis()
                Log.i("pctdev", "imageProcessing: ST $start")
                val body = MultipartBody.Builder()
                body.setType(MultipartBody.FORM)
                body.addFormDataPart(
                    "b64", Base64.encodeToString(
                        File(colorPath).readBytes(),
                        Base64.DEFAULT
                    )
                )
                body.addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                val request = Request.Builder()
                    .url(Global.host("http://ocr.example:8012/photo"))
                    .post(body.build())
                    .build()
                val response = RetrofitClient.okhttpClient16Seconds.newCall(request).execute()

                // Example: header "90" gives -90f; a missing header falls back to "0f", which
                // Float parsing reads as 0.
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("pctdev", "imageProcessing angle: $angle")

                val base64 = response.body?.string() ?: ""
                val byte = Base64.decode(base64, Base64.DEFAULT)
                byte?.let {
                    BitmapFactory.decodeByteArray(it, 0, it.size)?.let { b ->
                        ImageUtils.save(b, binaryPath, Bitmap.CompressFormat.JPEG, true)
                    }
                }

                val end = System.currentTimeMillis()
                Log.i("pctdev", "imageProcessing: ET $end")
                Log.i("pctdev", "imageProcessing: SUM ${(end - start) / 1000.0f}")
            } catch (e: Exception) {
                // Polls every 50 ms until createBinaryStandbyPicture sets standby, then uses the
                // fallback file as the result.
                while (!standby) delay(50)
                binaryPath = binaryStandbyPath
            } finally {
                // This runs on success and failure alike, so every page gets a path and the chain
                // moves on; binaryPicture starts the next page.
                binaryPaper?.binaryPath = binaryPath
                binaryPaper = null

                val path = getNeedBinaryPath()
                if (path.isEmpty()) launch(Dispatchers.Main) {
                    hideLoading()
                    refresh.value = true
                }
                else binaryPicture(path)
            }
        }
    }

    /**
     * A null bitmap from a failed decode skips processing but still sets standby, so the waiting
     * loop in imageProcessing ends.
     */
    internal fun createBinaryStandbyPicture(bitmap: Bitmap?) {
        viewModelScope.launch(Dispatchers.IO) {
            bitmap?.let {
                runBinaryStandbyPicture(it)
            }
            standby = true
        }
    }

    /**
     * The get helper runs the upload and hands its result to applyUploadedPicture for the same
     * page index.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ uploadPaperPicture(index) }, { applyUploadedPicture(index, it) })
        }
    }

    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldPaperPicture(index) }, { applyOldUploadedPicture(index, it) })
        }
    }

    internal fun recognizeContent(index: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            var ocrContent = ""

            var textAnalyzer: MLTextAnalyzer? = null
            try {
                val path = papers[index].colorPath
                val bitmap = BitmapFactory.decodeFile(path)
                val frame = MLFrame.fromBitmap(bitmap)
                textAnalyzer = MLTextAnalyzer.Factory(getApplication())
                    .setLocalOCRMode(1)
                    .setLanguage("zh")
                    .create()
                // Text from each block is appended in key order with no separator, so blocks "A"
                // and "B" give "AB".
                val blocks = textAnalyzer.analyseFrame(frame)
                for (key in 0 until blocks.size()) {
                    blocks.keyAt(key)
                    val block = blocks.valueAt(key)
                    ocrContent += block.stringValue
                }

                // The text is stored only when materialDetail and its pictures list are non-null.
                materialDetail?.pictures?.get(index)?.ocrMaterial = ocrContent
                Log.i("pctdev", "recognizeContent success")
            } catch (e: Exception) {
                Log.i("pctdev", "recognizeContent 1: $e")
                e.stackTrace.forEach { Log.i("pctdev", "recognizeContent 1: $it") }
            } finally {
                try {
                    // stop runs in finally so the analyzer is released after a failure too; its
                    // own exceptions are only logged, so the page chain still continues.
                    textAnalyzer?.stop()
                } catch (e: Exception) {
                    Log.i("pctdev", "recognizeContent 2: $e")
                }
            }
            // Success or not, the next page is recognized; only the last paper submits the detail.
            // A new record is created when materialId is null or empty; otherwise the existing one
            // is updated.
            if (index + 1 < papers.size) recognizeContent(index + 1)
            else launch(Dispatchers.Main) {
                if (materialId.isNullOrEmpty()) addMaterialDetail() else addMaterialDetailById()
            }
        }
    }

    internal fun addMaterialDetail() {
        // When materialDetail is null this returns without showing loading or sending a request.
        val input = materialDetail ?: return
        showLoading()
        viewModelScope.launch {
            get({ coreApi.addMaterialDetail(input) }, { onAddMaterialDetailSuccess(it) })
        }
    }

    internal fun addMaterialDetailById() {
        val input = materialDetail ?: return
        showLoading()
        viewModelScope.launch {
            get({ requestAddMaterialDetailById(input) }, { onAddMaterialDetailByIdSuccess(it) })
        }
    }

    /**
     * canExport alone returns true. Otherwise the result is false if the color mode changed,
     * paperId is empty, a picture was edited, or the page order differs.
     */
    fun canBack(): Boolean {
        if (canExport) return true

        if (oldShowColor != showColor) return false

        val paperId = paperId
        if (paperId.isNullOrEmpty()) return false

        if (updatePicture) return false

        return !isSortUpdate()
    }

    private fun isSortUpdate(): Boolean {
        // Example: page indices [0,2,1] against a snapshot of [0,1,2] differ at i=1, so the result
        // is true.
        for (i in 0 until papers.size) if (papers[i].index != papersIndex[i]) return true
        return false
    }

    fun delete() {
        showLoading()
        viewModelScope.launch {
            // When paperId is null, an empty id is sent in the list.
            update({ coreApi.deleteMaterial(Ids(listOf(paperId ?: ""))) }, { refresh.value = true })
        }
    }

    /**
     * export becomes true and the listener runs only when the request succeeds.
     */
    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ requestExport() }, {
                export.value = true
                listener()
            })
        }
    }

    fun save(
        bitmap: Bitmap,
        album: Boolean = false,
        listener: () -> Unit = {},
    ) {
        // A long picture that already exists is not saved again; with album set, a success toast
        // is shown before the listener runs.
        if (longPicture.isNotEmpty()) {
            if (album) "已保存到相册".toastSuccess()
            listener()
            return
        }

        showLoading()
        viewModelScope.launch {
            get({ SaveRequest(this@PCTActivity2Model).run() }, { handleSaveResult(this, it, bitmap, album, listener) })
        }
    }
}
