/*
 * Lets the user paint white brush strokes over a picture and a binarized copy of it, then saves
 * both with the strokes burned in. onCreate copies the intent extras into the model and starts
 * loadOpenCV, which decodes the colour and binary files on IO and then builds two stacked doodle
 * views on the main thread. The threshold functions rebuild binaryDoodleBitmap from the colour
 * bitmap with OpenCV and reset min, max, range and current, which onSeekStopped later uses to
 * re-threshold binaryMat. Pressing sure calls save() on one view; onSaved then copies both views'
 * bitmaps, draws the strokes onto each, writes two JPEGs and finishes with their paths.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.exifinterface.media.ExifInterface
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleParams
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodleSelectableItem
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.DoodleOnTouchGestureListenerI
import com.welvalor.qxb.container.RubberActivityContainer
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.model.RubberActivityModel
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.view.MyDoodleViewI
import com.welvalor.qxb.view.SeekBarView
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Serves as the doodle listener for both views, the seek listener for the threshold slider and the
 * selection listener for both gesture listeners.
 */
class RubberActivity : BaseActivity(), SeekBarView.OnSeekChangeListener, IDoodleListener,
    DoodleOnTouchGestureListenerI.ISelectionListener {
    internal val rubberContainer by lazy { RubberActivityContainer(this) }

    private val model by viewModels<RubberActivityModel>()
    private val auto by lazy { intent.getBooleanExtra("auto", false) }
    private val importMode by lazy { intent.getBooleanExtra("import", false) }
    internal val multiple by lazy { intent.getBooleanExtra("multiple", false) }
    private val multipleIndex by lazy { intent.getIntExtra("multipleIndex", 0) }
    private val multipleCount by lazy { intent.getIntExtra("multipleCount", 0) }
    /**
     * Returns null when the multiple extra is set, otherwise the lazily built container.
     */
    override fun getContainer(): View? = if (multiple) null else rubberContainer

    override fun getStatusBarView() = rubberContainer.statusBar

    override fun getBaseModel(): CoreModel = model

    override fun getStatusBarDarkFont() = false

    /**
     * Missing string extras become "" and a missing angle becomes 0. Loading is shown before
     * loadOpenCV, which runs in the background.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.parentPath = intent.getStringExtra("parentPath") ?: ""
        model.colorPath = intent.getStringExtra("colorPath") ?: ""
        model.binaryPath = intent.getStringExtra("binaryPath") ?: ""
        model.screen = intent.getBooleanExtra("screen", false)
        model.sign = intent.getStringExtra("sign") ?: ""
        model.rotatePictureDegrees = intent.getFloatExtra("angle", 0F)
        rubberContainer.back.setOnClickListener {
            onBackPressed()
        }
        rubberContainer.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, 5)
        }
        // save() hands onSaved the strokes, which writes the pictures and returns them
        rubberContainer.sure.setOnClickListener {
            showLoading()
            if (colorMode) sourceDoodle.save() else binaryDoodle.save()
        }
        rubberContainer.adjustContent.red.setOnClickListener {
            // The selection flag is toggled on the main thread before the threshold work is
            // launched on IO.
            it.isSelected = !it.isSelected
            showLoading()
            GlobalScope.launch(IO) { loadOpenCvThreshold(this@RubberActivity) }
        }
        rubberContainer.adjustContent.blue.setOnClickListener {
            it.isSelected = !it.isSelected
            showLoading()
            GlobalScope.launch(IO) { loadOpenCvThreshold2(this@RubberActivity) }
        }
        rubberContainer.adjustContent.process.setOnSeekChangeListener(this)
        showLoading()
        loadOpenCV()
    }

    /**
     * Chooses which doodle the sure button saves: the colour one while true, the binary one
     * otherwise.
     */
    var colorMode = true
    /**
     * Decodes both files on IO. createBitmap with an identity matrix and filtering on gives a new
     * bitmap the same size as the decoded one. If decodeFile returns null, the lateinit field is
     * left unassigned, and the init functions then throw UninitializedPropertyAccessException.
     */
    private fun loadOpenCV() {
        GlobalScope.launch(IO) {
            val matrix = Matrix()
            val degree = readPictureDegree(model.colorPath)
            Log.w("appdev", "loadOpenCV: degree $degree")
            Log.e("appdev", "loadOpenCV: rotate ${degree + 0F}")
            BitmapFactory.decodeFile(model.colorPath)?.also {
                sourceDoodleBitmap = Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
            }
            BitmapFactory.decodeFile(model.binaryPath)?.also {
                binaryDoodleBitmap = Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    matrix,
                    true
                )
            }
            // Views are built on the main thread only after both bitmaps have been assigned on IO,
            // because each init function reads its bitmap field.
            launch(Main) {
                initSourceDoodleView()
                initBinaryDoodleView()
                // Both views fill the frame, stacked; the eraser works on the source view
                rubberContainer.content.addView(sourceDoodleView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                rubberContainer.content.addView(binaryDoodleView.apply { visibility = View.INVISIBLE }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                // This nested launch runs on IO in the same scope, after both views have been
                // added.
                launch(IO) { loadOpenCvDelayed(this@RubberActivity) }
            }
        }
    }

    /**
     * Set to true whenever the slider is released.
     */
    var isUpdate = false
    internal lateinit var sourceDoodleParams: DoodleParams
    internal lateinit var sourceDoodleView: MyDoodleViewI
    private lateinit var sourceDoodleBitmap: Bitmap
    internal lateinit var sourceDoodle: IDoodle
    private lateinit var sourceGestureListener: DoodleOnTouchGestureListenerI
    private lateinit var sourceDetector: DoodleTouchDetector
    /**
     * Requires sourceDoodleBitmap to be assigned. The brush starts at 32dp in bitmap units, and
     * the wrapper then rescales it with zoom. The gesture listener is built on this view, and its
     * detector replaces the view's default touch handling.
     */
    fun initSourceDoodleView() {
        sourceDoodleView = DoodleViewWrapper(this, sourceDoodleBitmap, false, this)
        sourceDoodle = sourceDoodleView
        sourceDoodleParams = DoodleParams().apply {
            mPaintPixelSize = 32F.dp
        }
        sourceGestureListener = DoodleOnTouchGestureListenerI(
            sourceDoodleView,
            this
        )
        sourceDetector = DoodleTouchDetector(mActivity, sourceGestureListener)
        sourceDoodle.apply {
            setColor(DoodleColor(Color.WHITE))
            size = sourceDoodleParams.mPaintPixelSize
            pen = DoodlePen.BRUSH // 画笔
            shape = DoodleShape.HAND_WRITE // 形状
        }
        sourceDoodleView.setDefaultTouchDetector(sourceDetector)
    }

    internal lateinit var binaryDoodleView: MyDoodleViewI
    internal lateinit var binaryDoodle: IDoodle
    private lateinit var binaryDoodleBitmap: Bitmap
    internal lateinit var binaryDoodleParams: DoodleParams
    /**
     * Same setup as the source view, but the pen colour is a fixed ARGB value instead of white.
     */
    fun initBinaryDoodleView() {
        binaryDoodleView = DoodleViewWrapper(this, binaryDoodleBitmap, false, this)
        binaryDoodle = binaryDoodleView
        binaryDoodleParams = DoodleParams().apply {
            mPaintPixelSize = 32F.dp
        }
        binaryGestureListener = DoodleOnTouchGestureListenerI(binaryDoodleView, this)
        binaryDetector = DoodleTouchDetector(mActivity, binaryGestureListener)
        binaryDoodle.apply {
            setColor(DoodleColor(-0x7fd6932a))
            size = binaryDoodleParams.mPaintPixelSize
            pen = DoodlePen.BRUSH // 画笔
            shape = DoodleShape.HAND_WRITE // 形状
        }
        binaryDoodleView.setDefaultTouchDetector(binaryDetector)
    }

    /**
     * Sets the slider bounds to 117..175, so range and current both start at 58. binaryMat keeps
     * the plain grayscale image for later slider thresholds. The adaptive Gaussian result, taken
     * over 25×25 neighbourhoods with 15 subtracted from the weighted mean, is written into
     * binaryDoodleBitmap in place.
     */
    fun threshold() {
        max = 175.0
        min = 117.0
        range = max - min
        current = range
        val mat = Mat()
        binaryMat = Mat()
        val gray = Mat()
        Utils.bitmapToMat(sourceDoodleBitmap, mat)
        Imgproc.cvtColor(mat, binaryMat, Imgproc.COLOR_RGB2GRAY) //转换为单通道
        Imgproc.adaptiveThreshold(
            binaryMat,
            gray,
            255.0,
            Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
            Imgproc.THRESH_BINARY,
            25,
            15.0
        )
        Utils.matToBitmap(gray, binaryDoodleBitmap)
    }

    /**
     * Utils.bitmapToMat yields RGBA, so channels[0] is red. The starting cutoff is min + current =
     * 28 + 30 = 58. The raw channel is written to the bitmap first, then overwritten by the
     * thresholded result.
     */
    fun thresholdRed() {
        max = 58.0
        min = 28.0
        range = max - min
        current = range
        val mat = Mat()
        binaryMat = Mat()
        val channels: MutableList<Mat> = ArrayList()
        Utils.bitmapToMat(sourceDoodleBitmap, mat)
        Core.split(mat, channels)
        binaryMat = channels[0]
        Utils.matToBitmap(binaryMat, binaryDoodleBitmap)
        val gray = Mat()
        Imgproc.threshold(binaryMat, gray, min + current, 255.0, Imgproc.THRESH_BINARY)
        Utils.matToBitmap(gray, binaryDoodleBitmap)
    }

    /**
     * Same as thresholdRed, but on channels[2], the blue channel of the RGBA mat, with the same
     * starting cutoff of 58.
     */
    fun thresholdBlue() {
        max = 58.0
        min = 28.0
        range = max - min
        current = range
        val mat = Mat()
        binaryMat = Mat()
        val channels: MutableList<Mat> = ArrayList()
        Utils.bitmapToMat(sourceDoodleBitmap, mat)
        Core.split(mat, channels)
        binaryMat = channels[2]
        Utils.matToBitmap(binaryMat, binaryDoodleBitmap)
        val gray = Mat()
        Imgproc.threshold(binaryMat, gray, min + current, 255.0, Imgproc.THRESH_BINARY)
        Utils.matToBitmap(gray, binaryDoodleBitmap)
    }

    /**
     * Zeroing green leaves gray ≈ 0.299·R + 0.114·B. For example, R=60 and B=30 give about 21,
     * which is below the starting cutoff of 15 + 9 = 24, so that pixel becomes 0.
     */
    fun thresholdRedBlue() {
        max = 24.0
        min = 15.0
        range = max - min
        current = range
        val mat = Mat()
        binaryMat = Mat()
        val channels: MutableList<Mat> = ArrayList()
        Utils.bitmapToMat(sourceDoodleBitmap, mat)
        Core.split(mat, channels)
        // The replacement channel must match the source's rows, columns and 8-bit single-channel
        // type for Core.merge to accept it.
        val zero = Mat.zeros(mat.rows(), mat.cols(), CvType.CV_8UC1)
        channels[1] = zero
        val dst = Mat()
        Core.merge(channels, dst)
        Imgproc.cvtColor(dst, binaryMat, Imgproc.COLOR_RGB2GRAY)
        val gray = Mat()
        Imgproc.threshold(binaryMat, gray, min + current, 255.0, Imgproc.THRESH_BINARY)
        Utils.matToBitmap(gray, binaryDoodleBitmap)
    }

    override fun onReady(doodle: IDoodle?) {}
    /**
     * doodleBitmap carries only the strokes. Mutable copies of both views' bitmaps are taken so
     * the originals stay as they are. The strokes are drawn at the origin with no paint onto each
     * copy, which relies on all bitmaps sharing one coordinate space.
     */
    override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap, callback: Runnable?) {
        GlobalScope.launch(IO) {
            val binaryBitmap = binaryDoodleView.mBitmap.copy(
                binaryDoodleView.mBitmap.config,
                true
            )
            val colorBitmap = sourceDoodleView.mBitmap.copy(
                sourceDoodleView.mBitmap.config,
                true
            )
            Canvas(binaryBitmap).drawBitmap(
                doodleBitmap,
                0F,
                0F,
                null
            )
            Canvas(colorBitmap).drawBitmap(
                doodleBitmap,
                0F,
                0F,
                null
            )
            // A path is requested separately for each file. ImageUtils.save with true recycles
            // each bitmap after writing it.
            val colorPath: String = PathUtils2.getPicturesPath()
            ImageUtils.save(colorBitmap, colorPath, Bitmap.CompressFormat.JPEG, true)
            val binaryPath: String = PathUtils2.getPicturesPath()
            ImageUtils.save(binaryBitmap, binaryPath, Bitmap.CompressFormat.JPEG, true)
            // The model paths are updated on the main thread only after both files are written,
            // then handed back to the caller.
            launch(Main) {
                model.binaryPath = binaryPath
                model.colorPath = colorPath
                finishWithPaths(model.binaryPath, model.colorPath)
            }
        }
    }

    override fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float) {}

    override fun onSelectedItem(
        doodle: IDoodle?,
        selectableItem: IDoodleSelectableItem?,
        selected: Boolean
    ) {
    }

    override fun onSeekChanged(value: Float, step: Float) {
    }

    /**
     * The slider value is used as the offset above min, and step is ignored. The vibration and
     * loading indicator give feedback before the background work starts.
     */
    override fun onSeekStopped(value: Float, step: Float) {
        isUpdate = true
        vibrator()
        showLoading()
        GlobalScope.launch(IO) {
            // Uses the reflective isInitialized check, because reading an unset lateinit Mat would
            // throw.
            if (!::binaryMat.isInitialized) threshold()
            current = value.toDouble()
            val gray = Mat()
            // Pixels brighter than min + current become 255 and the rest 0. binaryMat is set by
            // the last threshold function, or by threshold() just above when none has run yet.
            // With the red preset (min 28) and a slider value of 10, the cutoff is 38.
            Imgproc.threshold(binaryMat, gray, min + current, 255.0, Imgproc.THRESH_BINARY)
            Utils.matToBitmap(gray, binaryDoodleBitmap)
            launch(Main) {
                // The view is rebuilt on the main thread from the bitmap that was just rewritten
                // in place, and the loading shown above is hidden.
                refreshBinaryViewAfterSeek()
            }
        }
    }

    /**
     * Keeps the on-screen brush width constant while zooming. At density 3, 32dp is 96px, so at
     * scale 2 the size becomes 48 bitmap pixels. The branch checks sourceDoodleView's visibility,
     * whichever wrapper is being scaled.
     */
    private inner class DoodleViewWrapper(
        context: Context,
        bitmap: Bitmap,
        optimizeDrawing: Boolean,
        listener: IDoodleListener
    ) : MyDoodleViewI(context, bitmap, optimizeDrawing, listener) {
        override fun setDoodleScale(scale: Float, pivotX: Float, pivotY: Float) {
            super.setDoodleScale(scale, pivotX, pivotY)
            if (sourceDoodleView.visibility == View.VISIBLE)
                sourceDoodle.size = sourceDoodleParams.mPaintPixelSize / scale
            else
                binaryDoodle.size = binaryDoodleParams.mPaintPixelSize / scale
        }

        /**
         * Each added stroke tints the undo button white and marks it selected.
         */
        override fun addItem(item: IDoodleItem?) {
            super.addItem(item)
            rubberContainer.undo.setColorFilter(Color.WHITE)
            rubberContainer.undo.isSelected = true
        }
    }

    /**
     * current is the offset above min used by every threshold call. The threshold functions reset
     * min, max and range, and onSeekStopped replaces current with the slider value.
     */
    internal var current = 0.0
    private var max = 0.0
    private var min = 0.0
    internal var range = 0.0
    /**
     * Holds the single-channel image that slider thresholds are applied to. The last threshold
     * function to run replaces it.
     */
    private lateinit var binaryMat: Mat
    private lateinit var binaryDetector: DoodleTouchDetector
    private lateinit var binaryGestureListener: DoodleOnTouchGestureListenerI
    /**
     * Maps EXIF orientation to degrees. Flipped or transposed orientations and any other value
     * give 0. Any exception while reading, such as a missing or unreadable file, also gives 0.
     */
    private fun readPictureDegree(path: String): Int {
        return try {
            val orientation = ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }
}
