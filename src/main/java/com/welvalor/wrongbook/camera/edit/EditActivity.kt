/*
 * Loads a captured photo and its binary version, lets the user draw on both and retune the
 * black-and-white cutoff, then saves the result and hands it on. loadOpenCV decodes both images on
 * an IO coroutine and rotates them by the photo's EXIF orientation. On the main thread it rebuilds
 * the binary image with threshold() and creates one DoodleView per bitmap. The threshold functions
 * and onSeekStopped share binaryMat, min and current, so a seek only re-cuts the grey Mat that the
 * last threshold call left behind. onSaved merges the doodle layer into both images, writes them
 * back to their input paths and calls model.recognize, whose result the observer set up in
 * onCreate turns into navigation.
 */
package com.welvalor.wrongbook.camera.edit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.isVisible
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
import com.welvalor.wrongbook.camera.edit.doodle.listener.DoodleOnTouchGestureListener
import com.welvalor.wrongbook.camera.edit.doodle.view.DoodleView
import com.welvalor.wrongbook.camera.edit.view.SeekBarView
import com.welvalor.wrongbook.camera.title.TitleDetailActivity
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.model.setSupplementPath
import com.evrorel.display.extension.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class EditActivity : Activity(), SeekBarView.OnSeekChangeListener, IDoodleListener,
    DoodleOnTouchGestureListener.ISelectionListener {

    override val container: View get() = containerLayout

    override val baseModel: Model get() = model

    private val containerLayout by lazy { Container(this) }

    private val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.colorPath = intent.getStringExtra("colorPath").orEmpty()
        model.binaryPath = intent.getStringExtra("binaryPath").orEmpty()
        model.screen = intent.getBooleanExtra("screen", false)
        model.sign = intent.getStringExtra("sign").orEmpty()
        model.rotatePictureDegrees = intent.getFloatExtra("angle", 0f)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        containerLayout.help.setOnClickListener {
            HelpDialog.show(
                supportFragmentManager,
                com.welvalor.wrongbook.core.R.raw.video_problem_camera
            )
        }
        // Fires once recognize publishes a result. With no sign, the edited question is put at the
        // front of the problem lists, using an empty answer and the first existing secId (or ""
        // when there is none), and the title screen opens. With a sign, both paths are stored
        // comma-joined as a supplement. Either way this screen closes.
        model.recognize.observe(this) {
            if (model.sign.isEmpty()) {
                val secId = if (model.secId.isNotEmpty()) model.secId[0] else ""
                model.problems.add(0, model.title)
                model.answers.add(0, "")
                model.secId.add(0, secId)
                startActivity(
                    Intent(this, TitleDetailActivity::class.java)
                        .putExtra("sourcePath", model.colorPath)
                        .putExtra("path", model.binaryPath)
                        .putExtra("title", model.title)
                        .putExtra("answer", model.answer)
                        .putExtra("problems", model.problems)
                        .putExtra("answers", model.answers)
                        .putExtra("secId", model.secId)
                        .putExtra("screen", model.screen)
                )
            } else {
                setSupplementPath("${model.colorPath},${model.binaryPath}")
            }
            finish()
        }
        // The loading state stays on screen while loadOpenCV decodes the images in the background.
        showLoading()
        loadOpenCV()
    }

    override fun getStatusBarView(): View = containerLayout.statusBar

    override fun getStatusBarDarkFont(): Boolean = false

    /**
     * Single-channel grey image left by the most recent threshold function, which onSeekStopped
     * re-thresholds with a new cutoff.
     */
    private lateinit var binaryMat: Mat

    private var min = 0.0

    private var max = 0.0

    /**
     * Equals max - min. current starts at this value, so the first cutoff min + current lands on
     * max.
     */
    internal var range = 0.0

    /**
     * Offset added to min to get the fixed cutoff. onSeekStopped replaces it with the seek bar
     * value.
     */
    internal var current = 0.0

    internal lateinit var sourceDoodle: IDoodle

    internal lateinit var binaryDoodle: IDoodle

    internal lateinit var sourceDoodleParams: DoodleParams

    internal lateinit var binaryDoodleParams: DoodleParams

    private lateinit var sourceGestureListener: DoodleOnTouchGestureListener

    private lateinit var binaryGestureListener: DoodleOnTouchGestureListener

    private lateinit var sourceDetector: DoodleTouchDetector

    private lateinit var binaryDetector: DoodleTouchDetector

    private lateinit var sourceDoodleBitmap: Bitmap

    private lateinit var binaryDoodleBitmap: Bitmap

    private fun loadOpenCV() {
        // Decoding and rotating run on an IO coroutine. Only the view setup goes back to the main
        // thread, because it creates views.
        GlobalScope.launch(Dispatchers.IO) {
            val matrix = Matrix().apply {
                // Only the colour photo's EXIF is read, and the same rotation is applied to both
                // images, so the binary image is turned to match the photo.
                val degree = readPictureDegree(model.colorPath)
                postRotate(degree.toFloat())
                Log.w("appdev", "loadOpenCV: degree $degree")
                Log.e("appdev", "loadOpenCV: rotate ${degree + 0f}")
            }
            BitmapFactory.decodeFile(model.colorPath)
                ?.let {
                    // createBitmap with the rotation matrix gives a new, upright bitmap. If
                    // decodeFile returns null, the field is left unassigned.
                    sourceDoodleBitmap =
                        Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                }
            BitmapFactory.decodeFile(model.binaryPath)
                ?.let {
                    binaryDoodleBitmap =
                        Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                }
            launch(Dispatchers.Main) {
                // threshold() must run before the views are built, because it overwrites
                // binaryDoodleBitmap and the binary view is created from that bitmap.
                threshold()
                initSourceDoodleView()
                initBinaryDoodleView()
            }
        }
    }

    internal lateinit var sourceDoodleView: DoodleView

    /**
     * Wraps the colour bitmap in a DoodleViewWrapper and stores it as both the view and the
     * IDoodle. It then sets up touch handling through DoodleOnTouchGestureListener and
     * DoodleTouchDetector, and starts the brush at a size of 32dp.
     */
    internal fun initSourceDoodleView() {
        sourceDoodleView = DoodleViewWrapper(this, sourceDoodleBitmap, false, this).apply {
            sourceDoodle = this
        }
        sourceDoodleParams = DoodleParams().apply {
            mPaintPixelSize = 32f.dp
        }
        sourceGestureListener = DoodleOnTouchGestureListener(sourceDoodleView, this)
        sourceDetector = DoodleTouchDetector(this, sourceGestureListener)
        sourceDoodle.run {
            color = DoodleColor(-0x1)
            size = sourceDoodleParams.mPaintPixelSize
            pen = DoodlePen.BRUSH
            shape = DoodleShape.HAND_WRITE
        }
        sourceDoodleView.setDefaultTouchDetector(sourceDetector)
    }

    internal lateinit var binaryDoodleView: DoodleView

    /**
     * Same setup as initSourceDoodleView, but for the binary bitmap and with its own brush colour.
     */
    internal fun initBinaryDoodleView() {
        binaryDoodleView = DoodleViewWrapper(this, binaryDoodleBitmap, false, this).apply {
            binaryDoodle = this
        }
        binaryDoodleParams = DoodleParams().apply {
            mPaintPixelSize = 32f.dp
        }
        binaryGestureListener = DoodleOnTouchGestureListener(binaryDoodleView, this)
        binaryDetector = DoodleTouchDetector(this, binaryGestureListener)
        binaryDoodle.run {
            color = DoodleColor(-0x7fd6932a)
            size = binaryDoodleParams.mPaintPixelSize
            pen = DoodlePen.BRUSH
            shape = DoodleShape.HAND_WRITE
        }
        binaryDoodleView.setDefaultTouchDetector(binaryDetector)
    }

    /**
     * DoodleView subclass that also adjusts brush size when zooming and updates the undo button
     * whenever an item is added.
     */
    private inner class DoodleViewWrapper(
        context: Context,
        bitmap: Bitmap,
        optimizeDrawing: Boolean,
        listener: IDoodleListener?
    ) : DoodleView(context, bitmap, optimizeDrawing, listener) {
        /**
         * Divides the base brush size by the zoom so strokes keep the same width on screen. For
         * example, 32dp at scale 2 becomes 16 bitmap units. The doodle that is resized depends on
         * whether the source view is visible, not on which wrapper is being zoomed.
         */
        override fun setDoodleScale(scale: Float, pivotX: Float, pivotY: Float) {
            super.setDoodleScale(scale, pivotX, pivotY)
            if (sourceDoodleView.isVisible) {
                sourceDoodle.size = sourceDoodleParams.mPaintPixelSize / scale
            } else {
                binaryDoodle.size = binaryDoodleParams.mPaintPixelSize / scale
            }
        }

        /**
         * Each added stroke switches the undo button to its selected look.
         */
        override fun addItem(item: IDoodleItem?) {
            super.addItem(item)
            containerLayout.undo.setColorFilter(-0x1)
            containerLayout.undo.isSelected = true
        }
    }

    internal var colorMode = true

    /**
     * Builds the binary image from channel 0 of the source. bitmapToMat produces RGBA, so channel
     * 0 is red. The first matToBitmap writes the raw channel, and the thresholded result then
     * replaces it. With min 28 and current 30, the cutoff is 58.
     */
    internal fun thresholdRed() {
        min = 28.0
        max = 58.0
        range = max - min
        current = range
        val src = Mat()
        binaryMat = Mat()
        val channels = ArrayList<Mat>()
        Utils.bitmapToMat(sourceDoodleBitmap, src)
        Core.split(src, channels)
        binaryMat = channels[0]
        Utils.matToBitmap(binaryMat, binaryDoodleBitmap)
        val dst = Mat()
        Imgproc.threshold(binaryMat, dst, min + current, 255.0, Imgproc.THRESH_BINARY)
        Utils.matToBitmap(dst, binaryDoodleBitmap)
    }

    /**
     * Same as thresholdRed, but takes channel 2, which is blue in RGBA order.
     */
    internal fun thresholdBlue() {
        min = 28.0
        max = 58.0
        range = max - min
        current = range
        val src = Mat()
        binaryMat = Mat()
        val channels = ArrayList<Mat>()
        Utils.bitmapToMat(sourceDoodleBitmap, src)
        Core.split(src, channels)
        binaryMat = channels[2]
        Utils.matToBitmap(binaryMat, binaryDoodleBitmap)
        val dst = Mat()
        Imgproc.threshold(binaryMat, dst, min + current, 255.0, Imgproc.THRESH_BINARY)
        Utils.matToBitmap(dst, binaryDoodleBitmap)
    }

    /**
     * Zeroes the green channel and merges the channels back together. The result is converted to
     * grey, so only red and blue add to brightness. The cutoff starts at 15 + 9 = 24.
     */
    internal fun thresholdRedBlue() {
        min = 15.0
        max = 24.0
        range = max - min // 9
        current = range
        val src = Mat()
        binaryMat = Mat()
        val channels = ArrayList<Mat>()
        Utils.bitmapToMat(sourceDoodleBitmap, src)
        Core.split(src, channels)
        channels[1] = Mat.zeros(src.rows(), src.cols(), CvType.CV_8UC1)
        val dst1 = Mat()
        Core.merge(channels, dst1)
        Imgproc.cvtColor(dst1, binaryMat, Imgproc.COLOR_RGB2GRAY)
        val dst2 = Mat()
        Imgproc.threshold(binaryMat, dst2, min + current, 255.0, Imgproc.THRESH_BINARY)
        Utils.matToBitmap(dst2, binaryDoodleBitmap)
    }

    /**
     * Default binarisation. The grey image is kept in binaryMat for later seeks, but what is shown
     * comes from a Gaussian adaptive threshold. That threshold uses a 25-pixel block and subtracts
     * 15, so each pixel is compared with its local neighbourhood rather than with min + current.
     */
    internal fun threshold() {
        min = 117.0
        max = 175.0
        range = max - min
        current = range
        val src = Mat()
        binaryMat = Mat()
        Utils.bitmapToMat(sourceDoodleBitmap, src)
        val dst1 = Mat()
        Imgproc.cvtColor(src, binaryMat, Imgproc.COLOR_RGB2GRAY)
        Imgproc.adaptiveThreshold(
            binaryMat,
            dst1,
            255.0,
            Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
            Imgproc.THRESH_BINARY,
            25,
            15.0
        )
        Utils.matToBitmap(dst1, binaryDoodleBitmap)
    }

    override fun onSeekChanged(value: Float, step: Float) {
    }

    /**
     * Re-cuts binaryMat with a fixed threshold at min + value. For example, after threshold(), a
     * value of 30 gives 117 + 30 = 147: grey values above 147 become 255 and the rest become 0.
     * The result is written straight into binaryDoodleBitmap, and the doodle is then refreshed on
     * the main thread.
     */
    override fun onSeekStopped(value: Float, step: Float) {
        isUpdate = true
        vibrator()
        showLoading()
        GlobalScope.launch(Dispatchers.IO) {
            current = value.toDouble()
            val dst = Mat()
            Imgproc.threshold(binaryMat, dst, min + current, 255.0, Imgproc.THRESH_BINARY)
            val bitmap = binaryDoodleBitmap
            Utils.matToBitmap(dst, bitmap)
            launch(Dispatchers.Main) {
                binaryDoodle.refresh()
            }
        }
    }

    /**
     * Set to true once the user has moved the threshold seek bar.
     */
    var isUpdate = false

    /**
     * Runs on an IO coroutine. Mutable copies of both views' base bitmaps each get the doodle
     * layer drawn at the origin. The copies are then saved as JPEG over the original paths, and
     * the colour version is passed to recognition.
     */
    override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap, callback: Runnable?) {
        GlobalScope.launch(Dispatchers.IO) {
            val st = System.currentTimeMillis()
            Log.i("appdev", "onSaved: ST $st")
            val toSaveBitmap =
                binaryDoodleView.mBitmap.copy(binaryDoodleView.mBitmap.config, true)
            val toResultBitmap = sourceDoodleView.mBitmap.copy(
                sourceDoodleView.mBitmap.config,
                true
            )
            Canvas(toSaveBitmap).apply {
                this.drawBitmap(
                    doodleBitmap,
                    0.0f,
                    0.0f,
                    null
                )
            }
            Canvas(toResultBitmap).apply {
                this.drawBitmap(
                    doodleBitmap,
                    0.0f,
                    0.0f,
                    null
                )
            }
            // A separate copy is taken because ImageUtils.save is called with recycle set to true,
            // which frees toResultBitmap after it is written.
            val toTitleBitmap = toResultBitmap.copy(toResultBitmap.config, true)
            ImageUtils.save(
                toSaveBitmap,
                model.binaryPath,
                Bitmap.CompressFormat.JPEG,
                true
            )
            ImageUtils.save(
                toResultBitmap,
                model.colorPath,
                Bitmap.CompressFormat.JPEG,
                true
            )
            // Triggers the recognize observer registered in onCreate, which then navigates or
            // stores the supplement path and finishes this screen.
            model.recognize(toTitleBitmap)
            val et = System.currentTimeMillis()
            Log.i("appdev", "onSaved: ET $et")
            Log.i("appdev", "onSaved: SUM ${(et - st) / 1000.0f}")
        }
    }

    override fun onReady(doodle: IDoodle?) {
    }

    /**
     * Converts the EXIF orientation into clockwise degrees. It returns 0 for normal orientation,
     * for flipped or transposed values, and when the file cannot be read, because the exception is
     * caught and ignored.
     */
    private fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: Exception) {
        }
        return degree
    }

    override fun onSelectedItem(
        doodle: IDoodle?,
        selectableItem: IDoodleSelectableItem?,
        selected: Boolean
    ) {

    }

    override fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float) {

    }
}
