/*
 * Backs a page-editing screen that holds a list of scanned pages, each with a color image path and
 * a binary image path, and exposes LiveData for the current page index, refresh signals and
 * export. Edits to the current page (replace, remove, rotate) set updatePicture so canBack can
 * tell that the list changed, and post refresh on the main thread when done. Binary images are
 * filled in one page at a time: getNeedBinaryPath picks the first page without one, binaryPicture
 * and imageProcessing produce it, and imageProcessing's finally block loops back until no page is
 * left. recognizeContent walks every page with on-device text recognition, stores the text in
 * materialDetail, then saves the detail and exports if openExport is set.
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
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.opencv.android.OpenCVLoader
import java.io.File

class PPDFActivity2Model(application: Application) : CoreModel(application) {

    internal val coreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }
    val type = 1
    /**
     * Current page position; every reader treats a null value as 0.
     */
    var index = MutableLiveData<Int>()
    var papers = ArrayList<Paper2>()
    /**
     * Page order values recorded at load; isSortUpdate compares them by position, so it must hold
     * at least as many entries as papers.
     */
    val papersIndex = ArrayList<Int>()
    val refresh = MutableLiveData<Boolean>()
    var preview = false
    /**
     * Working paths for the page being binarized; binaryPicture sets all three and imageProcessing
     * reads them.
     */
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""
    val uploadContent = MutableLiveData<String>()
    var paperId: String? = null
    var paperName = ""
    var gradeId = ""
    var subjectId = ""
    var materialId: String? = null
    var materialDetail: AddMaterialDetailRequest? = null
    var openExport = false
    val export = MutableLiveData<Boolean>()
    /**
     * Page picked by getNeedBinaryPath; imageProcessing's finally copies binaryPath into it and
     * then clears it.
     */
    var binaryPaper: Paper2? = null
    var updatePicture = false
    var canExport = false
    var oldShowColor = false
    var showColor = false
    /**
     * Becomes true once the standby file is saved, or at once when the source image cannot be
     * decoded; imageProcessing's fallback polls it.
     */
    internal var standby = false
    private var angle = 0f

    /**
     * Throws IndexOutOfBoundsException when papers is empty.
     */
    fun getCurrentPicture() = papers[index.value ?: 0].colorPath

    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            updatePicture = true
            // With no binaryPath given, one is made from the new color image with
            // PictureHelper.networkBinary, on the IO thread.
            papers[index.value ?: 0].run {
                this.colorPath = colorPath
                this.binaryPath =
                    binaryPath.ifEmpty { PictureHelper.networkBinary(colorPath) }
            }
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        // Clamps into the shrunk list: with 3 pages and index 2, removing leaves lastIndex 1, so
        // index becomes 1; removing the only page gives lastIndex -1, which coerceAtLeast raises
        // to 0.
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    fun refreshIndex() {
        // Setting the same value again still notifies observers, which redraws the page.
        index.value = index.value ?: 0 // 刷新页面
    }

    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            // The rotated color image gets a fresh path, and the page is repointed to it.
            PathUtils2.getPicturesPath().let { colorPath ->
                papers[index.value ?: 0].run {
                    this.colorPath.rotatePicture(
                        90f,
                        colorPath
                    )
                    this.colorPath = colorPath
                }
            }
            // The binary image is turned by the same 90 degrees so that both images of a page stay
            // aligned.
            PathUtils2.getPicturesPath().let { binaryPath ->
                papers[index.value ?: 0].run {
                    this.binaryPath.rotatePicture(
                        90f,
                        binaryPath
                    )
                    this.binaryPath = binaryPath
                }
            }
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun initOpenCV(listener: (result: Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // initDebug runs on IO, and its boolean result reaches listener on the main thread.
            val result = OpenCVLoader.initDebug()
            launch(Dispatchers.Main) {
                listener(result)
            }
        }
    }

    fun getNeedBinaryPath(): String {
        // Picks the first page whose binary image is missing; for pages A (done), B and C
        // (missing), it picks B.
        for (paper in papers) {
            if (paper.binaryPath.isEmpty()) {
                binaryPaper = paper
                break
            }
        }
        // Returns "" when every page has a binary image and binaryPaper is null, which ends the
        // chain in imageProcessing.
        return binaryPaper?.colorPath ?: ""
    }

    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            colorPath = path
            binaryPath = PathUtils2.getPicturesPath()
            binaryStandbyPath = PathUtils2.getPicturesPath()
            standby = false
            // If decoding fails, standby is set at once so the fallback wait in imageProcessing
            // cannot spin forever.
            BitmapFactory.decodeFile(path)?.let { createBinaryStandbyPicture(it) } ?: run { standby = true }
            // Runs alongside the standby save; only the standby flag orders the two.
            imageProcessing()
        }
    }

    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                try {
                    // 始终抛出异常，直接改用备用图片
                    val time = mutableListOf<String>().get(0)
                    val st = System.currentTimeMillis()
                    Log.i("PaperTrace", "imageProcessing: ST $st")

                    val requestBody = MultipartBody.Builder().run {
                        this.setType(MultipartBody.FORM)
                        val content =
                            Base64.encodeToString(File(colorPath).readBytes(), Base64.DEFAULT)
                        addFormDataPart("b64", content)
                        addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                        build()
                    }
                    val req = Request.Builder()
                        .url(Global.host("http://ocr-service.example:8012/photo"))
                        .post(requestBody)
                        .build()
                    val response = RetrofitClient.okhttpClient16Seconds.newCall(req).execute()
                    angle = -(response.headers["angle"] ?: "0f").toFloat()
                    Log.i("PaperTrace", "imageProcessing angle: $angle")
                    val base64 = response.body?.string() ?: ""
                    Base64.decode(base64, Base64.DEFAULT)
                        ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                        ?.let {
                            ImageUtils.save(
                                it,
                                binaryPath,
                                Bitmap.CompressFormat.JPEG,
                                true
                            )
                        }
                    val et = System.currentTimeMillis()
                    Log.i("PaperTrace", "imageProcessing: ET $et")
                    Log.i("PaperTrace", "imageProcessing: SUM ${(et - st) / 1000f}")
                } catch (e: Exception) {
                    // 等待备用图片生成后改用备用图片
                    while (!standby) {
                        delay(50)
                    }
                    binaryPath = binaryStandbyPath
                }
            } finally {
                // Qualified with this@ because Paper2 has its own binaryPath; the model's value is
                // written into the chosen page.
                binaryPaper?.run {
                    binaryPath = this@PPDFActivity2Model.binaryPath
                }
                binaryPaper = null
                // Chains the next page: with three pages lacking binary images, this runs three
                // rounds before the final refresh.
                val needBinaryPath = getNeedBinaryPath()
                if (needBinaryPath.isEmpty()) {
                    launch(Dispatchers.Main) {
                        hideLoading()
                        refresh.value = true
                    }
                } else {
                    // Starts the next round as a new coroutine with fresh working paths.
                    binaryPicture(needBinaryPath)
                }
            }
        }
    }

    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            // The standby image is the decoded source bitmap re-saved as JPEG under
            // binaryStandbyPath.
            ImageUtils.save(bitmap, binaryStandbyPath, Bitmap.CompressFormat.JPEG, true)
            standby = true
        }
    }

    /**
     * Uploads run one at a time: the next index starts only after the previous upload succeeds.
     * After the last one, the old pictures are uploaded.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ requestUploadPicture(index) }, { applyUploadResult(index, it) })
        }
    }

    /**
     * Uploads the old pictures page by page, then on-device recognition begins.
     */
    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldPicture(index) }, { applyOldPictureUpload(index, it) })
        }
    }

    internal fun recognizeContent(index: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            var analyzer: MLTextAnalyzer? = null
            try {
                // A decode or analysis failure lands in the catch below, so that page's
                // ocrMaterial is left unset.
                val frame = MLFrame.fromBitmap(BitmapFactory.decodeFile(papers[index].colorPath))
                analyzer =
                    MLTextAnalyzer.Factory(getApplication()).setLocalOCRMode(1)
                        .setLanguage("zh").create()
                var content = ""
                val text = analyzer.analyseFrame(frame)
                // The result is a sparse array of text blocks; their strings are joined in array
                // order with no separator.
                for (i in 0 until text.size()) {
                    val block = text.valueAt(i)
                    content += block.stringValue
                }
                // Written only when materialDetail is set; pictures must have an entry at each
                // page index.
                materialDetail?.run {
                    pictures[index].ocrMaterial = content
                }
                Log.i("PaperTrace", "recognizeContent success")
            } catch (e: Exception) {
                Log.i("PaperTrace", "recognizeContent 1: $e")
                e.stackTrace.forEach {
                    Log.i("PaperTrace", "recognizeContent 1: $it")
                }
            } finally {
                try {
                    // Has its own try so that a failing stop cannot keep the next page from being
                    // recognized.
                    analyzer?.stop();
                } catch (e: Exception) {
                    Log.i("PaperTrace", "recognizeContent 2: $e")
                }
            }
            // Success or not (a failed page keeps no text), the next page is recognized, or the
            // detail saved.
            if (index + 1 < papers.size) {
                recognizeContent(index + 1)
            } else {
                launch(Dispatchers.Main) {
                    // With no materialId a new detail is created; otherwise the detail is saved
                    // under the existing id.
                    if (materialId.isNullOrEmpty()) {
                        addMaterialDetail()
                    } else {
                        addMaterialDetailById()
                    }
                }
            }
        }
    }

    internal fun addMaterialDetail() {
        // Returns without showing loading when there is no detail to save.
        val detail = materialDetail ?: return
        showLoading()
        viewModelScope.launch {
            get({
                coreApi.addMaterialDetail(detail)
            }, {
                hideLoading()
                // Once set, canExport makes canBack return true whatever else changed.
                canExport = true
                if (openExport) export()
            })
        }
    }

    internal fun addMaterialDetailById() {
        val detail = materialDetail ?: return
        showLoading()
        viewModelScope.launch {
            get({
                addMaterialDetailByIdCall(detail, this@PPDFActivity2Model)
            }, {
                hideLoading()
                canExport = true
                if (openExport) export()
            })
        }
    }

    /**
     * Checked in order: with canExport false, equal color flags, a paperId and no picture edits,
     * the result depends only on whether the page order changed.
     */
    fun canBack() = when {
        canExport -> true
        oldShowColor != showColor -> false
        paperId.isNullOrEmpty() -> false
        updatePicture -> false
        else -> !isSortUpdate()
    }

    /**
     * Reports a change when any page's index differs from the value saved at the same position:
     * saved [0,1,2] and current [0,2,1] differ at position 1.
     */
    private fun isSortUpdate() = run {
        var update = false
        for (i in papers.indices) {
            val index = papers[i].index
            val indexInit = papersIndex[i]
            if (index != indexInit) {
                update = true
                break
            }
        }
        update
    }

    fun delete() {
        showLoading()
        viewModelScope.launch {
            // A null paperId is sent as a one-item list holding an empty string.
            update({ coreApi.deleteMaterial(Ids(listOf(paperId ?: ""))) }, {
                hideLoading()
                refresh.value = true
            })
        }
    }

    /**
     * listener defaults to a no-op and is handed to finishExport along with the export response.
     */
    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get({ requestExport() }, { finishExport(it, listener) })
        }
    }
}
