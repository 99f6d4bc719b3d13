package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import cn.hzw.doodle.core.IDoodleColor
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodlePen
import cn.hzw.doodle.core.IDoodleShape
import cn.hzw.doodle.core.IDoodleTouchDetector

/**
 * The doodle board of the picture editors: mBitmap fitted and centred in the view, zoomed by
 * doodleScale around a pivot and moved by the doodle translation, with the items drawn over it in
 * the picture's own pixels. Touches go to the detector set by setDefaultTouchDetector; toX and toY
 * turn a touch into picture pixels. save() hands IDoodleListener.onSaved a picture-sized layer
 * holding only the items.
 */
open class MyDoodleViewI(
    context: Context,
    val mBitmap: Bitmap,
    optimizeDrawing: Boolean,
    private val listener: IDoodleListener
) : View(context), IDoodle {

    private val items = ArrayList<IDoodleItem>()
    private val redoItems = ArrayList<IDoodleItem>()
    private var detector: IDoodleTouchDetector? = null
    private var pen: IDoodlePen = DoodlePen.BRUSH
    private var shape: IDoodleShape = DoodleShape.HAND_WRITE
    private var size = 0f
    private var color: IDoodleColor = DoodleColor(0xFFFF0000.toInt())
    private var doodleScale = 1f

    /** Scale and offset that fit the picture in the view at doodleScale 1. */
    private var centreScale = 1f
    private var centreX = 0f
    private var centreY = 0f

    var doodleTranslationX = 0f
        private set
    var doodleTranslationY = 0f
        private set
    private var ready = false

    fun setDefaultTouchDetector(detector: IDoodleTouchDetector) {
        this.detector = detector
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centreScale = minOf(w.toFloat() / mBitmap.width, h.toFloat() / mBitmap.height)
        centreX = (w - mBitmap.width * centreScale) / 2
        centreY = (h - mBitmap.height * centreScale) / 2
        if (!ready) {
            ready = true
            listener.onReady(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return detector?.onTouchEvent(event) ?: super.onTouchEvent(event)
    }

    private val allScale get() = centreScale * doodleScale

    /** The picture's x under a touch at view x. */
    fun toX(touchX: Float) = (touchX - centreX - doodleTranslationX) / allScale

    /** The picture's y under a touch at view y. */
    fun toY(touchY: Float) = (touchY - centreY - doodleTranslationY) / allScale

    fun setDoodleTranslation(x: Float, y: Float) {
        doodleTranslationX = x
        doodleTranslationY = y
        invalidate()
    }

    override fun getDoodleScale() = doodleScale

    /**
     * Zooms so that the picture point under the view point (pivotX, pivotY) stays there.
     */
    override fun setDoodleScale(scale: Float, pivotX: Float, pivotY: Float) {
        val x = toX(pivotX)
        val y = toY(pivotY)
        doodleScale = scale
        doodleTranslationX = pivotX - centreX - x * allScale
        doodleTranslationY = pivotY - centreY - y * allScale
        invalidate()
    }

    /** A new item clears what could be redone. */
    override fun addItem(item: IDoodleItem?) {
        item ?: return
        items.add(item)
        redoItems.clear()
        invalidate()
    }

    override fun undo(step: Int): Boolean {
        if (items.isEmpty()) return false
        repeat(minOf(step, items.size)) { redoItems.add(items.removeAt(items.size - 1)) }
        invalidate()
        return true
    }

    override fun redo(step: Int): Boolean {
        if (redoItems.isEmpty()) return false
        repeat(minOf(step, redoItems.size)) { items.add(redoItems.removeAt(redoItems.size - 1)) }
        invalidate()
        return true
    }

    override fun getItemCount() = items.size

    override fun getRedoItemCount() = redoItems.size

    override fun getPen() = pen

    override fun setPen(pen: IDoodlePen) {
        this.pen = pen
    }

    override fun getShape() = shape

    override fun setShape(shape: IDoodleShape) {
        this.shape = shape
    }

    override fun getSize() = size

    override fun setSize(size: Float) {
        this.size = size
    }

    override fun getColor() = color

    override fun setColor(color: IDoodleColor) {
        this.color = color
    }

    override fun save() {
        val layer = Bitmap.createBitmap(mBitmap.width, mBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(layer)
        items.forEach { it.draw(canvas) }
        listener.onSaved(this, layer, null)
    }

    /** Redraws, e.g. after mBitmap was changed in place. */
    override fun refresh() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(centreX + doodleTranslationX, centreY + doodleTranslationY)
        canvas.scale(allScale, allScale)
        canvas.drawBitmap(mBitmap, 0f, 0f, null)
        items.forEach { it.draw(canvas) }
        canvas.restore()
    }
}
