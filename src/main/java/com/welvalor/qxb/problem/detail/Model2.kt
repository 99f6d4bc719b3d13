/*
 * Backs a problem-detail screen. It loads one Problem2 into the problem LiveData and keeps the
 * title, answer and remark pictures as parallel index-matched lists of source paths, shown files
 * and rotation angles. It rotates those pictures on disk and uploads them stage by stage. Each
 * rotation rewrites both the current and the old picture at one index from their source paths by
 * the total angle, under a per-section mutex, then reports on the main thread through rotate or a
 * listener. Holding a rotate control keeps a stored job that fires a quarter-turn every 300 ms.
 */
package com.welvalor.qxb.problem.detail

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Environment
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.Problem2
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.math.roundToInt

class Model2(application: Application) : CoreModel(application) {
    internal val api by lazy { ModelApiProvider() }
    var isShow = 1
    var subjectName = ""
    var stemId = ""
    var title: Spanned? = null
    /**
     * Source files that rotation reads; titlePictures holds the rotated files written from them.
     * The same index in titlePaths, titlePictures, oldTitlePaths, oldTitlePictures and degree
     * refers to one picture, so these lists must stay the same length.
     */
    var titlePaths = arrayListOf<String>()
    var titlePictures = arrayListOf<String>()
    var oldTitlePaths = arrayListOf<String>()
    var oldTitlePictures = arrayListOf<String>()
    var titlePictureHeight = arrayListOf<Int>()
    var showOldProblemPicture = false
    var answerPaths = arrayListOf<String>()
    var answerPictures = arrayListOf<String>()
    var oldAnswerPaths = arrayListOf<String>()
    var oldAnswerPictures = arrayListOf<String>()
    var showOldAnswerPicture = true
    var remarkPaths = arrayListOf<String>()
    var remarkPictures = arrayListOf<String>()
    var oldRemarkPaths = arrayListOf<String>()
    var oldRemarkPictures = arrayListOf<String>()
    var showOldRemarkPicture = true
    /**
     * Total rotation per title picture, kept within one turn by the % step in rotate. The answer
     * and remark angles use Int instead of Float.
     */
    var degree = arrayListOf<Float>()
    var degreeAnswer = arrayListOf<Int>()
    var degreeRemark = arrayListOf<Int>()
    var screenOrientation = false
    val maxWidth = 628.getDp()
    val problem = MutableLiveData<Problem2>()
    /**
     * Shows loading before the request; on success the fetched Problem2 is written to problem.
     */
    fun problem() {
        showLoading()
        viewModelScope.launch {
            get({ fetchWrongProblem() }, { problem.value = it })
        }
    }

    /**
     * A non-null job means that button's repeating rotation is already running, and the matching
     * rotate function then returns at once instead of starting a second loop.
     */
    var rotateLeftLaunch: Job? = null
    var rotateRightLaunch: Job? = null
    var rotateAnswerLeftLaunch: Job? = null
    var rotateAnswerRightLaunch: Job? = null
    var rotateRemarkLeftLaunch: Job? = null
    var rotateRemarkRightLaunch: Job? = null

    //================================题干图示================================//
    var contentPicture = ""
    var contentWidth = ""
    var contentHeight = ""
    /**
     * Shares its name with the uploadContent function. The LiveData is set to true once the upload
     * stages have nothing left to send.
     */
    val uploadContent = MutableLiveData<Boolean>()
    var oldContentPicture = ""
    var oldContentWidth = ""
    var oldContentHeight = ""

    //================================题干图示================================//

    //================================答案图示================================//
    var answerPicture = ""
    var answerWidth = ""
    var answerHeight = ""
    var oldAnswerPicture = ""
    var oldAnswerWidth = ""
    var oldAnswerHeight = ""
    var answer: Spanned? = null
    //================================答案图示================================//

    //================================备注================================//
    var remarkPicture = ""
    var remarkWidth = ""
    var remarkHeight = ""
    var oldRemarkPicture = ""
    var oldRemarkWidth = ""
    var oldRemarkHeight = ""
    var remark: Spanned? = null
    //================================备注================================//

    fun uploadContent(index: Int = 0) {
        // Starts the upload chain in this order: every title picture, then the old ones, then the
        // answers, then the remarks, and finally uploadContent is set to true. There is no empty check here, so titlePictures and the parallel title lists
        // must hold at least index + 1 entries.
        showLoading()
        viewModelScope.launch {
            get({ uploadContentAt(index) }, { handleContentUpload(index, it) })
        }
    }

    /**
     * Unlike uploadAnswer and uploadRemark, this has no empty check, so oldTitlePictures must
     * contain index.
     */
    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldTitlePicture(index) }, { onOldContentPictureUploaded(index, it) })
        }
    }

    internal fun uploadAnswer(index: Int = 0) {
        // With no answer pictures the chain moves straight to the remark stage, so it still
        // reaches its end.
        if (answerPictures.isEmpty()) {
            uploadRemark()
            return
        }
        viewModelScope.launch {
            get({ uploadAnswerAt(index) }, { handleAnswerUpload(index, it) })
        }
    }

    internal fun uploadOldAnswer(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldAnswerAt(index) }, { onOldAnswerPictureUploaded(index, it) })
        }
    }

    internal fun uploadRemark(index: Int = 0) {
        // This is the last stage; with no remark pictures it signals completion immediately.
        if (remarkPictures.isEmpty()) {
            uploadContent.value = true
            return
        }
        viewModelScope.launch {
            get({ uploadRemarkPicture(index) }, { onRemarkPictureUploaded(index, it) })
        }
    }

    internal fun uploadOldRemark(index: Int = 0) {
        viewModelScope.launch {
            get({ uploadOldRemarkPicture(index) }, { onOldRemarkPictureUploaded(index, it) })
        }
    }

    fun rotateLeft(index: Int) {
        if (rotateLeftLaunch != null) {
            return
        }
        // The loop posts a quarter-turn to the main thread, with the first one right away, then
        // one every 300 ms until the job is cancelled. The delay runs on IO so the main thread
        // stays free between steps.
        rotateLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotate(index, -90f)
                }
                delay(300)
            }
        }
    }

    fun rotateRight(index: Int) {
        if (rotateRightLaunch != null) {
            return
        }
        rotateRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotate(index, 90f)
                }
                delay(300)
            }
        }
    }

    val rotate = MutableLiveData<Int>()

    private val titleRotateMutex = Mutex()

    /**
     * Updates the angle on the calling thread, then re-renders both the current and the old title
     * picture in the background. Each call ends by posting index to rotate, which lets observers
     * refresh that one picture.
     */
    fun rotate(index: Int, value: Float) {
        showLoading()
        // Keeps the angle within one turn. For example, 270 + 90 = 360 becomes 0, and 0 - 90 stays
        // -90 because % keeps the sign. Matrix.setRotate treats -90 the same as 270.
        degree[index] = degree[index] + value
        degree[index] = degree[index] % 360f
        // From Android Q on, files go to the app's own Downloads directory; earlier versions use
        // the external storage root.
        val rootPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getApplication<MyApplication>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        // The mutex runs title rotations one after another, so decoding, saving and list writes
        // never interleave. Because degree[index] is read inside the lock, a queued call uses the
        // newest total angle, and the last file written matches the final degree.
        viewModelScope.launch(Dispatchers.IO) { titleRotateMutex.withLock {
            val matrix = Matrix()
            matrix.setRotate(degree[index])
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            var fileName = rootPath + File.separator + System.nanoTime() + ".jpg"
            // Decodes from titlePaths, not titlePictures. Each rotation therefore starts from the
            // untouched source by the full angle, rather than re-rotating an already compressed
            // JPEG.
            val sourceLocalImgBitmap = BitmapFactory.decodeFile(titlePaths[index], options)
            // Keeping alpha lets the transparent corners made by a non-right-angle rotation
            // survive, so getWhiteBitmap can turn them white.
            sourceLocalImgBitmap.setHasAlpha(true)
            // With filter set to true the rotated pixels are smoothed. A 90 or 270 degree turn
            // swaps width and height in the new bitmap.
            Bitmap.createBitmap(sourceLocalImgBitmap, 0, 0, sourceLocalImgBitmap.width, sourceLocalImgBitmap.height, matrix, true).run {
                ImageUtils.save(getWhiteBitmap(this), fileName, Bitmap.CompressFormat.JPEG, true)
            }
            titlePictures[index] = fileName
            // A new nanoTime name is taken after the first save, so the current and old files
            // never share a path.
            fileName = rootPath + File.separator + System.nanoTime() + ".jpg"
            val sourceLocalImgBitmapBack = BitmapFactory.decodeFile(oldTitlePaths[index], options)
            sourceLocalImgBitmapBack.setHasAlpha(true)
            Bitmap.createBitmap(sourceLocalImgBitmapBack, 0, 0, sourceLocalImgBitmapBack.width, sourceLocalImgBitmapBack.height, matrix, true).run {
                ImageUtils.save(getWhiteBitmap(this), fileName, Bitmap.CompressFormat.JPEG, true)
            }
            oldTitlePictures[index] = fileName
            // Loading is hidden and rotate is set on the main thread, because LiveData.value may
            // only be assigned there.
            launch(Dispatchers.Main) {
                hideLoading()
                rotate.value = index
            }
        } }

    }

    /**
     * Works like rotateLeft for answer pictures: each quarter-turn goes through rotateAnswer and
     * ends by calling listener.
     */
    fun rotateAnswerLeft(index: Int, listener: () -> Unit) {
        if (rotateAnswerLeftLaunch != null) {
            return
        }
        rotateAnswerLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateAnswer(index, -90, listener)
                }
                delay(300)
            }
        }
    }

    fun rotateAnswerRight(index: Int, listener: () -> Unit) {
        if (rotateAnswerRightLaunch != null) {
            return
        }
        rotateAnswerRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateAnswer(index, 90, listener)
                }
                delay(300)
            }
        }
    }

    private val answerRotateMutex = Mutex()

    fun rotateAnswer(index: Int, value: Int, listener: () -> Unit) {
        // With no answer pictures this returns before showLoading, so no loading state is left
        // showing.
        if (answerPictures.isEmpty()) {
            return
        }
        showLoading()
        // Same wrap as the title angle but in Int, so -90 + -270 = -360 becomes 0.
        degreeAnswer[index] = degreeAnswer[index] + value
        degreeAnswer[index] = degreeAnswer[index] % 360
        val rootPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getApplication<MyApplication>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        // A separate mutex from the title one, so an answer rotation does not wait for a title
        // rotation.
        viewModelScope.launch(Dispatchers.IO) { answerRotateMutex.withLock {
            val matrix = Matrix()
            matrix.setRotate(degreeAnswer[index].toFloat())
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            var fileName = rootPath + File.separator + System.nanoTime() + ".jpg"
            // Reads answerPaths and oldAnswerPaths by the same index, so both lists must contain
            // index whenever answerPictures is non-empty.
            val sourceLocalImgBitmap = BitmapFactory.decodeFile(answerPaths[index], options)
            sourceLocalImgBitmap.setHasAlpha(true)
            Bitmap.createBitmap(sourceLocalImgBitmap, 0, 0, sourceLocalImgBitmap.width, sourceLocalImgBitmap.height, matrix, true).run {
                ImageUtils.save(getWhiteBitmap(this), fileName, Bitmap.CompressFormat.JPEG, true)
            }
            answerPictures[index] = fileName
            fileName = rootPath + File.separator + System.nanoTime() + ".jpg"
            val sourceLocalImgBitmapBack = BitmapFactory.decodeFile(oldAnswerPaths[index], options)
            sourceLocalImgBitmapBack.setHasAlpha(true)
            Bitmap.createBitmap(sourceLocalImgBitmapBack, 0, 0, sourceLocalImgBitmapBack.width, sourceLocalImgBitmapBack.height, matrix, true).run {
                ImageUtils.save(getWhiteBitmap(this), fileName, Bitmap.CompressFormat.JPEG, true)
            }
            oldAnswerPictures[index] = fileName
            launch(Dispatchers.Main) {
                hideLoading()
                listener()
            }
        } }
    }

    /**
     * Remark counterpart of rotateAnswerLeft, repeating rotateRemark every 300 ms while the stored
     * job runs.
     */
    fun rotateRemarkLeft(index: Int, listener: () -> Unit) {
        if (rotateRemarkLeftLaunch != null) {
            return
        }
        rotateRemarkLeftLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateRemark(index, -90, listener)
                }
                delay(300)
            }
        }
    }

    fun rotateRemarkRight(index: Int, listener: () -> Unit) {
        if (rotateRemarkRightLaunch != null) {
            return
        }
        rotateRemarkRightLaunch = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                launch(Dispatchers.Main) {
                    rotateRemark(index, 90, listener)
                }
                delay(300)
            }
        }
    }

    private val remarkRotateMutex = Mutex()

    /**
     * Mirrors rotateAnswer for the remark lists, guarded by remarkRotateMutex. Nothing happens
     * when remarkPictures is empty.
     */
    fun rotateRemark(index: Int, value: Int, listener: () -> Unit) {
        if (remarkPictures.isEmpty()) {
            return
        }
        showLoading()
        degreeRemark[index] = degreeRemark[index] + value
        degreeRemark[index] = degreeRemark[index] % 360
        val rootPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getApplication<MyApplication>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
        viewModelScope.launch(Dispatchers.IO) { remarkRotateMutex.withLock {
            val matrix = Matrix()
            matrix.setRotate(degreeRemark[index].toFloat())
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            var fileName = rootPath + File.separator + System.nanoTime() + ".jpg"
            val sourceLocalImgBitmap = BitmapFactory.decodeFile(remarkPaths[index], options)
            sourceLocalImgBitmap.setHasAlpha(true)
            Bitmap.createBitmap(sourceLocalImgBitmap, 0, 0, sourceLocalImgBitmap.width, sourceLocalImgBitmap.height, matrix, true).run {
                ImageUtils.save(getWhiteBitmap(this), fileName, Bitmap.CompressFormat.JPEG, true)
            }
            // The shown remark picture is replaced by the new file. The old file is not deleted,
            // so every rotation adds two files to rootPath.
            remarkPictures[index] = fileName
            fileName = rootPath + File.separator + System.nanoTime() + ".jpg"
            val sourceLocalImgBitmapBack = BitmapFactory.decodeFile(oldRemarkPaths[index], options)
            sourceLocalImgBitmapBack.setHasAlpha(true)
            Bitmap.createBitmap(sourceLocalImgBitmapBack, 0, 0, sourceLocalImgBitmapBack.width, sourceLocalImgBitmapBack.height, matrix, true).run {
                ImageUtils.save(getWhiteBitmap(this), fileName, Bitmap.CompressFormat.JPEG, true)
            }
            oldRemarkPictures[index] = fileName
            launch(Dispatchers.Main) {
                hideLoading()
                listener()
            }
        } }
    }

    // Puts the bitmap on a white background so transparent areas stay white in the JPEG
    private fun getWhiteBitmap(bitmap: Bitmap): Bitmap {
        // A fresh ARGB canvas the size of the input; the input bitmap itself is never changed.
        val whiteBitmap: Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(whiteBitmap)
        val paint: Paint = Paint()
        //矩形绘画的范围
        val bounds: Rect = Rect(0, 0, bitmap.width, bitmap.height)
        //各个点的坐标浮点型
        val boundsF: RectF = RectF(bounds)
        paint.isAntiAlias = true

        // A new Paint is opaque black by default, so this makes every pixel of the canvas opaque.
        // The SRC_IN step below needs that.
        canvas.drawRect(boundsF, paint)

        // SRC_IN keeps source pixels only where the destination is opaque, which here is
        // everywhere. The canvas becomes a copy of the bitmap that keeps the bitmap's own alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, bounds, boundsF, paint)
        paint.color = Color.WHITE
        // DST_ATOP with a white rectangle keeps the copy where it is opaque and fills white where
        // it is transparent, blending any partial alpha. The result is what gets saved as JPEG,
        // which cannot store alpha.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        canvas.drawRect(boundsF, paint)
        return whiteBitmap
    }
}
