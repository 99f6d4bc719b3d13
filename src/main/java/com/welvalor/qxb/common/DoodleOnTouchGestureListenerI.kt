package com.welvalor.qxb.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.core.IDoodle
import cn.hzw.doodle.core.IDoodleColor
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodlePen
import cn.hzw.doodle.core.IDoodleSelectableItem
import cn.hzw.doodle.core.IDoodleShape
import com.welvalor.qxb.view.MyDoodleViewI

/**
 * Doodling on a MyDoodleViewI. One finger draws an item with the board's pen, shape, size and
 * colour as they are when the finger goes down: HAND_WRITE follows the finger, FILL_RECT fills the
 * rectangle from where the finger went down to where it is, and a tap leaves a dot. Two fingers
 * zoom about their focus and carry the picture along as the focus moves. Points are kept in the
 * picture's own pixels, so strokes stay on the picture whatever the zoom. No pen here makes
 * selectable items, so the selection listener is never called.
 */
class DoodleOnTouchGestureListenerI(
    private val doodle: MyDoodleViewI,
    private val selectionListener: ISelectionListener?
) : DoodleTouchDetector.IOnTouchGestureListener {

    interface ISelectionListener {
        fun onSelectedItem(doodle: IDoodle?, selectableItem: IDoodleSelectableItem?, selected: Boolean)

        fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float)
    }

    /** The item the finger is drawing, from the first move until the finger is lifted. */
    private var current: PathItem? = null
    private var lastFocusX = 0f
    private var lastFocusY = 0f

    private fun newItem(touchX: Float, touchY: Float) = PathItem(
        doodle.pen, doodle.shape, doodle.size, doodle.color,
        doodle.toX(touchX), doodle.toY(touchY)
    )

    override fun onDown(e: MotionEvent) = true

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val item = newItem(e.x, e.y)
        item.moveTo(doodle.toX(e.x), doodle.toY(e.y))
        doodle.addItem(item)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val item = current ?: newItem(e1?.x ?: e2.x, e1?.y ?: e2.y).also {
            current = it
            doodle.addItem(it)
        }
        item.moveTo(doodle.toX(e2.x), doodle.toY(e2.y))
        doodle.refresh()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) = false

    /** A second finger ends the stroke the first one was drawing. */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        current = null
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        doodle.setDoodleScale(doodle.doodleScale * detector.scaleFactor, lastFocusX, lastFocusY)
        doodle.setDoodleTranslation(
            doodle.doodleTranslationX + detector.focusX - lastFocusX,
            doodle.doodleTranslationY + detector.focusY - lastFocusY
        )
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    override fun onUpOrCancel(event: MotionEvent) {
        current = null
    }

    /** A stroke or filled rectangle in picture pixels, started at (startX, startY). */
    private class PathItem(
        private val pen: IDoodlePen,
        private val shape: IDoodleShape,
        private val size: Float,
        private val color: IDoodleColor,
        private val startX: Float,
        private val startY: Float
    ) : IDoodleItem {
        private val path = Path().apply { moveTo(startX, startY) }
        private val rect = RectF(startX, startY, startX, startY)
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun moveTo(x: Float, y: Float) {
            path.lineTo(x, y)
            rect.set(minOf(startX, x), minOf(startY, y), maxOf(startX, x), maxOf(startY, y))
        }

        override fun getPen() = pen

        override fun getShape() = shape

        override fun getSize() = size

        override fun getColor() = color

        override fun draw(canvas: Canvas) {
            paint.reset()
            paint.isAntiAlias = true
            paint.strokeWidth = size
            pen.config(this, paint)
            shape.config(this, paint)
            color.config(this, paint)
            if (shape == DoodleShape.FILL_RECT) canvas.drawRect(rect, paint) else canvas.drawPath(path, paint)
        }
    }
}
