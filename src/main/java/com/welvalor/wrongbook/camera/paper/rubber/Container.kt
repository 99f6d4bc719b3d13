/*
 * Lays out a full-screen black photo-edit screen with fixed dp offsets: a status-bar strip, an
 * undo/redo pair at the top right, a content frame filling the middle, a RubberContentView near
 * the bottom, and a bottom row of back, adjust, rubber and sure controls. onMeasure sets each
 * child's size and then measures every child. onLayout places the children from those measured
 * sizes, so it depends on onMeasure having run first.
 */
package com.welvalor.wrongbook.camera.paper.rubber

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.edit.view.RubberContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Its measured height sets how far down the undo/redo row and the content frame start, and it
     * is subtracted from the content height.
     */
    val statusBar by lazy { View(context) }
    val undo by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_undo)
            setColorFilter(0xFF474747.toInt())
        }
    }
    val redo by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_redo)
            setColorFilter(0xFF474747.toInt())
        }
    }
    val rubberContent by lazy { RubberContentView(context) }
    val back by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(-0x1)
            gravity = Gravity.CENTER
            text = "返回"
        }
    }
    val adjust by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_adjust)
            // INVISIBLE rather than GONE keeps it measured and laid out, so rubber and sure keep
            // their positions, which are chained from adjust's right edge.
            visibility = INVISIBLE
        }
    }
    val rubber by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_rubber)
            setColorFilter(0xFF296CD6.toInt())
        }
    }
    val sure by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_sure)
        }
    }
    val content by lazy { FrameLayout(context) }
    /**
     * Sizes are reapplied on every pass, and measureChildren runs last so the new params take
     * effect.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        undo.setLayoutParams(68.dp, 56.dp)
        redo.setLayoutParams(68.dp, 56.dp)
        // The content height is whatever remains after the top parts and the bottom band: with an
        // 800dp view, a 24dp status bar and 56dp undo, 800 − 24 − 56 − 260 − 30 − 30 = 400dp.
        content.setLayoutParams(
            measuredWidth, measuredHeight - statusBar.measuredHeight - undo.measuredHeight - 260.dp - 30.dp - 30.dp
        )
        adjust.setLayoutParams(60.dp, 58.dp)
        rubber.setLayoutParams(60.dp, 58.dp)
        sure.setLayoutParams(72.dp, 72.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Adding order sets drawing order, so undo and redo draw above every other child.
     */
    init {
        setBackgroundColor(-0x1000000)
        addView(statusBar)
        addView(content)
        addView(rubberContent)
        addView(back)
        addView(adjust)
        addView(rubber)
        addView(sure)
        addView(undo)
        addView(redo)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Redo sits 30dp below the status bar, with its right edge 60dp in from the right side.
        val redoTop = statusBar.bottom + 30.dp
        val redoBottom = redoTop + redo.measuredHeight
        val redoRight = measuredWidth - 60.dp
        val redoLeft = redoRight - redo.measuredWidth
        redo.layout(redoLeft, redoTop, redoRight, redoBottom)
        // Undo shares redo's top and bottom and ends 62dp to the left of redo.
        val undoRight = redoLeft - 62.dp
        val undoLeft = undoRight - undo.measuredWidth
        undo.layout(undoLeft, redoTop, undoRight, redoBottom)
        // Continuing the example, the content spans 110dp to 510dp, which leaves a 290dp band
        // below it.
        val contentTop = undo.bottom + 30.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
        // The top is fixed at 236dp above the bottom edge, whatever the content frame's height.
        val rubberContentTop = measuredHeight - 236.dp
        val rubberContentBottom = rubberContentTop + rubberContent.measuredHeight
        val rubberContentLeft = 0
        val rubberContentRight = rubberContentLeft + rubberContent.measuredWidth
        rubberContent.layout(rubberContentLeft, rubberContentTop, rubberContentRight, rubberContentBottom)
        val backTop = measuredHeight - 88.dp - back.measuredHeight / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 82.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)
        val adjustTop = measuredHeight - 88.dp - adjust.measuredHeight / 2
        val adjustBottom = adjustTop + adjust.measuredHeight
        // Horizontal positions chain from back at 82dp: adjust follows 118dp after back, and
        // rubber and sure each follow 108dp after the control before them.
        val adjustLeft = backRight + 118.dp
        val adjustRight = adjustLeft + adjust.measuredWidth
        adjust.layout(adjustLeft, adjustTop, adjustRight, adjustBottom)
        val rubberTop = measuredHeight - 88.dp - rubber.measuredHeight / 2
        val rubberBottom = rubberTop + rubber.measuredHeight
        val rubberLeft = adjustRight + 108.dp
        val rubberRight = rubberLeft + rubber.measuredWidth
        rubber.layout(rubberLeft, rubberTop, rubberRight, rubberBottom)
        val sureTop = measuredHeight - 88.dp - sure.measuredHeight / 2
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = rubberRight + 108.dp
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
