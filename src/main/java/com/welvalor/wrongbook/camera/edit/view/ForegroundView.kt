/*
 * Shows pictureBitmap with a doodle layer on top and records finger strokes as Path objects.
 * onTouchEvent starts a new path on ACTION_DOWN, extends it on ACTION_MOVE, and on ACTION_UP or
 * ACTION_CANCEL returns the active paint to yellow and requests a redraw. onDraw clears
 * doodleBitmap and redraws every stored path before drawing both bitmaps. pictureBitmap must be
 * assigned before the first draw, because doodleBitmap takes its size lazily. The two width
 * setters switch paint and oldPaint together between rounded strokes and filled shapes.
 */
package com.welvalor.wrongbook.camera.edit.view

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
import com.evrorel.display.extension.getDp

class ForegroundView(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Paint for the newest path. Its colour is half transparent while a stroke is in progress and
     * yellow after it ends.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }
    /**
     * Paint for every earlier path. Its width and style change together with paint, but it stays
     * yellow.
     */
    private val oldPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.YELLOW
        }
    }
    /**
     * Every stroke since the view was created, oldest first. onDraw replays them all, so nothing
     * here is ever removed.
     */
    private val paths = arrayListOf<Path>()
    /**
     * The stroke currently being drawn. It is the same object as the last element of paths, so
     * extending it changes what onDraw replays.
     */
    private var path = Path()

    private val detector by lazy {
        GestureDetector(context, this).apply {
            setIsLongpressEnabled(false)
        }
    }
    private val scaleDetector by lazy {
        ScaleGestureDetector(context, this)
    }

    private val pictureMatrix: Matrix by lazy {
        Matrix()
    }

    private val pictureCanvas: Canvas by lazy {
        // Draws into pictureBitmap, so that bitmap must be mutable when this is first used.
        Canvas(pictureBitmap)
    }
    private val doodleBitmap: Bitmap by lazy {
        // Has the same pixel size as pictureBitmap. Both matrices start as identity, so doodle
        // pixels line up with picture pixels from the top-left corner.
        Bitmap.createBitmap(pictureBitmap.width, pictureBitmap.height, Bitmap.Config.ARGB_8888)
    }
    private val doodleMatrix: Matrix by lazy {
        Matrix()
    }

    private val doodleCanvas: Canvas by lazy {
        Canvas(doodleBitmap)
    }
    /**
     * True when a stroke has not moved since its down event. In that case invalidate(x, y) adds a
     * closing segment to the path.
     */
    private var pathRepair = false


    init {
        // Strokes start round and 32dp wide until a width setter is called.
        setCirclePaintWidth(32f.getDp())
        pathRepair = true
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.i("xulindev", "onMeasure: ")
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        Log.i("xulindev", "onDraw: ")
        // doodleBitmap is cleared here, so every path is drawn again on an empty bitmap.
        doodleBitmap.eraseColor(Color.TRANSPARENT)
        val doodleCanvas = doodleCanvas
        var lastIndex = paths.size - 1
        Log.w("xulindev", "onDraw: lastIndex $lastIndex")

        // The newest path uses the active paint, earlier ones the settled paint
        if (lastIndex >= 0) {
            (0..lastIndex).forEach {
                if (it == lastIndex) {
                    doodleCanvas.drawPath(paths[it], paint)
                } else {
                    doodleCanvas.drawPath(paths[it], oldPaint)
                }
            }
        }

        canvas?.let {
            it.drawBitmap(pictureBitmap, pictureMatrix, null)
            it.drawBitmap(doodleBitmap, doodleMatrix, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x ?: 0f
        val y = event?.y ?: 0f
        Log.i("xulindev", "onTouchEvent: action ${event?.action} （ x $x -- y $y ）")
        when (event?.action) {
            (MotionEvent.ACTION_DOWN) -> {
                // downX and downY keep the stroke's start point for onSingleTapUp.
                downX = x
                downY = y
                path = Path()
                paths.add(path)
                // An ARGB value whose alpha byte 0x80 makes the stroke half transparent while the
                // finger is down.
                paint.color = 0x80296CD6.toInt()
                path.moveTo(downX, downY)
            }
            MotionEvent.ACTION_MOVE -> {
                // Any movement means the stroke already has segments, so the end of the stroke
                // must not add another one.
                pathRepair = false
                path.lineTo(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                paint.color = Color.YELLOW
                performClick()
                invalidate(x, y)
                // Reset only after invalidate(x, y) has read the flag. A tap with no move at
                // (10,20) becomes moveTo(10,20) and then lineTo(10,20), which the round cap draws
                // as a dot.
                pathRepair = true
            }
            MotionEvent.ACTION_CANCEL -> {
                paint.color = Color.YELLOW
                invalidate(x, y)
                pathRepair = true
            }
        }

        // The result comes from the scale detector. Android sends the rest of a gesture to this
        // view only if it returns true for ACTION_DOWN.
        return scaleDetector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {

        return super.performClick()
    }

    /**
     * Adds a final lineTo only when pathRepair is true, then redraws.
     */
    private fun invalidate(x: Float, y: Float) {
        if (pathRepair) {
            path.lineTo(x, y)
        }
        super.invalidate()
    }

    /**
     * Sets both paints to round-capped strokes with corners rounded by the same radius. Call it
     * before a stroke starts, because paths already drawn are redrawn with the current settings.
     */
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
     * Sets both paints to fill mode with a 1dp width, so each path is drawn as its filled area.
     */
    fun setRectanglePaintWidth() {
        val width = 1f.getDp()
        paint.strokeWidth = width
        paint.pathEffect = null
        paint.style = Paint.Style.FILL
        paint.strokeCap = Paint.Cap.BUTT

        oldPaint.strokeWidth = width
        oldPaint.pathEffect = null
        oldPaint.style = Paint.Style.FILL
        oldPaint.strokeCap = Paint.Cap.BUTT
    }

    /**
     * Copies x and y into downX and downY and opens a new path there with the in-progress colour.
     * Returning true tells GestureDetector to keep delivering this gesture.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        Log.e("xulindev", "onDown: x ${e?.x} y ${e?.y}")
        downX = x
        downY = y
        path = Path()
        paths.add(path)
        paint.color = 0x80296CD6.toInt()
        path.moveTo(downX, downY)
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        Log.i("xulindev", "onScroll: distanceX $distanceX distanceY $distanceY")
        pathRepair = false
        // Offset is relative to the path's last point: from (100,100) with distances (5,-3) the
        // path reaches (105,97).
        path.rLineTo(distanceX, distanceY)
        invalidate()
        return true
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        Log.d("xulindev", "onSingleTapUp: x ${e?.x} y ${e?.y}")
        paint.color = Color.YELLOW
        // Closes a tap stroke at its own start point before pathRepair is set back to true.
        invalidate(downX, downY)
        pathRepair = true
        return pathRepair
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        Log.w("xulindev", "onScale: -------------- ${detector?.scaleFactor} ---------------")
        detector?.scaleFactor

        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        Log.d("xulindev", "onScaleBegin: ")
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        Log.w("xulindev", "onScaleEnd: -----------------------------")
    }

    /**
     * Must be set before the first onDraw or any use of doodleBitmap or pictureCanvas. Otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var pictureBitmap: Bitmap
    /**
     * Start point of the current stroke, written on each down event.
     */
    var downX = 0f
    var downY = 0f


}
