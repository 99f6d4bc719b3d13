/*
 * Lets the user paint over a rotated photo and over a black-and-white version of it, then sends
 * the result on for recognition. onCreate reads paths and flags from the intent, observes the
 * model's recognition result and calls loadOpenCV. loadOpenCV decodes and rotates both images off
 * the main thread, then builds two stacked doodle views and wires the undo, redo, eraser, brush
 * and confirm buttons on the main thread. Undo and redo use isSelected as their enabled flag and
 * follow the visible doodle's history. Confirming saves the active doodle, which leads to onSaved
 * writing both images back to their files and passing the color image to the model.
 */
package com.welvalor.qxb.activity

import android.content.Context
import android.content.Intent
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
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleParams
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodleSelectableItem
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.DoodleOnTouchGestureListenerI
import com.welvalor.qxb.common.DoodleOnTouchGestureListenerI.ISelectionListener
import com.welvalor.qxb.databinding.ActivityEditBinding
import com.welvalor.qxb.mmkv.setSupplementPath
import com.welvalor.qxb.model.EditActivityModel
import com.welvalor.qxb.view.MyDoodleViewI
import com.welvalor.qxb.view.SeekBarView
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

/**
 * Of the listener callbacks, only onSaved and onSeekStopped do any work; the others have empty
 * bodies.
 */
class EditActivity : BaseActivity2<ActivityEditBinding>(), SeekBarView.OnSeekChangeListener, IDoodleListener,
    ISelectionListener {
    override fun getStatusBarDarkFont() = true

    private val model by viewModels<EditActivityModel>()
    override fun getBaseModel(): CoreModel = model
    /**
     * Index 0 tints a toolbar icon as inactive and index 1 as active. Undo and redo pair each tint
     * with isSelected, while rectangular changes only its tint.
     */
    val colorSelector = arrayOf(0xFFDDDDDD.toInt(), 0xFF0042FF.toInt())
    /**
     * These flags are read from the intent on first use and passed unchanged to
     * TitleDetailActivity. multiple also makes loadOpenCV confirm automatically once loading ends.
     */
    private val auto by lazy { intent.getBooleanExtra("auto", false) }
    private val `import` by lazy { intent.getBooleanExtra("import", false) }
    val multiple by lazy { intent.getBooleanExtra("multiple", false) }
    private val multipleIndex by lazy { intent.getIntExtra("multipleIndex", 0) }
    private val multipleCount by lazy { intent.getIntExtra("multipleCount", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing string extra becomes an empty string. An empty sign sends the recognize
        // observer down the TitleDetailActivity branch.
        model.parentPath = intent.getStringExtra("parentPath") ?: ""
        model.colorPath = intent.getStringExtra("colorPath") ?: ""
        model.binaryPath = intent.getStringExtra("binaryPath") ?: ""
        model.screen = intent.getBooleanExtra("screen", false)
        model.sign = intent.getStringExtra("sign") ?: ""
        model.rotatePictureDegrees = intent.getFloatExtra("angle", 0f)

        viewBinding.ivBack.setOnClickListener { onBackPressed() }

        // Runs when the model publishes a recognition result. Both branches end by finishing this
        // activity.
        model.recognize.observe(this) {
            if (model.sign.isEmpty()) {
                // The first existing section id is reused for the new entry, or an empty string if
                // the list is empty. Title, an empty answer and that id are then inserted at index
                // 0, which keeps the three lists aligned by index.
                val secId = if (model.secIds.isNotEmpty()) model.secIds[0] else ""

                model.problems.add(0, model.title)
                model.answers.add(0, "")
                model.secIds.add(0, secId)

                // Finishes every open LookActivity and CameraActivity before the detail screen is
                // started.
                for (act in ActivityUtils.getActivityList()) {
                    if (act is LookActivity || act is CameraActivity) act.finish()
                }

                startActivity(
                    Intent(mActivity, TitleDetailActivity::class.java)
                        .putExtra("problem", model.problem)

                        .putExtra("parentPath", model.parentPath)
                        .putExtra("sourcePath", model.colorPath)
                        .putExtra("path", model.binaryPath)

                        .putExtra("title", model.title)
                        .putExtra("answer", model.answer)
                        .putExtra("problems", model.problems)
                        .putExtra("answers", model.answers)
                        .putExtra("secId", model.secIds)

                        .putExtra("screen", model.screen)

                        .putExtra("multiple", multiple)
                        .putExtra("multipleIndex", multipleIndex)
                        .putExtra("multipleCount", multipleCount)
                        .putExtra("import", `import`)
                        .putExtra("auto", auto)
                )
            } else {
                // In this branch both paths are stored as one comma-joined string, color path
                // first and binary path second, instead of as intent extras.
                setSupplementPath(model.colorPath + "," + model.binaryPath)
                startActivity(
                    Intent(mActivity, SupplementActivity::class.java)
                )
            }

            finish()
        }

        // The loading indicator stays up until the delayed task at the end of loadOpenCV hides it.
        showLoading()
        loadOpenCV()
    }

    /**
     * This field and the ones below are assigned only inside loadOpenCV and the two init methods.
     * Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sourceDoodleBitmap: Bitmap
    lateinit var binaryDoodleBitmap: Bitmap
    lateinit var sourceDoodle: IDoodle
    lateinit var binaryDoodle: IDoodle
    lateinit var sourceDoodleView: MyDoodleViewI
    lateinit var binaryDoodleView: MyDoodleViewI
    lateinit var sourceDoodleParams: DoodleParams
    lateinit var binaryDoodleParams: DoodleParams

    private lateinit var sourceGestureListener: DoodleOnTouchGestureListenerI
    private lateinit var binaryGestureListener: DoodleOnTouchGestureListenerI
    private lateinit var sourceDetector: DoodleTouchDetector
    private lateinit var binaryDetector: DoodleTouchDetector

    /**
     * Set to true once the slider has re-thresholded the binary image.
     */
    var isUpdate = false

    /**
     * Decodes both files on the IO dispatcher and rotates them with one shared matrix built from
     * the color file's rotation degree, so both bitmaps get the same turn. For example, a degree
     * of 90 turns a 3000x4000 decode into a 4000x3000 bitmap. View setup then moves to the main
     * thread.
     */
    private fun loadOpenCV() {
        GlobalScope.launch(Dispatchers.IO) {
            val matrix = Matrix()
            val degree = ImageUtils.getRotateDegree(model.colorPath)
            matrix.postRotate(degree.toFloat())

            Log.w("xulindev", "loadOpenCV: degree $degree")
            Log.e("xulindev", "loadOpenCV: rotate ${degree + 0f}")

            // When a decode returns null, the matching lateinit bitmap stays unassigned, and the
            // init method that reads it would then throw.
            val origin = BitmapFactory.decodeFile(model.colorPath)
            if (origin != null) sourceDoodleBitmap =
                Bitmap.createBitmap(origin, 0, 0, origin.width, origin.height, matrix, true)

            val originBinary = BitmapFactory.decodeFile(model.binaryPath)
            if (originBinary != null) binaryDoodleBitmap =
                Bitmap.createBitmap(originBinary, 0, 0, originBinary.width, originBinary.height, matrix, true)

            // Building views and attaching listeners touches the view hierarchy, so this block
            // runs on Main.
            launch(Dispatchers.Main) {
                initSourceDoodleView()
                initBinaryDoodleView()

                // Both views fill the content frame, and the binary view is added last, so it sits
                // on top. Only the visible one is drawn and receives touches.
                viewBinding.content.addView(sourceDoodleView.apply { this.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) })
                viewBinding.content.addView(binaryDoodleView.apply { this.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) })

                sourceDoodleView.visibility = View.VISIBLE
                binaryDoodleView.visibility = View.INVISIBLE

                // An unselected undo button only vibrates. Otherwise it undoes one step on the
                // visible doodle and greys itself out when that doodle has no items left. Any undo
                // makes redo possible, so redo is enabled.
                viewBinding.undo.setOnClickListener {
                    vibrator()

                    if (!viewBinding.undo.isSelected) return@setOnClickListener

                    if (sourceDoodleView.visibility == View.VISIBLE) {
                        sourceDoodle.undo(1)
                        if (sourceDoodle.itemCount == 0) {
                            viewBinding.undo.isSelected = false
                            viewBinding.undo.setColorFilter(colorSelector[0])
                        }

                    } else {
                        binaryDoodle.undo(1)
                        if (binaryDoodle.itemCount == 0) {
                            viewBinding.undo.isSelected = false
                            viewBinding.undo.setColorFilter(colorSelector[0])
                        }
                    }

                    viewBinding.redo.setColorFilter(colorSelector[1])
                    viewBinding.redo.isSelected = true
                }

                // Mirrors undo. It greys itself out when the visible doodle's redo stack is empty
                // and always re-enables undo.
                viewBinding.redo.setOnClickListener {
                    vibrator()

                    if (!viewBinding.redo.isSelected) return@setOnClickListener

                    if (sourceDoodleView.visibility == View.VISIBLE) {
                        sourceDoodle.redo(1)
                        if (sourceDoodle.redoItemCount == 0) {
                            viewBinding.redo.isSelected = false
                            viewBinding.redo.setColorFilter(colorSelector[0])
                        }

                    } else {
                        binaryDoodle.redo(1)
                        if (binaryDoodle.redoItemCount == 0) {
                            viewBinding.redo.isSelected = false
                            viewBinding.redo.setColorFilter(colorSelector[0])
                        }
                    }

                    viewBinding.undo.setColorFilter(colorSelector[1])
                    viewBinding.undo.isSelected = true
                }

                // Returns to the color view and sets colorMode, so confirm saves the source
                // doodle. The undo and redo states are then rebuilt from the source doodle's item
                // and redo counts.
                viewBinding.rubber.setOnClickListener {
                    colorMode = true

                    vibrator()

                    binaryDoodleView.visibility = View.INVISIBLE
                    sourceDoodleView.visibility = View.VISIBLE

                    if (sourceDoodle.itemCount > 0) {
                        viewBinding.undo.isSelected = true
                        viewBinding.undo.setColorFilter(colorSelector[1])
                    } else {
                        viewBinding.undo.isSelected = false
                        viewBinding.undo.setColorFilter(colorSelector[0])
                    }

                    if (sourceDoodle.redoItemCount > 0) {
                        viewBinding.redo.isSelected = true
                        viewBinding.redo.setColorFilter(colorSelector[1])
                    } else {
                        viewBinding.redo.isSelected = false
                        viewBinding.redo.setColorFilter(colorSelector[0])
                    }
                }

                // Sets a fixed 2dp size that, unlike the circle brushes, is not divided by the
                // zoom scale. The circle buttons are deselected and the rectangle icon is tinted
                // active.
                viewBinding.rectangular.setOnClickListener {
                    vibrator()
                    sourceDoodle.shape = DoodleShape.FILL_RECT
                    sourceDoodle.size = 2f.dp
                    binaryDoodle.shape = DoodleShape.FILL_RECT
                    binaryDoodle.size = 2f.dp
                    viewBinding.rectangular.setColorFilter(colorSelector[1])
                    viewBinding.circleBig.isSelected = false
                    viewBinding.circleMiddle.isSelected = false
                    viewBinding.circleSmall.isSelected = false
                }

                // The pixel size is stored in the params so that setDoodleScale can recompute it
                // later. The brush size is that pixel size divided by the current scale, which
                // keeps the stroke the same width on screen. At density 3, 44dp is 132px, and at
                // scale 2 that gives a size of 66.
                viewBinding.circleBig.setOnClickListener {
                    vibrator()
                    sourceDoodleParams.mPaintPixelSize = 44f.dp
                    sourceDoodle.shape = DoodleShape.HAND_WRITE
                    sourceDoodle.size = sourceDoodleParams.mPaintPixelSize / sourceDoodleView.doodleScale
                    binaryDoodleParams.mPaintPixelSize = 44f.dp
                    binaryDoodle.shape = DoodleShape.HAND_WRITE
                    binaryDoodle.size = binaryDoodleParams.mPaintPixelSize / binaryDoodleView.doodleScale
                    viewBinding.rectangular.setColorFilter(colorSelector[0])
                    viewBinding.circleBig.isSelected = true
                    viewBinding.circleMiddle.isSelected = false
                    viewBinding.circleSmall.isSelected = false
                }

                // Same as the large brush with 32dp. This is also the size applied automatically
                // after loading.
                viewBinding.circleMiddle.setOnClickListener {
                    vibrator()
                    sourceDoodleParams.mPaintPixelSize = 32f.dp
                    sourceDoodle.shape = DoodleShape.HAND_WRITE
                    sourceDoodle.size = sourceDoodleParams.mPaintPixelSize / sourceDoodleView.doodleScale
                    binaryDoodleParams.mPaintPixelSize = 32f.dp
                    binaryDoodle.shape = DoodleShape.HAND_WRITE
                    binaryDoodle.size = binaryDoodleParams.mPaintPixelSize / binaryDoodleView.doodleScale
                    viewBinding.rectangular.setColorFilter(colorSelector[0])
                    viewBinding.circleBig.isSelected = false
                    viewBinding.circleMiddle.isSelected = true
                    viewBinding.circleSmall.isSelected = false
                }

                // Same as the large brush with 20dp. At density 3 and scale 4, that is 60 / 4 =
                // 15.
                viewBinding.circleSmall.setOnClickListener {
                    vibrator()
                    sourceDoodleParams.mPaintPixelSize = 20f.dp
                    sourceDoodle.shape = DoodleShape.HAND_WRITE
                    sourceDoodle.size = sourceDoodleParams.mPaintPixelSize / sourceDoodleView.doodleScale
                    binaryDoodleParams.mPaintPixelSize = 20f.dp
                    binaryDoodle.shape = DoodleShape.HAND_WRITE
                    binaryDoodle.size = binaryDoodleParams.mPaintPixelSize / binaryDoodleView.doodleScale
                    viewBinding.rectangular.setColorFilter(colorSelector[0])
                    viewBinding.circleBig.isSelected = false
                    viewBinding.circleMiddle.isSelected = false
                    viewBinding.circleSmall.isSelected = true
                }

                // Saves whichever doodle colorMode selects, and the result comes back through
                // onSaved. Loading is not hidden here; the recognize observer finishes the
                // activity instead.
                viewBinding.sure.setOnClickListener {
                    showLoading()
                    if (colorMode) {
                        sourceDoodle.save()
                    } else {
                        binaryDoodle.save()
                    }
                }

                // After 600 ms, applies the middle brush and hides loading. In multiple mode it
                // then presses confirm, so the images go to recognition without any user edits.
                launch(Dispatchers.IO) {
                    delay(600)
                    launch(Dispatchers.Main) {
                        viewBinding.circleMiddle.callOnClick()
                        hideLoading()

                        if (multiple) {
                            viewBinding.sure.callOnClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the source bitmap in a new view with a white brush and a 32dp hand-write stroke. The
     * gesture listener gets this activity as its selection listener, and the detector becomes the
     * view's default touch handler.
     */
    private fun initSourceDoodleView() {
        sourceDoodleView = DoodleViewWrapper(this, sourceDoodleBitmap, false, this)
        sourceDoodle = sourceDoodleView

        sourceDoodleParams = DoodleParams()
        sourceDoodleParams.mPaintPixelSize = 32f.dp
        sourceGestureListener = DoodleOnTouchGestureListenerI(sourceDoodleView, this)
        sourceDetector = DoodleTouchDetector(mActivity, sourceGestureListener)
        sourceDoodle.color = DoodleColor(Color.WHITE)
        sourceDoodle.size = sourceDoodleParams.mPaintPixelSize
        sourceDoodle.pen = DoodlePen.BRUSH
        sourceDoodle.shape = DoodleShape.HAND_WRITE
        sourceDoodleView.setDefaultTouchDetector(sourceDetector)
    }

    /**
     * Builds the same setup for the binary bitmap with its own brush color. onSeekStopped calls it
     * again after re-thresholding, which discards the old view's history and resets the brush to
     * 32dp hand-write whatever size button is selected.
     */
    private fun initBinaryDoodleView() {
        binaryDoodleView = DoodleViewWrapper(this, binaryDoodleBitmap, false, this)
        binaryDoodle = binaryDoodleView

        binaryDoodleParams = DoodleParams()
        binaryDoodleParams.mPaintPixelSize = 32f.dp
        binaryGestureListener = DoodleOnTouchGestureListenerI(binaryDoodleView, this)
        binaryDetector = DoodleTouchDetector(mActivity, binaryGestureListener)
        binaryDoodle.color = DoodleColor(0x80296CD6.toInt())
        binaryDoodle.size = binaryDoodleParams.mPaintPixelSize
        binaryDoodle.pen = DoodlePen.BRUSH
        binaryDoodle.shape = DoodleShape.HAND_WRITE
        binaryDoodleView.setDefaultTouchDetector(binaryDetector)
    }

    /**
     * Each threshold variant sets min and max, then sets current to their difference. The cutoff
     * is min + current, so the first cutoff always equals max; for example, 117 + 58 = 175.
     */
    private var max: Double = 0.0
    private var min: Double = 0.0
    private var range: Double = 0.0
    private var current: Double = 0.0
    /**
     * Single-channel image that the slider re-thresholds. Each variant replaces it with a new one.
     */
    private lateinit var binaryMat: Mat

    /**
     * Converts the source to gray and applies an adaptive Gaussian threshold with a 25-pixel block
     * and an offset of 15. The min and max set here affect only later slider passes, which use a
     * fixed cutoff on the gray image.
     */
    private fun threshold() {
        max = 175.0
        min = 117.0
        range = max - min
        current = range

        val source = Mat()
        binaryMat = Mat()
        Utils.bitmapToMat(sourceDoodleBitmap, source)
        val binary = Mat()
        Imgproc.cvtColor(source, binaryMat, Imgproc.COLOR_RGB2GRAY)
        Imgproc.adaptiveThreshold(
            binaryMat, binary, 255.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 25, 15.0
        )

        // Writes into the existing binaryDoodleBitmap rather than allocating a new bitmap.
        Utils.matToBitmap(binary, binaryDoodleBitmap)
    }

    /**
     * bitmapToMat gives RGBA order, so split[0] is the red channel. The initial cutoff is 28 + 30
     * = 58.
     */
    private fun thresholdRed() {
        max = 58.0
        min = 28.0
        range = max - min
        current = range

        val source = Mat()
        binaryMat = Mat()
        val split = mutableListOf<Mat>()
        Utils.bitmapToMat(sourceDoodleBitmap, source)
        Core.split(source, split)
        binaryMat = split[0]
        // Writes the raw channel first; the thresholded result on the next write replaces it.
        Utils.matToBitmap(binaryMat, binaryDoodleBitmap)

        val binary = Mat()
        Imgproc.threshold(binaryMat, binary, min + current, 255.0, Imgproc.THRESH_BINARY)

        Utils.matToBitmap(binary, binaryDoodleBitmap)
    }

    /**
     * Uses split[2], the blue channel of the RGBA mat, and starts from the same cutoff of 58.
     */
    private fun thresholdBlue() {
        max = 58.0
        min = 28.0
        range = max - min
        current = range

        val source = Mat()
        binaryMat = Mat()
        val split = mutableListOf<Mat>()
        Utils.bitmapToMat(sourceDoodleBitmap, source)
        Core.split(source, split)
        binaryMat = split[2]
        Utils.matToBitmap(binaryMat, binaryDoodleBitmap)

        val binary = Mat()
        Imgproc.threshold(binaryMat, binary, min + current, 255.0, Imgproc.THRESH_BINARY)

        Utils.matToBitmap(binary, binaryDoodleBitmap)
    }

    /**
     * Zeroes the green channel and merges the channels back before converting to gray, so only red
     * and blue contribute. The initial cutoff is 15 + 9 = 24.
     */
    private fun thresholdRedBlue() {
        max = 24.0
        min = 15.0
        range = max - min
        current = range

        val source = Mat()
        binaryMat = Mat()
        val split = mutableListOf<Mat>()
        Utils.bitmapToMat(sourceDoodleBitmap, source)
        Core.split(source, split)
        split[1] = Mat.zeros(source.rows(), source.cols(), CvType.CV_8UC1)
        val merge = Mat()
        Core.merge(split, merge)
        Imgproc.cvtColor(merge, binaryMat, Imgproc.COLOR_RGB2GRAY)

        val binary = Mat()
        Imgproc.threshold(binaryMat, binary, min + current, 255.0, Imgproc.THRESH_BINARY)

        Utils.matToBitmap(binary, binaryDoodleBitmap)
    }


    /**
     * When true, confirm saves the source doodle, otherwise the binary doodle. It starts true and
     * the eraser button sets it true again.
     */
    var colorMode = true

    /**
     * Draws the saved doodleBitmap at the origin, unscaled, over mutable copies of both views'
     * mBitmap, so both files get the same strokes. ImageUtils.save is called with recycle set to
     * true, which frees each bitmap after writing. For that reason recognize gets its own separate
     * copy of the source result.
     */
    override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap, callback: Runnable?) {
        GlobalScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            Log.i("xulindev", "onSaved: ST $start")

            val tempBinaryBitmap = binaryDoodleView.mBitmap.copy(binaryDoodleView.mBitmap.config, true)
            val tempSourceBitmap = sourceDoodleView.mBitmap.copy(sourceDoodleView.mBitmap.config, true)

            Canvas(tempBinaryBitmap).drawBitmap(doodleBitmap, 0f, 0f, null)
            Canvas(tempSourceBitmap).drawBitmap(doodleBitmap, 0f, 0f, null)

            val newTempSourceBitmap = tempSourceBitmap.copy(tempSourceBitmap.config, true)
            ImageUtils.save(tempBinaryBitmap, model.binaryPath, Bitmap.CompressFormat.JPEG, true)
            ImageUtils.save(tempSourceBitmap, model.colorPath, Bitmap.CompressFormat.JPEG, true)
            model.recognize(newTempSourceBitmap)

            val end = System.currentTimeMillis()
            Log.i("xulindev", "onSaved: ET $end")
            // Elapsed time in seconds; for example, 2500 ms is logged as 2.5.
            Log.i("xulindev", "onSaved: SUM ${(end - start) / 1000f}")
        }
    }

    /**
     * The listener interfaces require these callbacks; this one and the selection callbacks below
     * do nothing.
     */
    override fun onReady(doodle: IDoodle?) {}

    override fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float) {

    }

    /**
     * Runs once the user releases the slider. It re-thresholds on the IO dispatcher and then
     * replaces the binary view on Main, because a doodle view is built around its bitmap.
     */
    override fun onSeekStopped(value: Float, step: Float) {
        isUpdate = true
        vibrator()
        showLoading()

        GlobalScope.launch(Dispatchers.IO) {
            // The cutoff is min plus the slider value; with the red or blue settings (min 28), a
            // value of 10 gives a cutoff of 38. It reuses binaryMat from the last threshold
            // variant; if none has run yet, threshold() makes it from the source first.
            if (!::binaryMat.isInitialized) threshold()
            current = value.toDouble()
            val binary = Mat()
            Imgproc.threshold(binaryMat, binary, min + current, 255.0, Imgproc.THRESH_BINARY)
            Utils.matToBitmap(binary, binaryDoodleBitmap)

            launch(Dispatchers.Main) {
                // removeViewInLayout skips the layout request, and the addView below requests one.
                viewBinding.content.removeViewInLayout(binaryDoodleView)
                initBinaryDoodleView()
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                viewBinding.content.addView(binaryDoodleView.apply { this.layoutParams = layoutParams })
                // The new view stays hidden while the color view is showing, which keeps only one
                // view visible.
                binaryDoodleView.visibility =
                    if (sourceDoodleView.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                hideLoading()
            }
        }
    }

    /**
     * Intermediate slider values are ignored; only onSeekStopped re-thresholds.
     */
    override fun onSeekChanged(value: Float, step: Float) {

    }


    override fun onSelectedItem(doodle: IDoodle?, selectableItem: IDoodleSelectableItem?, selected: Boolean) {

    }

    /**
     * An inner class, so both wrappers can reach the activity's doodles, params and buttons.
     */
    private inner class DoodleViewWrapper(
        context: Context, bitmap: Bitmap, optimizeDrawing: Boolean, listener: IDoodleListener
    ) : MyDoodleViewI(
        context, bitmap, optimizeDrawing, listener
    ) {
        /**
         * Keeps the brush's on-screen width fixed during zoom. At 20dp and scale 4, the size
         * becomes 5dp in bitmap units. Whichever wrapper is zoomed, the size is set on the doodle
         * whose view is currently visible.
         */
        override fun setDoodleScale(scale: Float, pivotX: Float, pivotY: Float) {
            super.setDoodleScale(scale, pivotX, pivotY)
            if (sourceDoodleView.visibility == View.VISIBLE) {
                sourceDoodle.size = sourceDoodleParams.mPaintPixelSize / scale
            } else {
                binaryDoodle.size = binaryDoodleParams.mPaintPixelSize / scale
            }
        }

        /**
         * Any new stroke enables undo. The redo state is left unchanged.
         */
        override fun addItem(item: IDoodleItem?) {
            super.addItem(item)
            viewBinding.undo.setColorFilter(colorSelector[1])
            viewBinding.undo.isSelected = true
        }
    }
}
