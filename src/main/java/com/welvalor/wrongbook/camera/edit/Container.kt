/*
 * Builds a full-screen black editing screen in code and positions every child by hand: a top bar
 * with help, undo and redo, a central image area shared by two overlapping views, a lower panel
 * area shared by two overlapping views, and a bottom row of back, adjust, rubber and sure
 * controls. Each child is declared lazily, but the init block touches all of them, so they are
 * created at construction, and its addView order fixes drawing order. onMeasure assigns fixed
 * sizes, derives the central area's height from the space left over, then measures every child.
 * onLayout places each child from those measured sizes, top to bottom, with later positions built
 * on earlier ones.
 */
package com.welvalor.wrongbook.camera.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.camera.edit.view.AdjustContentView
import com.welvalor.wrongbook.camera.edit.view.DoodleView
import com.welvalor.wrongbook.camera.edit.view.RubberContentView
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Every child's size is set in onMeasure and its position in onLayout, so a new child must be
 * handled in both methods.
 */
@SuppressLint("ViewConstructor")
class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    /**
     * In review mode this view is GONE. measureChildren skips GONE children, so its measured size
     * stays zero and onLayout gives it an empty box.
     */
    val help by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
            if (reviewMode) visibility = View.GONE
        }
    }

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

    val content by lazy {
        FrameLayout(context)
    }

    /**
     * This view starts GONE and takes the same bounds as content. It is added after content, so it
     * draws above it.
     */
    val doodle by lazy {
        DoodleView(context).apply {
            visibility = View.GONE
        }
    }

    /**
     * INVISIBLE views are still measured and laid out, so this view keeps its slot, the same one
     * rubberContent uses.
     */
    val adjustContent by lazy {
        AdjustContentView(context).apply {
            visibility = View.INVISIBLE
        }
    }

    val rubberContent by lazy {
        RubberContentView(context)
    }

    val back by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "返回"
        }
    }

    val adjust by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_adjust)
            visibility = View.INVISIBLE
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

    /**
     * This block must stay below the lazy declarations, since Kotlin runs initializers in source
     * order and the delegates would not exist yet. Views added later draw on top of earlier ones.
     */
    init {
        setBackgroundColor(Color.BLACK)
        addView(statusBar)
        addView(content)
        addView(doodle)
        addView(adjustContent)
        addView(rubberContent)
        addView(back)
        addView(adjust)
        addView(rubber)
        addView(sure)
        addView(undo)
        addView(redo)
        addView(help)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        undo.setLayoutParams(68.dp, 56.dp)
        redo.setLayoutParams(68.dp, 56.dp)
        // The height left over below the top bar is total minus status bar, undo row, the 260dp
        // bottom area and two 30dp gaps. For example, 800dp tall with a 24dp status bar and a 56dp
        // undo row gives 800-24-56-260-30-30 = 400dp.
        content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - undo.measuredHeight - 260.dp - 30.dp - 30.dp)
        doodle.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - undo.measuredHeight - 260.dp - 30.dp - 30.dp)
        adjust.setLayoutParams(60.dp, 58.dp)
        rubber.setLayoutParams(60.dp, 58.dp)
        sure.setLayoutParams(72.dp, 72.dp)
        // A height of -2 is WRAP_CONTENT, so the icon's own height decides the value used to
        // centre it on undo.
        help.setLayoutParams(78.dp, -2)
        // This runs after the layout params above are set, so each child is measured against its
        // new sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The top of redo is 30dp below the status bar, which is the first 30dp gap subtracted in
        // onMeasure.
        val redoTop: Int = statusBar.bottom + 30.dp
        val redoBottom: Int = redoTop + redo.measuredHeight
        val redoRight: Int = measuredWidth - 60.dp
        val redoLeft: Int = redoRight - redo.measuredWidth
        redo.layout(redoLeft, redoTop, redoRight, redoBottom)

        // Undo sits 62dp left of redo and reuses redo's top and bottom, so both share one row.
        val undoRight: Int = redoLeft - 62.dp
        val undoLeft: Int = undoRight - undo.measuredWidth
        undo.layout(undoLeft, redoTop, undoRight, redoBottom)

        // Help is centred vertically on undo. A 56dp undo and a 40dp help give an 8dp offset.
        val helpTop: Int = undo.top + ((undo.measuredHeight - help.measuredHeight) / 2)
        val helpBottom: Int = helpTop + help.measuredHeight
        val helpLeft: Int = 42.dp
        val helpRight: Int = helpLeft + help.measuredWidth
        help.layout(helpLeft, helpTop, helpRight, helpBottom)

        // This is the second 30dp gap from onMeasure, so content fills exactly the height computed
        // there.
        val contentTop: Int = undo.bottom + 30.dp
        val contentBottom: Int = contentTop + content.measuredHeight
        val contentRight: Int = 0 + content.measuredWidth
        content.layout(0, contentTop, contentRight, contentBottom)

        val doodleTop: Int = undo.bottom + 30.dp
        val doodleBottom: Int = doodleTop + doodle.measuredHeight
        val doodleRight: Int = 0 + doodle.measuredWidth
        doodle.layout(0, doodleTop, doodleRight, doodleBottom)

        // Both lower panels start 236dp above the bottom and overlap, so visibility alone decides
        // which one shows.
        val adjustContentTop = measuredHeight - 236.dp
        val adjustContentBottom = adjustContentTop + adjustContent.measuredHeight
        val adjustContentRight = 0 + adjustContent.measuredWidth
        adjustContent.layout(0, adjustContentTop, adjustContentRight, adjustContentBottom)

        val rubberContentTop = measuredHeight - 236.dp
        val rubberContentBottom = rubberContentTop + rubberContent.measuredHeight
        val rubberContentRight = 0 + rubberContent.measuredWidth
        rubberContent.layout(0, rubberContentTop, rubberContentRight, rubberContentBottom)

        val backTop: Int = measuredHeight - 88.dp - back.measuredHeight / 2
        val backBottom: Int = backTop + back.measuredHeight
        val backLeft: Int = 82.dp
        val backRight: Int = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val adjustTop: Int = measuredHeight - 88.dp - adjust.measuredHeight / 2
        val adjustBottom: Int = adjustTop + adjust.measuredHeight
        // The horizontal positions chain from back's right edge. Moving or resizing one control
        // shifts every control to its right.
        val adjustLeft: Int = backRight + 118.dp
        val adjustRight: Int = adjustLeft + adjust.measuredWidth
        adjust.layout(adjustLeft, adjustTop, adjustRight, adjustBottom)

        val rubberTop: Int = measuredHeight - 88.dp - rubber.measuredHeight / 2
        val rubberBottom: Int = rubberTop + rubber.measuredHeight
        val rubberLeft: Int = adjustRight + 108.dp
        val rubberRight: Int = rubberLeft + rubber.measuredWidth
        rubber.layout(rubberLeft, rubberTop, rubberRight, rubberBottom)

        val sureTop: Int = measuredHeight - 88.dp - sure.measuredHeight / 2
        val sureBottom: Int = sureTop + sure.measuredHeight
        val sureLeft: Int = rubberRight + 108.dp
        val sureRight: Int = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
