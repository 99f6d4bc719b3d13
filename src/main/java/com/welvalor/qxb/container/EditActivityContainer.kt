/*
 * Builds an image-editing screen entirely in code: a full-width canvas (content with doodle
 * layered over it), a top toolbar of help, undo and redo, two bottom panels sharing one slot, and
 * a bottom row of back, adjust, rubber and ivNext buttons. Each child is created lazily and
 * attached in init, so all of them exist once the constructor returns. onMeasure sets explicit
 * sizes on most children and then measures them. onLayout places each child at absolute pixel
 * offsets computed from those measured sizes, working from the top toolbar down to the bottom row.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.AdjustContentView
import com.welvalor.qxb.view.ImageView3
import com.welvalor.qxb.view.MyDoodleView
import com.welvalor.qxb.view.RubberContentView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class EditActivityContainer constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    val statusBar by lazy {
        View(context)
    }

    val help by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_core_home_help)
            // reviewMode is read only once, when help is first created. A GONE help is skipped by
            // measureChildren, but onLayout still positions it.
            if (reviewMode) visibility = GONE
        }
    }

    val undo by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_undo)
            setColorFilter(0xff474747.toInt())
        }
    }

    val redo by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_redo)
            setColorFilter(0xff474747.toInt())
        }
    }

    val adjustContent by lazy {
        AdjustContentView(context).apply {
            // INVISIBLE, unlike GONE, keeps the view measured and laid out, so adjustContent
            // already holds its slot above the bottom row.
            visibility = INVISIBLE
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
            setImageResource(R.drawable.ic_camera_adjust)
            visibility = INVISIBLE
        }
    }

    val rubber by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_rubber)
            setColorFilter(0xff296cd6.toInt())
        }
    }

    val ivNext by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_sure)
        }
    }

    val content by lazy {
        FrameLayout(context)
    }

    val doodle by lazy {
        MyDoodleView(context).apply {
            visibility = GONE
        }
    }

    /**
     * The order of addView sets the drawing order, since later children draw above earlier ones.
     * So doodle covers content, and the toolbar and bottom-row buttons sit above everything.
     */
    init {
        setBackgroundColor(0xff000000.toInt())
        addView(statusBar)
        addView(content)
        addView(doodle)
        addView(adjustContent)
        addView(rubberContent)
        addView(back)
        addView(adjust)
        addView(rubber)
        addView(ivNext)
        addView(undo)
        addView(redo)
        addView(help)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so that measuredWidth and measuredHeight are known for the canvas sizes
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        undo.setLayoutParams(68.dp, 56.dp)
        redo.setLayoutParams(68.dp, 56.dp)
        // statusBar and undo heights come from the previous measure pass, because measureChildren
        // runs only at the end. On the very first pass they are still 0.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - undo.measuredHeight - 260.dp - 30.dp - 30.dp
        )
        // Same size as content so the doodle overlay exactly covers the canvas. Change both
        // together.
        doodle.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - undo.measuredHeight - 260.dp - 30.dp - 30.dp
        )
        adjust.setLayoutParams(60.dp, 58.dp)
        rubber.setLayoutParams(60.dp, 58.dp)
        ivNext.setLayoutParams(140.dp, 54.dp)
        help.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 54.dp)
        // Measures every non-GONE child from the layout params set above, so those params must be
        // assigned before this call.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The toolbar row starts 30dp below the status bar. Undo reuses redo's top and bottom,
        // which relies on both being 56dp tall.
        val redoTop = statusBar.bottom + 30.dp
        val redoBottom = redoTop + redo.measuredHeight
        val redoRight = measuredWidth - 60.dp
        val redoLeft = redoRight - redo.measuredWidth
        redo.layout(redoLeft, redoTop, redoRight, redoBottom)
        // Undo ends 62dp left of redo, and redo itself ends 60dp from the right edge.
        val undoRight = redoLeft - 62.dp
        val undoLeft = undoRight - undo.measuredWidth
        undo.layout(undoLeft, redoTop, undoRight, redoBottom)
        // Centers help vertically on undo. With undo at 56dp and help at 54dp, help starts 1dp
        // below undo's top.
        val helpTop = undo.top + (undo.measuredHeight - help.measuredHeight) / 2
        val helpBottom = helpTop + help.measuredHeight
        val helpLeft = 42.dp
        val helpRight = helpLeft + help.measuredWidth
        help.layout(helpLeft, helpTop, helpRight, helpBottom)
        // Trace: undo.bottom = status + 30dp + undoHeight, so contentBottom = that + 30dp +
        // (height - status - undoHeight - 320dp) = height - 260dp, as long as the heights match
        // those used in onMeasure.
        val contentTop = undo.bottom + 30.dp
        val contentBottom = contentTop + content.measuredHeight
        val contentRight = 0 + content.measuredWidth
        content.layout(0, contentTop, contentRight, contentBottom)
        val doodleTop = undo.bottom + 30.dp
        val doodleBottom = doodleTop + doodle.measuredHeight
        val doodleRight = 0 + doodle.measuredWidth
        doodle.layout(0, doodleTop, doodleRight, doodleBottom)
        // Both panels start 236dp above the bottom, 24dp below the end of the canvas. They
        // overlap, so visibility decides which one shows.
        val adjustContentTop = measuredHeight - 236.dp
        val adjustContentBottom = adjustContentTop + adjustContent.measuredHeight
        val adjustContentRight = 0 + adjustContent.measuredWidth
        adjustContent.layout(0, adjustContentTop, adjustContentRight, adjustContentBottom)
        val rubberContentTop = measuredHeight - 236.dp
        val rubberContentBottom = rubberContentTop + rubberContent.measuredHeight
        val rubberContentRight = 0 + rubberContent.measuredWidth
        rubberContent.layout(0, rubberContentTop, rubberContentRight, rubberContentBottom)
        val backTop = measuredHeight - 88.dp - back.measuredHeight / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 82.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)
        val adjustTop = measuredHeight - 88.dp - adjust.measuredHeight / 2
        val adjustBottom = adjustTop + adjust.measuredHeight
        val adjustLeft = backRight + 118.dp
        val adjustRight = adjustLeft + adjust.measuredWidth
        adjust.layout(adjustLeft, adjustTop, adjustRight, adjustBottom)
        val rubberTop = measuredHeight - 88.dp - rubber.measuredHeight / 2
        val rubberBottom = rubberTop + rubber.measuredHeight
        val rubberLeft = adjustRight + 108.dp
        val rubberRight = rubberLeft + rubber.measuredWidth
        rubber.layout(rubberLeft, rubberTop, rubberRight, rubberBottom)
        // ivNext centers on back's vertical center rather than on the 88dp line directly, and is
        // right-aligned 20dp from the edge.
        val ivNextTop = back.top + (back.measuredHeight - ivNext.measuredHeight) / 2
        val ivNextBottom = ivNextTop + ivNext.measuredHeight
        val ivNextRight = measuredWidth - 20.dp
        val ivNextLeft = ivNextRight - ivNext.measuredWidth
        ivNext.layout(ivNextLeft, ivNextTop, ivNextRight, ivNextBottom)
    }
}
