/*
 * ViewModel behind a page-editing screen for a list of Paper2 pages, with a shared current index
 * into that list. Edits (replace, rotate, remove) run on IO and then set refresh on the main
 * thread. Pages missing a binary image are handled one at a time. getNeedBinaryPath picks the
 * page, binaryPicture starts a local standby image alongside a server request, and imageProcessing
 * stores the result and loops to the next page. recognizeContent runs OCR page by page and then
 * saves materialDetail. updatePicture, papersIndex and showColor feed canBack's unsaved-change
 * check.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.extension.rotatePicture
import com.welvalor.qxb.network.get
import com.welvalor.qxb.network.update
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.request.AddMaterialDetailRequest
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.opencv.android.OpenCVLoader

class MaterialActivity2Model(application: Application) : CoreModel(application) {

    /**
     * Created on first access, so no Retrofit service is built unless a call needs it.
     */
    internal val coreApi: CoreApi by lazy { RetrofitClient.getInstance().create(CoreApi::class.java) }

    val type = 1

    /**
     * May hold null until refreshIndex runs; every reader here treats null as page 0.
     */
    var index = MutableLiveData<Int>()

    /**
     * 所有图片的路径
     */
    var papers = ArrayList<Paper2>()

    /**
     * 图片顺序，用与检测顺序是否有改变
     */
    val papersIndex = ArrayList<Int>()

    /**
     * Set true on the main thread after each edit so the screen reloads the current page.
     */
    val refresh = MutableLiveData<Boolean>()

    var colorPath = ""

    var binaryPath = ""

    /**
     * Given a fresh path in binaryPicture for each page; becomes binaryPath when the server
     * request fails.
     */
    var binaryStandbyPath = ""

    val uploadContent = MutableLiveData<String>()

    var gradeId = ""

    var paperName = ""

    var subjectId = ""

    val export = MutableLiveData<Boolean>()

    fun refreshIndex() {
        // Assigning even an unchanged value makes LiveData notify observers again, and an unset
        // index becomes 0.
        index.value = index.value ?: 0
    }

    fun getCurrentPicture(): String {
        // Throws IndexOutOfBoundsException when papers is empty.
        return papers[index.value ?: 0].colorPath
    }

    fun replaceCurrentPicture(colorPath: String, binaryPath: String = "") {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Flags an edit so canBack reports unsaved changes.
            updatePicture = true
            papers[index.value ?: 0].let {
                it.colorPath = colorPath
                // An empty binaryPath means the binary image is computed here, on the IO thread,
                // by PictureHelper.networkBinary.
                it.binaryPath =
                    if (binaryPath.isEmpty()) PictureHelper.networkBinary(colorPath) else binaryPath
            }
            // LiveData values must be set on the main thread, hence the switch before touching
            // refresh.
            launch(Dispatchers.Main) {
                hideLoading()
                refresh.value = true
            }
        }
    }

    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        // Keeps the index in range, e.g. removing page 2 of 3 leaves lastIndex 1, so index becomes
        // 1; removing the only page gives lastIndex -1, then coerceAtLeast brings it to 0.
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    /**
     * Negated "angle" header of the last server reply, e.g. header "90" gives -90f.
     */
    private var angle = 0f

    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            papers[index.value ?: 0].let {
                it.colorPath = it.colorPath.rotatePicture(90f, PathUtils2.getPicturesPath())
            }
            // The binary copy is rotated too, so both images of the page stay aligned.
            papers[index.value ?: 0].let {
                it.binaryPath = it.binaryPath.rotatePicture(90f, PathUtils2.getPicturesPath())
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
            // The listener is called on the IO thread, and loading is not hidden here.
            listener(OpenCVLoader.initDebug())
        }
    }

    /**
     * Returns the color path of the first page without a binary image and remembers that page.
     * imageProcessing clears binaryPaper before calling, so "" means every page has one.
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

    var binaryPaper: Paper2? = null

    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            binaryStandbyPath = PathUtils2.getPicturesPath()
            // If the file cannot be decoded, nothing runs and the loading indicator stays shown.
            BitmapFactory.decodeFile(path)?.let {
                // The local standby image is started first so it is built while the server request
                // is in flight.
                createBinaryStandbyPicture(it)
                imageProcessing()
            }
        }
    }

    internal fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ArrayList<Any>()[0]
                val st: Long = System.currentTimeMillis()
                Log.i("tracelog", "imageProcessing: ST $st")
                val multipartBuilder = MultipartBody.Builder()
                multipartBuilder.setType(MultipartBody.FORM)
                // Sends the colorPath field of this model, not the selected page's path.
                File(colorPath).apply {
                    val b64 = Base64.encodeToString(readBytes(), Base64.DEFAULT)
                    multipartBuilder.addFormDataPart("b64", b64)
                }
                multipartBuilder.addFormDataPart(
                    "filename",
                    System.currentTimeMillis().toString() + ".jpg"
                )
                val requestBody = multipartBuilder.build()
                val request: Request = Request.Builder()
                    .url(Global.host("http://photo-service.example:8012/photo"))
                    .post(requestBody)
                    .build()
                RetrofitClient.okhttpClient16Seconds.newCall(request).execute().run {
                    // A missing header falls back to "0f", giving 0f.
                    angle = -(headers["angle"] ?: "0f").toFloat()
                    Log.i("tracelog", "imageProcessing angle: $angle")
                    body?.string()
                }.run {
                    // The body is base64 image data. Malformed data throws and takes the fallback
                    // path below.
                    Base64.decode(this ?: "", Base64.DEFAULT)
                }.run {
                    // An empty byte array (missing body) yields no bitmap, so nothing is saved.
                    if (null == this) null else BitmapFactory.decodeByteArray(
                        this,
                        0,
                        this.size
                    )
                }?.apply {
                    ImageUtils.save(this, binaryPath, Bitmap.CompressFormat.JPEG, true)
                }
                val end: Long = System.currentTimeMillis()
                Log.i("tracelog", "imageProcessing: ET ${end}")
                val sum: Long = end - st
                Log.i("tracelog", "imageProcessing: SUM ${sum / 1000f}")
            } catch (e: Exception) {
                // fall back to the locally generated binary picture
                while (!standby) {
                    // Polls every 50 ms until createBinaryStandbyPicture's task sets standby.
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                // Copies the chosen binary path into the page being processed. This must happen
                // before binaryPaper is cleared.
                binaryPaper?.run {
                    binaryPath = this@MaterialActivity2Model.binaryPath
                }
                binaryPaper = null
                // Chains to the next page needing a binary image, or hides loading when none is
                // left.
                getNeedBinaryPath().run {
                    if (isEmpty()) {
                        launch(Dispatchers.Main) {
                            hideLoading()
                        }
                    } else {
                        binaryPicture(this)
                    }
                }
            }
        }
    }

    internal var standby = false

    internal fun createBinaryStandbyPicture(bitmap: Bitmap) {
        // Reset synchronously, before the task starts, so the wait in imageProcessing cannot see
        // the previous page's true.
        standby = false
        viewModelScope.launch(Dispatchers.IO) {
            CreateBinaryStandbyPictureTask(bitmap, this@MaterialActivity2Model)()
            standby = true
        }
    }

    fun uploadContent(index: Int = 0) {
        showLoading()
        // get runs the upload call and passes its result, with the same index, to the handler.
        viewModelScope.launch {
            get({ uploadContentPicture(index) }, { applyUploadedContent(it, index) })
        }
    }

    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldContentPicture(index) }, { applyUploadedOldContent(it, index) })
        }
    }

    var oldShowColor = false

    /**
     * Handles one page per coroutine, starting at index and continuing to the last page.
     */
    internal fun recognizeContent(index: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            var analyzer: MLTextAnalyzer? = null
            try {
                val mlFrame: MLFrame =
                    MLFrame.fromBitmap(BitmapFactory.decodeFile(papers[index].colorPath))
                analyzer =
                    MLTextAnalyzer.Factory(getApplication<Application>())
                        .setLocalOCRMode(1)
                        .setLanguage("zh")
                        .create()
                val text: SparseArray<MLText.Block> = analyzer.analyseFrame(mlFrame)
                var content = ""
                // Joins block strings in SparseArray order with no separator.
                for (i in 0 until text.size()) {
                    content += text.valueAt(i).stringValue
                }
                // Skipped silently when there is no detail or no picture entry at this index.
                materialDetail?.pictures?.get(index)?.ocrMaterial = content
                Log.i("tracelog", "recognizeContent success")
            } catch (e: Exception) {
                Log.i("tracelog", "recognizeContent 1: $e")
                e.stackTrace.forEach {
                    Log.i("tracelog", "recognizeContent 1: $it")
                }
            } finally {
                try {
                    // Stopping in finally releases the analyzer even after a failure. Its own
                    // exception is only logged, so the chain still continues.
                    analyzer?.stop()
                } catch (e: Exception) {
                    Log.i("tracelog", "recognizeContent 2: $e")
                }
            }
            // Success or not (a failed page keeps no text), the next page is recognized, or the
            // detail saved.
            if (index + 1 < papers.size) {
                recognizeContent(index + 1)
            } else {
                launch(Dispatchers.Main) {
                    hideLoading()
                    // A missing materialId creates a new detail; otherwise the existing one is
                    // updated.
                    if (materialId.isNullOrEmpty()) addMaterialDetail() else addMaterialDetailById()
                }
            }
        }
    }

    /**
     * Input to both save calls; each returns before showing loading when this is null.
     */
    var materialDetail: AddMaterialDetailRequest? = null

    /**
     * 是否是预览模式
     */
    var preview = false


    var showColor = false

    var canExport = false


    var openExport = false

    /**
     * A null or empty value makes canBack return false.
     */
    var paperId: String? = null

    var materialId: String? = null

    fun getMaterialDetail_2() {
        showLoading()
        viewModelScope.launch {
            get({ MaterialDetailCall(this@MaterialActivity2Model).run() }, { MaterialDetailHandler(this@MaterialActivity2Model).run(this, it) })
        }
    }

    var updatePicture = false

    internal fun addMaterialDetail() {
        val input = materialDetail ?: return
        showLoading()
        viewModelScope.launch {
            get({ AddMaterialDetailCall(this@MaterialActivity2Model, input)() }, { AddMaterialDetailSuccess(this@MaterialActivity2Model)(it) })
        }
    }

    internal fun addMaterialDetailById() {
        val input = materialDetail ?: return
        showLoading()
        viewModelScope.launch {
            get({ AddMaterialDetailByIdCall(input, this@MaterialActivity2Model)() }, { AddMaterialDetailByIdSuccess(this@MaterialActivity2Model)(it) })
        }
    }

    /**
     * canExport returns true at once. Otherwise a changed color setting, a missing paperId, edited
     * pictures or a new order each block leaving.
     */
    fun canBack(): Boolean {
        if (canExport) return true
        if (oldShowColor != showColor) return false
        if (paperId.isNullOrEmpty()) return false
        if (updatePicture) return false
        return !isSortUpdate()
    }

    /**
     * Compares each page's stored index with the recorded order, e.g. papersIndex [1,2,3] against
     * page indices [2,1,3] differs at i=0 and returns true. papersIndex needs at least papers.size
     * entries.
     */
    private fun isSortUpdate(): Boolean {
        for (i in papers.indices) {
            val paperId = papers[i].index
            val paperIndex = papersIndex[i]
            if (paperId != paperIndex) {
                return true
            }
        }
        return false
    }

    fun delete() {
        showLoading()
        viewModelScope.launch {
            // Uses update rather than get, unlike the other network calls here.
            update({ DeleteCall(this@MaterialActivity2Model)() }, { DeleteSuccess(this@MaterialActivity2Model)(it) })
        }
    }

    fun export(listener: () -> Unit = {}) {
        showLoading()
        // The caller's listener is handed to ExportResult along with the response.
        viewModelScope.launch {
            get({ ExportCall(this@MaterialActivity2Model).run() }, { ExportResult(listener, this@MaterialActivity2Model).run(it) })
        }
    }
}
