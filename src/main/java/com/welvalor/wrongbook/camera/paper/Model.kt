/*
 * Holds the state of a multi-page paper-editing screen and runs the image pipeline and upload
 * chain behind it. Each entry in papers pairs a color picture with a binarized one. binaryPicture
 * fills in missing binarized pictures one paper at a time: a local OpenCV threshold runs alongside
 * a remote request, and the local picture is used whenever the remote step fails. uploadContent
 * sends every binarized picture, then uploadOldContent sends every color picture, and addPaper
 * saves the record. getPaper loads an existing paper, and canBack decides whether leaving the
 * screen loses edits.
 */
package com.welvalor.wrongbook.camera.paper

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

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.welvalor.wrongbook.camera.api.Api
import com.welvalor.wrongbook.camera.paper.bean.Paper
import com.welvalor.wrongbook.camera.paper.request.AddPaper
import com.welvalor.wrongbook.core.extension.getPicturesPath
import com.welvalor.wrongbook.core.extension.rotatePicture
import com.welvalor.wrongbook.core.extension.toastWarning
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.network.extension.update

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.opencv.android.StaticHelper
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    /**
     * Built lazily from the shared Retrofit client, so no service object exists until the first
     * upload or fetch.
     */
    private val api: Api by lazy { RetrofitClient.getInstance().create(Api::class.java) }
    /**
     * A null or empty value means a new paper, and canBack treats that as unsaved.
     */
    var paperId: String? = null
    //数据编辑
    var index = MutableLiveData<Int>() //数据编辑下标
    var papers = ArrayList<Paper>() //数据编辑
    /**
     * Sets index to 0 if it is still unset; otherwise it writes the same value back so observers
     * fire again.
     */
    fun refreshIndex() {
        index.value = index.value ?: 0
    }

    /**
     * Falls back to position 0 while index is unset, and throws if papers is empty.
     */
    fun getCurrentPicture(): String {
        return papers[index.value ?: 0].colorPicture
    }

    /**
     * Clearing binaryPicture marks the paper as pending, so getNeedBinaryPath picks it up and the
     * pipeline rebuilds only that picture.
     */
    fun replaceCurrentPicture(path: String) {
        showLoading()
        updatePicture = true
        val paper = papers[index.value ?: 0]
        paper.colorPicture = path
        paper.binaryPicture = ""
        refresh.value = true
        binaryPicture(getNeedBinaryPath())
    }

    /**
     * The new index is clamped into the shrunken list. For example, with 3 papers and index 2,
     * removing leaves lastIndex 1, so index becomes 1. If the list becomes empty, coerceAtMost(-1)
     * gives -1 and coerceAtLeast(0) lifts it to 0.
     */
    fun removeCurrentPicture() {
        updatePicture = true
        papers.removeAt(index.value ?: 0)
        index.value = (index.value ?: 0).coerceAtMost(papers.lastIndex).coerceAtLeast(0)
        refresh.value = true
    }

    /**
     * Both the color and binarized pictures are rotated by 90 degrees into new files, and the
     * paper is then pointed at them. File work runs on IO; the LiveData writes and hideLoading go
     * back to Main.
     */
    fun rotateCurrentPicture() {
        showLoading()
        updatePicture = true
        viewModelScope.launch(Dispatchers.IO) {
            val colorPath = App.app.getPicturesPath()
            val paper = papers[index.value ?: 0]
            rotatePicture(paper.colorPicture, 90f, colorPath)
            paper.colorPicture = colorPath
            val binaryPath = App.app.getPicturesPath()
            val paper1 = papers[index.value ?: 0]
            rotatePicture(paper1.binaryPicture, 90f, binaryPath)
            paper1.binaryPicture = binaryPath
            launch(Dispatchers.Main) {
                refresh.value = true
                hideLoading()
            }
        }
    }
    /**
     * Set by getNeedBinaryPath to the paper now being binarized, and cleared in imageProcessing's
     * finally block once its result is stored.
     */
    var binaryPaper: Paper? = null
    /**
     * These three paths are rebuilt on every binaryPicture call and shared by the remote and local
     * steps, so only one picture can be in flight at a time.
     */
    var colorPath = ""
    var binaryPath = ""
    var binaryStandbyPath = ""

    var updatePicture = false //是否已裁切或拍摄图片
    /**
     * true asks the editing screen to redraw; false, sent when the pipeline finishes, signals that
     * every paper has a binarized picture.
     */
    val refresh = MutableLiveData<Boolean>() //刷新数据编辑界面
    var canExport = false //是否可以导出
    var openExport = false
    /**
     * Sent to the server as 1 when true and 2 when false. canBack compares it with oldShowColor to
     * detect a changed choice.
     */
    var showColor = false //是否显示彩色、黑白图
    var oldShowColor = false //是否显示彩色、黑白图

    //图像处理
    fun initOpenCV(listener: (Boolean) -> Unit) {
        // StaticHelper.initOpenCV runs off the main thread, and the listener receives its result
        // on Main. The Mat calls in createBinaryStandbyPicture depend on this having succeeded.
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val success = StaticHelper.initOpenCV(false)
            launch(Dispatchers.Main) {
                listener(success)
            }
        }
    }

    /**
     * Picks the first paper whose binaryPicture is empty and returns its color path. It returns ""
     * when none is pending and binaryPaper is null; the finally block in imageProcessing clears
     * binaryPaper before calling.
     */
    fun getNeedBinaryPath(): String {
        for (item in papers) {
            if (item.binaryPicture.isEmpty()) {
                binaryPaper = item
                break
            }
        }
        return binaryPaper?.colorPicture ?: ""
    }

    /**
     * Prepares one picture: it downscales it, starts the local fallback, saves the color copy to
     * colorPath, and only then starts the remote step, which reads colorPath.
     */
    fun binaryPicture(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            //加载图片 调整大小
            var bitmap = BitmapFactory.decodeFile(path)
            colorPath = App.app.getPicturesPath()
            binaryPath = App.app.getPicturesPath()
            binaryStandbyPath = App.app.getPicturesPath()
            Log.i(
                "paperdev",
                "onCreate: sure \ncolorPath $colorPath \nbinaryPath $binaryPath \nbinaryStandbyPath $binaryStandbyPath"
            )
            // Pictures wider than 1024 are drawn into a 1024-wide RGB_565 bitmap with the aspect
            // ratio kept. For example, 3000x4000 gives nh = 1024 / 0.75 ≈ 1365.3, truncated to
            // 1365, with a scale of about 0.341.
            var height = bitmap.height
            var width = bitmap.width
            Log.i("paperdev", "picture 1 : width $width  height $height")
            if (width > 1024) {
                val nw = 1024
                val nh = 1024f / (width * 1f / height)
                val scale = nw * 1.0f / width
                val matrix = Matrix()
                matrix.postScale(scale, scale, 0f, 0f)
                val scaledBitmap =
                    Bitmap.createBitmap(nw, nh.toInt(), Bitmap.Config.RGB_565)
                val canvas = Canvas(scaledBitmap)
                val paint = Paint()
                canvas.drawBitmap(bitmap, matrix, paint)
                bitmap = scaledBitmap
                width = nw
                height = nh.toInt()
            }
            Log.i("paperdev", "picture 2 : width $width  height $height")
            //生成兜底二值图
            val bitmap2 = bitmap.copy(bitmap.config, true)
            // the fallback picture of this image is not ready yet
            standby = false
            // standby is reset just before this launch so the catch block in imageProcessing waits
            // for this picture's fallback rather than an earlier one. A mutable copy is passed
            // because matToBitmap writes into the bitmap.
            createBinaryStandbyPicture(bitmap2)
            // 保存彩色图
            ImageUtils.save(
                bitmap,
                colorPath,
                Bitmap.CompressFormat.JPEG,
                true
            )
            // Started only after the color file is saved, because the request body is built from
            // colorPath.
            imageProcessing()
        }
    }

    private var angle = 0F

    /**
     * Posts the color JPEG as base64 form data and expects a base64 image in the body and a
     * rotation in the angle header. The 4-second call timeout bounds how long the fallback waits.
     * The finally block stores the result and loops on to the next pending paper, so the pipeline
     * ends only when getNeedBinaryPath returns "".
     */
    private fun imageProcessing() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val st = System.currentTimeMillis()
                Log.i("paperdev", "imageProcessing: ST $st")
                val builder: MultipartBody.Builder = MultipartBody.Builder()
                //设置 type
                builder.setType(MultipartBody.FORM)
                //追加参数
                val file = File(colorPath)
                val base64 = Base64.encodeToString(file.readBytes(), Base64.DEFAULT)
                builder.addFormDataPart("b64", base64)
                builder.addFormDataPart("filename", System.currentTimeMillis().toString() + ".jpg")
                val body = builder.build()
                val request = Request.Builder()
                    .url("http://203.0.113.10:8012/photo")
                    .post(body).build()
                val client = OkHttpClient.Builder()
                    .callTimeout(4, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitClient.httpLoggingInterceptor)
                    .build()
                val response = client.newCall(request).execute()
                // The header value is negated; a missing header parses "0f" to 0.
                angle = -(response.headers["angle"] ?: "0f").toFloat()
                Log.i("paperdev", "imageProcessing angle: $angle")
                val data = response.body?.string() ?: ""
                val imgData = Base64.decode(data, Base64.DEFAULT)
                imgData?.let {
                    val bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.size)
                    bitmap?.let {
                        // 保存本地
                        ImageUtils.save(
                            it,
                            binaryPath,
                            Bitmap.CompressFormat.JPEG,
                            true
                        )
                    }
                }
                // A missing file covers both an empty body and undecodable bytes, so either one
                // falls into the fallback branch.
                if (!File(binaryPath).exists()) throw IllegalStateException("binary picture not saved")
                val et = System.currentTimeMillis()
                Log.i("paperdev", "imageProcessing: ET $et")
                val sum = (et - st) / 1000F
                Log.i("paperdev", "imageProcessing: SUM $sum")
            } catch (e: Exception) {
                // Polls every 50 ms until createBinaryStandbyPicture has saved its file, then uses
                // that file as the binarized picture.
                while (!standby) {
                    delay(50)
                }
                binaryPath = binaryStandbyPath
            } finally {
                binaryPaper?.binaryPicture = binaryPath
                binaryPaper = null
                // Recursion keeps going through binaryPicture, which generates fresh paths for the
                // next paper.
                val path = getNeedBinaryPath()
                if (path.isEmpty()) {
                    launch(Dispatchers.Main) {
                        // hideLoading here closes the loading shown by replaceCurrentPicture and
                        // any caller that started the pipeline.
                        refresh.value = false
                        hideLoading()
                    }
                } else {
                    binaryPicture(path)
                }
            }
        }
    }

    private var standby = false

    /**
     * Converts the bitmap to gray and applies a Gaussian adaptive threshold: block size 25, C of
     * 15, maximum value 255. The result is written back into the same bitmap and saved to
     * binaryStandbyPath.
     */
    private fun createBinaryStandbyPicture(bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.IO) {
            val st = System.currentTimeMillis()
            Log.i("paperdev", "createBinaryStandbyPicture: ST $st")
            val mat = Mat()
            val grayMat = Mat()
            Utils.bitmapToMat(bitmap, mat)
            Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGB2GRAY)
            val binaryMat = Mat()
            Imgproc.adaptiveThreshold(
                grayMat, binaryMat, 255.0,
                Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 25, 15.0
            )
            Utils.matToBitmap(binaryMat, bitmap)
            // The native Mats are released by hand because their memory lives outside the Java
            // heap.
            mat.release()
            grayMat.release()
            binaryMat.release()
            // 保存本地
            ImageUtils.save(
                bitmap,
                binaryStandbyPath,
                Bitmap.CompressFormat.JPEG,
                true
            )
            // Set only after the file is saved, so the waiting catch block never reads a partly
            // written file.
            standby = true
            val et = System.currentTimeMillis()
            Log.i("paperdev", "createBinaryStandbyPicture: ET $et")
            val sum = (et - st) / 1000F
            Log.i("paperdev", "createBinaryStandbyPicture: SUM $sum")
        }
    }

    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    val uploadContent = MutableLiveData<Boolean>()
    /**
     * Uploads binarized pictures one at a time, recursing on index. The results are comma-joined
     * in page order; for three pages with urls a, b and c, contentPicture becomes "a,b,c". After
     * the last page it moves on to the color uploads.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get(
                success = {
                    val part = MultipartBody.Part.createFormData(
                        "file",
                        System.currentTimeMillis().toString() + ".jpg",
                        File(papers[index].binaryPicture).asRequestBody("multipart/form-data".toMediaType())
                    )
                    api.uploadWrongTopic(part)
                },
                result = {
                    if(index>0){
                        contentPicture = contentPicture + "," +  it.url
                        contentWidth = contentWidth + "," +  it.width
                        contentHeight = contentHeight + "," +  it.height
                    }else{
                        // Index 0 overwrites the fields, so a repeated call starts fresh rather
                        // than appending to the previous run.
                        contentPicture =  it.url ?: ""
                        contentWidth = it.width ?: ""
                        contentHeight = it.height ?: ""
                    }
                    if(index+1<papers.size){
                        uploadContent(index+1)
                    }else{
                        uploadOldContent()
                    }
                }
            )
        }
    }
    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""
    /**
     * Same recursion as uploadContent, but it sends each colorPicture into the old* fields and
     * ends by calling addPaper.
     */
    private fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get(
                success = {
                    val part = MultipartBody.Part.createFormData(
                        "file",
                        System.currentTimeMillis().toString() + ".jpg",
                        File(papers[index].colorPicture).asRequestBody("multipart/form-data".toMediaType())
                    )
                    api.uploadWrongTopic(part)
                },
                result = {
                    if(index>0){
                        oldContentPicture = oldContentPicture + "," +  it.url
                        oldContentWidth = oldContentWidth + "," +  it.width
                        oldContentHeight = oldContentHeight + "," +  it.height
                    }else{
                        oldContentPicture =  it.url ?: ""
                        oldContentWidth = it.width ?: ""
                        oldContentHeight = it.height ?: ""
                    }
                    if(index+1<papers.size){
                        uploadOldContent(index+1)
                    }else{
                        addPaper()
                    }
                }
            )
        }
    }
    var paperName = ""
    var subjectId = ""
    /**
     * Runs only after both upload passes, so a missing name or subject is reported after the
     * pictures are already uploaded. Each early return hides the loading shown by uploadContent.
     */
    private fun addPaper() {
        if(paperName.isEmpty()){
            toastWarning("请输入试卷名称")
            hideLoading()
            return
        }
        if(subjectId.isEmpty()){
            toastWarning("请选择科目")
            hideLoading()
            return
        }
        viewModelScope.launch {
            update(
                update = {
                    val request = AddPaper(
                        userGradeSelected?.id  ?: "",
                        paperId,
                        oldContentHeight,
                        if(showColor) 1 else 2,
                        oldContentPicture,
                        oldContentWidth,
                        contentHeight,
                        paperName,
                        contentPicture,
                        contentWidth,
                        subjectId
                    )
                    api.addPaper(request)
                },
                result = {
                    hideLoading()
                    canExport = true
                    uploadContent.value = true
                }
            )
        }
    }


    //查看试卷
    fun getPaper() {
        // The detail request resolves on the main scope; downloads then move to IO because Glide's
        // submit().get() blocks. finish hides the loading as soon as the detail call ends, not
        // after the downloads.
        viewModelScope.launch {
            get(
                success = {
                    api.getPaperDetail(paperId)
                },
                result = {
                    launch(Dispatchers.IO) {
                        val loaded = ArrayList<Paper>()
                        val loadedIndex = ArrayList<Int>()
                        // The color URLs set the page count. Each download that fails becomes an
                        // empty path instead of aborting the whole load.
                        val paths = it.oldPaperPath?.split(",") ?: emptyList()
                        for (item in paths.withIndex()) {
                            val path =
                                runCatching { Glide.with(App.app).downloadOnly().load(item.value).submit().get().path }.getOrDefault("")
                            // Each Paper is built from the downloaded path, an empty string and
                            // the position, and that position is also kept in loadedIndex.
                            loaded.add(Paper(path,"",item.index))
                            loadedIndex.add(item.index)
                        }
                        val binaryPaths = it.paperPath?.split(",") ?: emptyList()
                        for (item in binaryPaths.withIndex()) {
                            val path =
                                runCatching { Glide.with(App.app).downloadOnly().load(item.value).submit().get().path }.getOrDefault("")
                            // Binarized URLs are matched to pages by position; any beyond the
                            // color count are dropped by getOrNull.
                            loaded.getOrNull(item.index)?.binaryPicture = path
                        }
                        // Both lists are changed on Main so papers and papersIndex grow together
                        // before the screen redraws.
                        launch(Dispatchers.Main){
                            papers.addAll(loaded)
                            papersIndex.addAll(loadedIndex)
                            refresh.value = true
                        }
                    }
                },
                finish = {
                    hideLoading()
                }
            )
        }
    }

    /**
     * Leaving is allowed once an export has succeeded. Otherwise a changed color choice, a new
     * paper, any picture edit or a reordering each count as unsaved changes.
     */
    fun canBack(): Boolean {
        if (canExport) return true
        if(oldShowColor != showColor) return false
        if(paperId.isNullOrEmpty()) return false
        if(updatePicture) return false
        return !isSortUpdate()
    }
    /**
     * Holds each page's original position from getPaper, in load order.
     */
    val papersIndex = ArrayList<Int>()
    /**
     * Reports a reorder when any paper's stored index differs from the original position at the
     * same slot. For example, swapping the first two pages puts index 1 at slot 0, which is
     * compared with 0.
     */
    private fun isSortUpdate(): Boolean{
        for (i in papers.indices) {
            val item = papers[i]
            if (item.index != papersIndex[i]) {
                return true
            }
        }
        return false
    }
}
