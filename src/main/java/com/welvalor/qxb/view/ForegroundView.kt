/*
 * Shows a picture bitmap with a doodle layer on top and records touch strokes as paths. Each down
 * starts a new Path, moves extend it, and up or cancel closes it at the release point. onDraw then
 * repaints every stored path into the cleared doodle bitmap and draws both bitmaps to the canvas.
 * pictureBitmap must be assigned before the first draw, because the doodle bitmap and picture
 * canvas take it up lazily.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.evrorel.display.extension.dp

/**
 * 前景
 */
class ForegroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private val oldPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFF00.toInt()
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and onDraw
     * reads it through doodleBitmap on every frame.
     */
    lateinit var pictureBitmap: Bitmap

    /**
     * Paths are only ever appended, so each onDraw replays every stroke drawn since the view was
     * created.
     */
    private val paths = arrayListOf<Path>()

    private var path = Path()
    private val detector by lazy {
        GestureDetector(context, this).apply {
            setIsLongpressEnabled(false)
        }
    }
    private val scaleDetector by lazy { ScaleGestureDetector(context, this) }
    private val pictureMatrix by lazy { Matrix() }
    private val pictureCanvas by lazy { Canvas(pictureBitmap) }
    /**
     * Created with the picture's pixel size, so stroke coordinates map one-to-one onto picture
     * pixels.
     */
    private val doodleBitmap by lazy {
        Bitmap.createBitmap(
            pictureBitmap.width,
            pictureBitmap.height,
            Bitmap.Config.ARGB_8888
        )
    }
    private val doodleMatrix by lazy { Matrix() }
    private val doodleCanvas by lazy { Canvas(doodleBitmap) }

    init {
        // Starts in round-stroke mode at 32 dp; setRectanglePaintWidth switches both paints to
        // fill mode.
        setCirclePaintWidth(32f.dp)
    }

    var downX: Float = 0f
    var downY: Float = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        Log.i("xulindev", "onMeasure: ")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        Log.i("xulindev", "onDraw: ")

        // The doodle bitmap is cleared first, so each frame redraws every stroke from a blank
        // layer.
        doodleBitmap.eraseColor(Color.TRANSPARENT)
        // With no strokes lastIndex is -1, the loop is skipped, and only the picture shows.
        val lastIndex = paths.size - 1;

        Log.w("xulindev", "onDraw: lastIndex ${lastIndex}")

        // 最后一条路径用当前画笔，其余用旧画笔
        if (lastIndex >= 0)
            for (index in 0..lastIndex) {
                val path = paths[index]

                if (index == lastIndex) {
                    doodleCanvas.drawPath(path, paint)
                } else {
                    doodleCanvas.drawPath(path, oldPaint)
                }
            }

        // Both matrices start as identity, so the doodle layer lines up with the picture from the
        // view's origin.
        canvas?.drawBitmap(pictureBitmap, pictureMatrix, null)
        canvas?.drawBitmap(doodleBitmap, doodleMatrix, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                run {
                    downX = x
                    downY = y

                    path = Path().apply { paths.add(this) }

                    // The active stroke uses a half-transparent color while the finger is down; up
                    // or cancel resets it to the opaque color the older strokes use.
                    paint.color = 0x80296CD6.toInt()

                    path.moveTo(x, y)
                }
            }

            MotionEvent.ACTION_UP -> {
                run {
                    paint.color = 0xFFFFFF00.toInt()
                    performClick()
                    // A move sets pathRepair to false, so after moves no extra segment is added
                    // here. A tap with no move still gets a segment to the up point, so it is
                    // drawn as a dot.
                    invalidate(x, y)
                    pathRepair = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                run {
                    pathRepair = false
                    path.lineTo(x, y)
                    invalidate()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                run {
                    paint.color = 0xFFFFFF00.toInt()
                    invalidate(x, y)
                    pathRepair = true
                }
            }
        }

        // The scale detector's return value decides whether this view keeps receiving the rest of
        // the gesture.
        return scaleDetector.onTouchEvent(event);
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private var pathRepair = true


    /**
     * Private overload that may add one last segment before requesting a redraw; ACTION_UP,
     * ACTION_CANCEL and onSingleTapUp call it before setting pathRepair back to true.
     */
    private fun invalidate(x: Float, y: Float) {
        if (pathRepair) {
            path.lineTo(x, y)
        }

        invalidate()
    }

    fun setCirclePaintWidth(width: Float) {
        paint.strokeWidth = width
        paint.pathEffect = CornerPathEffect(width)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND

        oldPaint.strokeWidth = width
        oldPaint.pathEffect = CornerPathEffect(width)
        oldPaint.style = Paint.Style.STROKE
        oldPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Fill style with no corner effect paints a closed path as a solid shape rather than as an
     * outline.
     */
    fun setRectanglePaintWidth() {
        val width = 1f.dp

        paint.strokeWidth = width
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.BUTT

        oldPaint.strokeWidth = width
        oldPaint.pathEffect = null
        oldPaint.style = Paint.Style.FILL
        oldPaint.strokeCap = Paint.Cap.BUTT
    }

    override fun onDown(e: MotionEvent): Boolean {
        downX = e.x
        downY = e.y

        path = Path().apply { paths.add(this) }

        paint.color = 0x80296CD6.toInt()

        path.moveTo(downX, downY)

        return true
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        pathRepair = false
        path.rLineTo(distanceX, distanceY)
        invalidate()
        return true
    }

    /**
     * 捏合缩放手势
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    override fun onShowPress(e: MotionEvent) {

    }

    /**
     * Ends a tap the way ACTION_UP does, using the down point as the end of the segment.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        paint.color = 0xFFFFFF00.toInt()
        invalidate(downX, downY)
        pathRepair = true
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }
}
