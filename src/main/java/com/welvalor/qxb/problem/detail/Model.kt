/*
 * Holds the state of a problem detail screen as an Android ViewModel: ids, picture path lists for
 * title, answer and remark in new and old form, rotation angles, and LiveData that the UI
 * observes. Network work runs in viewModelScope through get and update, each given a request and a
 * result callback. The answer and remark upload steps skip ahead when their picture list is empty,
 * and the last one posts true to uploadContent. Rotation decodes the original files, turns them by
 * the running angle, paints transparent areas white, saves a new JPEG and stores its path in the
 * matching *Pictures list. Each section has its own mutex, so its rotations run one after another.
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
import com.welvalor.qxb.network.update
import com.welvalor.qxb.response.Problem2
import com.welvalor.qxb.utils.MyApplication
import com.evrorel.display.extension.dp
import java.io.File
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The upload, delete and rotate entry points all start coroutines in viewModelScope, so their work
 * is tied to this ViewModel's lifetime. Results reach the UI through the MutableLiveData fields,
 * and rotate results also through listener callbacks.
 */
@Suppress("ForbiddenMethodCall")
class Model(application: Application) : CoreModel(application) {

    /**
     * Built on first access only, so a Model whose api is never touched never creates a
     * ModelApiProvider.
     */
    internal val api by lazy { ModelApiProvider() }

    var gradeId: String = ""//年级id

    var subjectId: String = ""//科目id

    var isShow: Int = 1

    var subjectName: String = ""//科目名称

    var stemId: String = ""//试题id

    /**
     * Each rotate call reads from this list and writes to titlePictures at the same index. Both
     * lists, plus oldTitlePaths, oldTitlePictures and degree, need an entry at every index passed
     * to rotate.
     */
    var titlePaths: ArrayList<String> = arrayListOf()//新题目图片路径

    var titlePictures: ArrayList<String> = arrayListOf()//旋转后保存的题目图片路径

    var oldTitlePaths: ArrayList<String> = arrayListOf()//旧题目图片路径

    var oldTitlePictures: ArrayList<String> = arrayListOf()//旋转后保存的旧题目图片路径

    var showOldProblemPicture = false//是否显示旧题目图片

    var titlePictureHeight: ArrayList<Int> = arrayListOf()//题目图片高度

    var answerPaths: ArrayList<String> = arrayListOf()//新答案图片路径

    var answerPictures: ArrayList<String> = arrayListOf()//旋转后保存的答案图片路径

    var oldAnswerPaths: ArrayList<String> = arrayListOf()//旧答案图片路径

    var oldAnswerPictures: ArrayList<String> = arrayListOf()//旋转后保存的旧答案图片路径

    var showOldAnswerPicture = true//是否显示旧答案图片

    var remarkPaths: ArrayList<String> = arrayListOf()//新备注图片路径

    var remarkPictures: ArrayList<String> = arrayListOf()//旋转后保存的备注图片路径

    var oldRemarkPaths: ArrayList<String> = arrayListOf()//旧备注图片路径

    var oldRemarkPictures: ArrayList<String> = arrayListOf()//旋转后保存的旧备注图片路径

    var showOldRemarkPicture = true//是否显示旧备注图片

    /**
     * Float angles for title pictures, while degreeAnswer and degreeRemark hold Int angles that
     * are converted with toFloat before use.
     */
    var degree: ArrayList<Float> = arrayListOf()//记录旋转角度

    var screenOrientation = false//记录横竖屏

    var degreeAnswer: ArrayList<Int> = arrayListOf()//记录旋转角度

    var degreeRemark: ArrayList<Int> = arrayListOf()//记录旋转角度

    var answer: Spanned? = null

    var remark: Spanned? = null

    var title: Spanned? = null

    val maxWidth = 628.dp//最大图片宽度

    /**
     * Set by the success callback of problem() with the Problem2 that get returns.
     */
    val problem = MutableLiveData<Problem2>()

    /**
     * showLoading runs before the coroutine starts. Hiding it again is left to get and the
     * callbacks, since nothing here does it.
     */
    fun problem() {
        showLoading()
        viewModelScope.launch {
            get({ getWrongProblemRequest() }, { problem.value = it })
        }
    }

    var contentPicture = ""

    var contentWidth = ""

    var contentHeight = ""

    /**
     * Shares its name with the uploadContent function, which Kotlin allows for a property and a
     * function. uploadRemark posts true here when there are no remark pictures, which marks the
     * whole upload chain as finished.
     */
    val uploadContent = MutableLiveData<Boolean>()

    /**
     * index picks the picture to send. ContentUploadHandler gets the same index and this Model, so
     * it can act on the result for that picture.
     */
    fun uploadContent(index: Int = 0) {
        showLoading()
        viewModelScope.launch {
            get({ uploadContentPicture(index) }, { ContentUploadHandler(index, this@Model)(it) })
        }
    }

    var oldContentPicture = ""

    var oldContentWidth = ""

    var oldContentHeight = ""

    /**
     * Unlike uploadContent, this does not call showLoading itself.
     */
    internal fun uploadOldContent(index: Int = 0) {
        viewModelScope.launch {
            get({ OldContentUploadRequest(this@Model, index)() }, { OldContentUploadHandler(index, this@Model)(it) })
        }
    }

    var answerPicture = ""

    var answerWidth = ""

    var answerHeight = ""

    /**
     * With an empty answerPictures no request is sent, and control passes straight to uploadRemark
     * at index 0.
     */
    internal fun uploadAnswer(index: Int = 0) {
        //无答案图片时直接上传备注图片
        if (answerPictures.isEmpty()) {
            uploadRemark()
            return
        }
        viewModelScope.launch {
            get({ uploadAnswerPicture(index) }, { finishUploadAnswer(index, it) })
        }
    }

    var oldAnswerPicture = ""

    var oldAnswerWidth = ""

    var oldAnswerHeight = ""

    internal fun uploadOldAnswer(index: Int = 0) {
        viewModelScope.launch {
            get({ OldAnswerUploadRequest(this@Model, index)() }, { OldAnswerUploadHandler(index, this@Model)(it) })
        }
    }

    var remarkPicture = ""

    var remarkWidth = ""

    var remarkHeight = ""

    /**
     * With an empty remarkPictures no request is sent. Completion is reported at once by posting
     * true to uploadContent.
     */
    internal fun uploadRemark(index: Int = 0) {
        //无备注图片时上传完成
        if (remarkPictures.isEmpty()) {
            // Plain value assignment, so this needs the main thread. The uploadAnswer shortcut
            // also reaches this line.
            uploadContent.value = true
            return
        }
        viewModelScope.launch {
            get({ RemarkUploadRequest(this@Model, index)() }, { RemarkUploadHandler(index, this@Model)(it) })
        }
    }

    var oldRemarkPicture = ""

    var oldRemarkWidth = ""

    var oldRemarkHeight = ""

    internal fun uploadOldRemark(index: Int = 0) {
        viewModelScope.launch {
            get({ OldRemarkUploadRequest(this@Model, index)() }, { OldRemarkUploadHandler(index, this@Model)(it) })
        }
    }

    /**
     * Receives the index of the title picture whose rotated files have just been written.
     */
    val rotate = MutableLiveData<Int>()

    /**
     * Makes rotate jobs for title pictures run one at a time, so two turns never write the same
     * slot of titlePictures and oldTitlePictures at once.
     */
    private val titleRotateMutex = Mutex()

    var rotateLeftLaunch : Job? = null

    /**
     * Starts one repeating job that posts a -90 degree turn to the main thread every 300 ms for as
     * long as the job runs. While rotateLeftLaunch is non-null, further calls return without
     * starting another loop.
     */
    fun rotateLeft(index: Int) {
        if (rotateLeftLaunch != null) return
        rotateLeftLaunch = viewModelScope.launch(IO) {
            while (true) {
                // rotate touches showLoading, the degree list and LiveData, so it is sent to Main
                // rather than run on the IO loop.
                launch(Main) { rotate(index, -90F) }
                delay(300)
            }
        }
    }

    var rotateRightLaunch : Job? = null

    fun rotateRight(index: Int) {
        if (rotateRightLaunch != null) return
        rotateRightLaunch = viewModelScope.launch(IO) {
            while (true) {
                launch(Main) { rotate(index, 90F) }
                delay(300)
            }
        }
    }

    /**
     * Each call rotates the original file at titlePaths[index] by the total angle. Repeated turns
     * therefore never re-encode an image that was already rotated.
     */
    fun rotate(index: Int, value: Float) {
        showLoading()
        // The angle is updated on the calling thread before the IO work starts. The job reads
        // degree[index] only after it takes the lock.
        degree[index] += value
        // Kotlin's % keeps the sign of the dividend, so the angle stays between -359 and 359.
        // Example: 270 + 90 = 360 gives 0, and -90 - 90 = -180 stays -180.
        degree[index] = degree[index] % 360
        // On Android 10 and above, files go to the app's external Downloads directory. Older
        // versions use the external storage root. The !! throws if getExternalFilesDir returns
        // null.
        val appDir =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getApplication<MyApplication>().getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS
            )!!.path
            else Environment.getExternalStorageDirectory().path
        viewModelScope.launch(IO) { titleRotateMutex.withLock {

            val matrix = Matrix()
            // One matrix is used for both the new and the old image, so the two versions always
            // keep the same orientation.
            matrix.setRotate(degree[index])

            //新图-----------------------------------------------------------------
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // The name is built from System.nanoTime, so each turn writes a new file instead of
            // overwriting the last one.
            val sourcePath = appDir + File.separator + System.nanoTime() + ".jpg"

            val sourcePrev = BitmapFactory.decodeFile(titlePaths[index], options)
            // Marks the decoded JPEG as having alpha. Any transparent area that createBitmap
            // leaves around the turned image is then painted white by getWhite.
            sourcePrev.setHasAlpha(true)
            val sourceNew = Bitmap.createBitmap(
                sourcePrev,
                0,
                0,
                sourcePrev.width,
                sourcePrev.height,
                matrix,
                true
            )
            val whiteNew = getWhite(sourceNew)
            // With the last argument true, ImageUtils recycles whiteNew once it has been written.
            // JPEG stores no alpha, which is why the white fill comes first.
            ImageUtils.save(whiteNew, sourcePath, android.graphics.Bitmap.CompressFormat.JPEG, true)
            // Each turn replaces the stored path. Files from earlier turns are left on disk.
            titlePictures[index] = sourcePath
            //------------------------------------------------------------------

            //旧图-------------------------------------------------------------------------
            val atPath = appDir + File.separator + System.nanoTime() + ".jpg"
            val atPrev = BitmapFactory.decodeFile(oldTitlePaths[index], options)
            atPrev.setHasAlpha(true)
            val atNew = Bitmap.createBitmap(
                atPrev,
                0,
                0,
                atPrev.width,
                atPrev.height,
                matrix,
                true
            )
            val atWhite = getWhite(atNew)
            ImageUtils.save(atWhite, atPath, android.graphics.Bitmap.CompressFormat.JPEG, true)
            // Mirrors the new-image step with oldTitlePaths and oldTitlePictures, so index must be
            // valid in those lists as well.
            oldTitlePictures[index] = atPath
            //------------------------------------------------------------------------------

            launch(Main) { rotate.value = index }
        } }
    }

    var rotateAnswerLeftLaunch : Job? = null

    /**
     * Plays the same role for answer pictures as titleRotateMutex does for title pictures. It is
     * separate, so an answer turn never waits for a title turn.
     */
    private val answerRotateMutex = Mutex()

    /**
     * Works like rotateLeft, but calls rotateAnswer with -90 and passes listener on, so every 300
     * ms turn ends with a listener call.
     */
    fun rotateAnswerLeft(index: Int, listener: () -> Unit) {
        if (rotateAnswerLeftLaunch != null) return
        rotateAnswerLeftLaunch = viewModelScope.launch(IO) {
            while (true) {
                launch(Main) { rotateAnswer(index, -90, listener) }
                delay(300)
            }
        }
    }

    var rotateAnswerRightLaunch : Job? = null

    fun rotateAnswerRight(index: Int, listener: () -> Unit) {
        if (rotateAnswerRightLaunch != null) return
        rotateAnswerRightLaunch = viewModelScope.launch(IO) {
            while (true) {
                launch(Main) { rotateAnswer(index, 90, listener) }
                delay(300)
            }
        }
    }

    fun rotateAnswer(index: Int, value: Int, listener: () -> Unit) {
        // Returns before showLoading when no answer pictures exist. index is not checked against
        // the list size here.
        if (answerPictures.isEmpty()) return
        showLoading()
        // Same wrap rule as degree: 90 + 90 + 90 + 90 = 360 gives 0.
        degreeAnswer[index] += value
        degreeAnswer[index] = degreeAnswer[index] % 360
        val appDir =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getApplication<MyApplication>().getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS
            )!!.path
            else Environment.getExternalStorageDirectory().path
        // The work matches rotate, using answerPaths and oldAnswerPaths as sources. When it is
        // done, listener runs on Main instead of a LiveData update.
        viewModelScope.launch(IO) { answerRotateMutex.withLock {

            val matrix = Matrix()
            matrix.setRotate(degreeAnswer[index].toFloat())

            //新答案---------------------------------------------------------------
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val sourcePath = appDir + File.separator + System.nanoTime() + ".jpg"

            val sourcePrev = BitmapFactory.decodeFile(answerPaths[index], options)
            sourcePrev.setHasAlpha(true)
            val sourceNew = Bitmap.createBitmap(
                sourcePrev,
                0,
                0,
                sourcePrev.width,
                sourcePrev.height,
                matrix,
                true
            )
            val whiteNew = getWhite(sourceNew)
            ImageUtils.save(whiteNew, sourcePath, android.graphics.Bitmap.CompressFormat.JPEG, true)
            answerPictures[index] = sourcePath
            //------------------------------------------------------------------

            //旧答案------------------------------------------------------------
            val atPath = appDir + File.separator + System.nanoTime() + ".jpg"
            val atPrev = BitmapFactory.decodeFile(oldAnswerPaths[index], options)
            atPrev.setHasAlpha(true)
            val atNew = Bitmap.createBitmap(
                atPrev,
                0,
                0,
                atPrev.width,
                atPrev.height,
                matrix,
                true
            )
            val atWhite = getWhite(atNew)
            ImageUtils.save(atWhite, atPath, android.graphics.Bitmap.CompressFormat.JPEG, true)
            oldAnswerPictures[index] = atPath
            //------------------------------------------------------------------

            launch(Main) { listener() }
        } }
    }

    var rotateRemarkLeftLaunch : Job? = null

    private val remarkRotateMutex = Mutex()

    /**
     * Works like rotateAnswerLeft, but for remark pictures, feeding rotateRemark with -90 every
     * 300 ms.
     */
    fun rotateRemarkLeft(index: Int, listener: () -> Unit) {
        if (rotateRemarkLeftLaunch != null) return
        rotateRemarkLeftLaunch = viewModelScope.launch(IO) {
            while (true) {
                launch(Main) { rotateRemark(index, -90, listener) }
                delay(300)
            }
        }
    }

    var rotateRemarkRightLaunch : Job? = null

    fun rotateRemarkRight(index: Int, listener: () -> Unit) {
        if (rotateRemarkRightLaunch != null) return
        rotateRemarkRightLaunch = viewModelScope.launch(IO) {
            while (true) {
                launch(Main) { rotateRemark(index, 90, listener) }
                delay(300)
            }
        }
    }

    fun rotateRemark(index: Int, value: Int, listener: () -> Unit) {
        // As in rotateAnswer, an empty remarkPictures list returns early and no loading indicator
        // is shown.
        if (remarkPictures.isEmpty()) return
        showLoading()
        degreeRemark[index] += value
        degreeRemark[index] = degreeRemark[index] % 360
        val appDir =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) getApplication<MyApplication>().getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS
            )!!.path
            else Environment.getExternalStorageDirectory().path
        // Uses remarkPaths and oldRemarkPaths as sources and writes to remarkPictures and
        // oldRemarkPictures under remarkRotateMutex.
        viewModelScope.launch(IO) { remarkRotateMutex.withLock {

            val matrix = Matrix()
            matrix.setRotate(degreeRemark[index].toFloat())

            //新备注---------------------------------------------------------------
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val sourcePath = appDir + File.separator + System.nanoTime() + ".jpg"

            val sourcePrev = BitmapFactory.decodeFile(remarkPaths[index], options)
            sourcePrev.setHasAlpha(true)
            val sourceNew = Bitmap.createBitmap(
                sourcePrev,
                0,
                0,
                sourcePrev.width,
                sourcePrev.height,
                matrix,
                true
            )
            val whiteNew = getWhite(sourceNew)
            ImageUtils.save(whiteNew, sourcePath, android.graphics.Bitmap.CompressFormat.JPEG, true)
            remarkPictures[index] = sourcePath
            //------------------------------------------------------------------

            //旧备注------------------------------------------------------------
            val atPath = appDir + File.separator + System.nanoTime() + ".jpg"
            val atPrev = BitmapFactory.decodeFile(oldRemarkPaths[index], options)
            atPrev.setHasAlpha(true)
            val atNew = Bitmap.createBitmap(
                atPrev,
                0,
                0,
                atPrev.width,
                atPrev.height,
                matrix,
                true
            )
            val atWhite = getWhite(atNew)
            ImageUtils.save(atWhite, atPath, android.graphics.Bitmap.CompressFormat.JPEG, true)
            oldRemarkPictures[index] = atPath
            //------------------------------------------------------------------

            launch(Main) { listener() }
        } }
    }

    //透明区域填充白底
    private fun getWhite(newBitmap: Bitmap): Bitmap {
        // Output has the same size as the input, in ARGB_8888, so it can hold the alpha that the
        // compositing steps rely on.
        val createBitmap = Bitmap.createBitmap(
            newBitmap.width,
            newBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(createBitmap)

        val paint = Paint()

        val oldRect = Rect(0, 0, newBitmap.width, newBitmap.height)

        val rectF = RectF(oldRect)

        paint.isAntiAlias = true

        // The first draw uses the Paint's default color. It makes the whole canvas opaque, so the
        // next SRC_IN draw copies the bitmap unchanged.
        canvas.drawRect(rectF, paint)

        // SRC_IN keeps source pixels only where the destination has alpha. Since the canvas is now
        // fully opaque, each pixel of newBitmap comes through, transparent ones included.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        canvas.drawBitmap(newBitmap, oldRect, rectF, paint)

        paint.color = Color.WHITE

        // With an opaque white source, DST_ATOP gives full alpha and keeps the existing color
        // where it was opaque. Where it was transparent, white shows through.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)

        canvas.drawRect(rectF, paint)

        // The input bitmap is left untouched. Callers pass only the returned bitmap on to be
        // saved.
        return createBitmap
    }

    val deletePaper = MutableLiveData<Boolean>()

    /**
     * On success, markPaperDeleted handles the result. deletePaper itself is set only on error,
     * and then to false.
     */
    fun deletePaper() {
        showLoading()
        viewModelScope.launch {
            update({ deletePaperRequest() }, { markPaperDeleted() }, error = { deletePaper.value = false })
        }
    }

}
