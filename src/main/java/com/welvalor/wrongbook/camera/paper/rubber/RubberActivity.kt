/*
 * Lets the user paint over a photo with an eraser-style brush and returns the edited picture.
 * onCreate stores the incoming file path in the model, shows loading and calls loadOpenCV.
 * loadOpenCV decodes and EXIF-rotates the photo on an IO coroutine, then on the main thread builds
 * the doodle view and wires the toolbar. Every click handler is attached only after that step,
 * because they all use the lateinit doodle fields. Saving runs from the sure button through the
 * doodle's save to onSaved and model.savePicture, and whatever model.complete emits becomes the
 * "picture" extra of the result.
 */
package com.welvalor.wrongbook.camera.paper.rubber

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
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

import com.welvalor.wrongbook.camera.edit.doodle.listener.DoodleOnTouchGestureListener
import com.welvalor.wrongbook.camera.edit.doodle.view.DoodleView
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.evrorel.display.extension.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the IDoodleListener given to the doodle view and as the selection listener given to
 * the gesture listener; both selection callbacks below do nothing.
 */
class RubberActivity : Activity(),
    IDoodleListener,
    DoodleOnTouchGestureListener.ISelectionListener {

    /*
        *   页面布局
        * */
    private val containerLayout: Container by lazy { Container(this@RubberActivity) }

    /*
        *   与Model绑定数据
        * */
    private val model: Model by viewModels()


    override fun getContainer(): View = containerLayout

    override fun getStatusBarView(): View = containerLayout.statusBar

    override fun getBaseModel(): BaseModel = model

    override fun getStatusBarDarkFont(): Boolean = false


    /**
     * A missing "picture" extra becomes an empty path, for which readPictureDegree returns 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  数据初始化
        model.picture = intent.getStringExtra("picture").orEmpty()

        //  页面监听
        containerLayout.back.setOnClickListener { onBackPressed() }
        // Each value model.complete emits is put into the result intent, and the screen then
        // closes through onBackPressed.
        model.complete.observe(this){
            setResult(RESULT_CANCELED,Intent().putExtra("picture" , it))
            onBackPressed()
        }

        // The loading state stays up until the delayed circleMiddle click in loadOpenCV hides it.
        showLoading()
        loadOpenCV()
    }

    private fun loadOpenCV(){
        val scope = GlobalScope
        scope.launch(Dispatchers.IO) {
            /*
            *   加载照片
            * */
            val matrix = Matrix()
            // The rotation comes from EXIF: ORIENTATION_ROTATE_90 gives 90, so an image stored as
            // 4000x3000 becomes a 3000x4000 bitmap, created with filtering on.
            matrix.postRotate(readPictureDegree(model.picture).toFloat())

           // The apply block, and with it the assignment of sourceDoodleBitmap, runs only when
           // decodeFile returns a bitmap.
           BitmapFactory.decodeFile(model.picture)?.apply {
               sourceDoodleBitmap = Bitmap.createBitmap(this,0, 0, width, height, matrix, true)
           }

            /*
            *   开始绘制
            * */
            launch(Dispatchers.Main){
                /*
                *   加载图片
                * */
                initSourceDoodleView()
                // -1 is MATCH_PARENT for both width and height, so the doodle view fills the
                // content frame.
                containerLayout.content.run { sourceDoodleView.layoutParams = FrameLayout.LayoutParams(-1 , -1); addView(sourceDoodleView) }
                sourceDoodleView.visibility = View.VISIBLE

                /*
                *   橡皮操作
                * */
                containerLayout.undo.setOnClickListener {
                    vibrator()
                    // isSelected serves as the enabled flag for undo and redo, and each change to
                    // it is paired with a matching tint.
                    if (containerLayout.undo.isSelected){
                        sourceDoodle.undo(1)
                        // With one stroke drawn, undo(1) leaves itemCount at 0, which disables
                        // undo, while redo is always enabled after an undo.
                        if (sourceDoodle.itemCount == 0){
                            containerLayout.undo.isSelected = false
                            containerLayout.undo.setColorFilter(0xff474747.toInt())
                        }
                        containerLayout.redo.setColorFilter(0xffffffff.toInt())
                        containerLayout.redo.isSelected = true
                    }
                }
                containerLayout.redo.setOnClickListener {
                    vibrator()
                    if (containerLayout.redo.isSelected){
                        sourceDoodle.redo(1)
                        // The mirror of undo: redo stays enabled while redoItemCount is above 0,
                        // and undo is re-enabled after any redo.
                        if (sourceDoodle.redoItemCount == 0){
                            containerLayout.redo.isSelected = false
                            containerLayout.redo.setColorFilter(0xff474747.toInt())
                        }
                        containerLayout.undo.setColorFilter(0xffffffff.toInt())
                        containerLayout.undo.isSelected = true
                    }
                }
                containerLayout.rubber.setOnClickListener {
                    vibrator()
                    containerLayout.rubber.setColorFilter(0xff296CD6.toInt())
                    containerLayout.adjust.setColorFilter(0xffffffff.toInt())
                    sourceDoodleView.visibility = View.VISIBLE
                    // Syncs both buttons with the doodle's counts, so returning to the eraser
                    // shows the true undo and redo state.
                    if (sourceDoodle.itemCount > 0){
                        containerLayout.undo.isSelected = true
                        containerLayout.undo.setColorFilter(0xffffffff.toInt())
                    }else{
                        containerLayout.undo.isSelected = false
                        containerLayout.undo.setColorFilter(0xff474747.toInt())
                    }
                    if (sourceDoodle.redoItemCount > 0){
                        containerLayout.redo.isSelected = true
                        containerLayout.redo.setColorFilter(0xffffffff.toInt())
                    }else{
                        containerLayout.redo.isSelected = false
                        containerLayout.redo.setColorFilter(0xff474747.toInt())
                    }
                }
                containerLayout.rubberContent.rectangular.setOnClickListener {
                    vibrator()
                    // The rectangle mode uses FILL_RECT at a fixed 2dp that is not divided by
                    // doodleScale, and it leaves mPaintPixelSize unchanged.
                    sourceDoodle.setShape(DoodleShape.FILL_RECT)
                    sourceDoodle.setSize(2f.dp)
                    containerLayout.rubberContent.run {
                        rectangular.setColorFilter(0xff296CD6.toInt())
                        circleBig.setColorFilter(0xffffffff.toInt())
                        circleMiddle.setColorFilter(0xffffffff.toInt())
                        circleSmall.setColorFilter(0xffffffff.toInt())
                    }
                }
                containerLayout.rubberContent.circleBig.setOnClickListener {
                    vibrator()
                    // The brush size is in bitmap units, so it is divided by doodleScale: 44dp at
                    // scale 2 gives 22dp, which keeps the on-screen width at 44dp.
                    sourceDoodleParams.mPaintPixelSize = 44f.dp
                    sourceDoodle.setShape(DoodleShape.HAND_WRITE)
                    sourceDoodle.setSize(sourceDoodleParams.mPaintPixelSize / sourceDoodleView.doodleScale)
                    containerLayout.rubberContent.run {
                        rectangular.setColorFilter(0xffffffff.toInt())
                        circleBig.setColorFilter(0xff296CD6.toInt())
                        circleMiddle.setColorFilter(0xffffffff.toInt())
                        circleSmall.setColorFilter(0xffffffff.toInt())
                    }
                }
                containerLayout.rubberContent.circleMiddle.setOnClickListener {
                    vibrator()
                    sourceDoodleParams.mPaintPixelSize = 32f.dp
                    sourceDoodle.setShape(DoodleShape.HAND_WRITE)
                    sourceDoodle.setSize(sourceDoodleParams.mPaintPixelSize / sourceDoodleView.doodleScale)
                    containerLayout.rubberContent.run {
                        rectangular.setColorFilter(0xffffffff.toInt())
                        circleBig.setColorFilter(0xffffffff.toInt())
                        circleMiddle.setColorFilter(0xff296CD6.toInt())
                        circleSmall.setColorFilter(0xffffffff.toInt())
                    }
                }
                containerLayout.rubberContent.circleSmall.setOnClickListener {
                    vibrator()
                    sourceDoodleParams.mPaintPixelSize = 20f.dp
                    sourceDoodle.setShape(DoodleShape.HAND_WRITE)
                    sourceDoodle.setSize(sourceDoodleParams.mPaintPixelSize / sourceDoodleView.doodleScale)
                    containerLayout.rubberContent.run {
                        rectangular.setColorFilter(0xffffffff.toInt())
                        circleBig.setColorFilter(0xffffffff.toInt())
                        circleMiddle.setColorFilter(0xffffffff.toInt())
                        circleSmall.setColorFilter(0xff296CD6.toInt())
                    }
                }
                containerLayout.sure.setOnClickListener {
                    showLoading()
                    // save makes the doodle library call onSaved with the drawn layer, and the
                    // loading state stays up until the screen closes.
                    sourceDoodle.save()
                }
                launch(Dispatchers.IO){
                    // After 600 ms, clicking circleMiddle applies the 32dp hand-write brush scaled
                    // by the current doodleScale and highlights that button.
                    delay(600)
                    launch(Dispatchers.Main){
                        containerLayout.rubberContent.circleMiddle.callOnClick()
                        hideLoading()
                    }
                }
            }
        }
    }

    /*
    *   修改图片
    * */
    private lateinit var sourceDoodleBitmap : Bitmap
    /**
     * All of these are assigned in initSourceDoodleView; sourceDoodle refers to the same object as
     * sourceDoodleView, seen through IDoodle.
     */
    private lateinit var sourceDoodleView : DoodleView
    private lateinit var sourceDetector : DoodleTouchDetector
    private lateinit var sourceDoodleParams : DoodleParams
    lateinit var sourceDoodle: IDoodle
    private lateinit var sourceGestureListener: DoodleOnTouchGestureListener

    /**
     * This must run on the main thread after sourceDoodleBitmap is set. The initial size of 32dp
     * is not divided by scale; the delayed circleMiddle click replaces it.
     */
    fun initSourceDoodleView(){
        sourceDoodleView = DoodleViewWrapper(this, sourceDoodleBitmap, false,this)
        sourceDoodle = sourceDoodleView
        sourceDoodleParams = DoodleParams().apply { mPaintPixelSize = 32f.dp }
        sourceGestureListener = DoodleOnTouchGestureListener(sourceDoodleView,this)
        sourceDetector = DoodleTouchDetector(this, sourceGestureListener)
        sourceDoodle.run {
            setColor(DoodleColor(0xffffffff.toInt()))
            setSize(sourceDoodleParams.mPaintPixelSize)
            pen = DoodlePen.BRUSH
            setShape(DoodleShape.HAND_WRITE)
        }
        sourceDoodleView.run {
            setDefaultTouchDetector(sourceDetector)
        }
    }

    /**
     * Declared inner so the overrides can reach the activity's doodle fields and toolbar.
     */
    private inner class DoodleViewWrapper(context: Context?, bitmap: Bitmap?, optimizeDrawing: Boolean, listener: IDoodleListener) :
        DoodleView(context, bitmap, optimizeDrawing, listener) {
        override fun setDoodleScale(scale: Float, pivotX: Float, pivotY: Float) {
            super.setDoodleScale(scale, pivotX, pivotY)
            // Each zoom change recomputes the brush as mPaintPixelSize / scale, so strokes keep
            // the same width on screen; for example, at scale 4 with 32dp the size is 8dp.
            sourceDoodle.setSize(sourceDoodleParams.mPaintPixelSize / scale)
        }

        override fun addItem(item: IDoodleItem?) {
            // Any added stroke enables the undo button, whichever tool made it.
            super.addItem(item)
            containerLayout.undo.setColorFilter(0xffffffff.toInt())
            containerLayout.undo.isSelected = true
        }

    }

    /**
     * Setup is driven by loadOpenCV rather than by this callback.
     */
    override fun onReady(doodle: IDoodle?) {
    }

    override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap, callback: Runnable?) {
        val scope = GlobalScope
        scope.launch(Dispatchers.IO) {
            // The source bitmap is copied as a mutable bitmap so that the Canvas can draw on it
            // while the view's own bitmap stays unchanged.
            sourceDoodleView.mBitmap.copy(sourceDoodleView.mBitmap.config, true).apply {
                Canvas(this).apply {
                    // The drawn layer is placed at the top-left corner with no scaling and no
                    // paint.
                    drawBitmap(doodleBitmap,0f , 0f , null)
                }
                // savePicture is called from the IO coroutine with the merged bitmap.
                model.savePicture(this)
            }
        }
    }

    /**
     * Creating and selecting items is not used by the eraser; these callbacks are empty.
     */
    override fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float) {}

    override fun onSelectedItem(doodle: IDoodle?, selectableItem: IDoodleSelectableItem?, selected: Boolean) {}

    /**
     * Converts the EXIF orientation tag into clockwise degrees for the rotation matrix.
     */
    private fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            ExifInterface(path).run {
                // A missing tag reads as ORIENTATION_NORMAL. Normal, flipped and transposed values
                // match no branch and leave degree at 0.
                when (getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        degree = 90
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        degree = 180
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        degree = 270
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Any exception while reading EXIF, such as an unreadable path, is caught, so the result
        // falls back to 0.
        return degree
    }
}
