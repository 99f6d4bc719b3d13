/*
 * Builds a full-screen editing screen in code: it creates a fixed set of child views lazily, adds
 * them once in a fixed stacking order, and places each one by hand at pixel offsets. onMeasure
 * sets sizes on several children, derives the height of the content and doodle area from the
 * container height, and then measures every child. onLayout uses those measured sizes to stack a
 * status bar, a top row with undo, redo and help, the content area, two overlapping bottom panels
 * and a bottom toolbar. Layout depends on measurement having run first, because every position
 * comes from measuredWidth and measuredHeight.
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

class RubberActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    val help: ImageView3 by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_core_home_help)
            // reviewMode is read only once, on first access of the lazy property, so a later
            // change to it does not hide or show help.
            if (reviewMode) visibility = View.GONE
        }
    }
    val undo: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_undo)
            setColorFilter(0xFF474747.toInt())
        }
    }
    val redo: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_redo)
            setColorFilter(0xFF474747.toInt())
        }
    }
    val adjustContent: AdjustContentView by lazy {
        // INVISIBLE keeps the view measured and laid out but not drawn, so it can replace
        // rubberContent in the same slot without a new layout pass.
        AdjustContentView(context).apply { visibility = View.INVISIBLE }
    }
    val rubberContent: RubberContentView by lazy {
        RubberContentView(context)
    }
    val back: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "返回"
        }
    }
    val adjust: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_adjust)
            visibility = View.INVISIBLE
        }
    }
    val rubber: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_rubber)
            setColorFilter(0xFF296CD6.toInt())
        }
    }
    val sure: AppCompatImageView by lazy {
        AppCompatImageView(context).apply { setImageResource(R.drawable.ic_camera_sure) }
    }

    val content: FrameLayout by lazy { FrameLayout(context) }

    val doodle: MyDoodleView by lazy {
        MyDoodleView(context).apply { visibility = View.GONE }
    }

    /**
     * The order of addView calls sets the drawing order: later children draw over earlier ones, so
     * the buttons sit above content, doodle and the panels.
     */
    init {
        // -0x1000000 is the signed int form of 0xFF000000, which is opaque black.
        setBackgroundColor(-0x1000000)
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
        // The height is the container height minus the status bar, the undo row, 260dp for the
        // bottom area and two 30dp gaps. With a dp of 1 px: 2000 - 60 - 56 - 260 - 30 - 30 = 1564.
        // statusBar and undo are measured only later, in measureChildren, so this line uses their
        // sizes from the previous pass, which are 0 on the first pass.
        content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - undo.measuredHeight - 260.dp - 30.dp - 30.dp)
        doodle.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - undo.measuredHeight - 260.dp - 30.dp - 30.dp)
        adjust.setLayoutParams(60.dp, 58.dp)
        rubber.setLayoutParams(60.dp, 58.dp)
        sure.setLayoutParams(140.dp, 54.dp)
        help.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 54.dp)
        // measureChildren skips GONE children, so doodle, and help in review mode, keep their
        // earlier measured size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val top2 = statusBar.bottom + 30.dp
        val bottom2 = top2 + redo.measuredHeight
        redo.layout(measuredWidth - 60.dp - redo.measuredWidth, top2, measuredWidth - 60.dp, bottom2)
        // undo ends 62dp to the left of redo, and redo ends 60dp from the right edge.
        undo.layout(measuredWidth - 60.dp - redo.measuredWidth - 62.dp - undo.measuredWidth, top2, measuredWidth - 60.dp - redo.measuredWidth - 62.dp, bottom2)
        // This centers help on the undo row: top = undo.top + (56dp - 54dp) / 2 = undo.top + 1dp.
        val top4 = undo.top + (undo.measuredHeight - help.measuredHeight) / 2
        val bottom4 = top4 + help.measuredHeight
        help.layout(42.dp, top4, 42.dp + help.measuredWidth, bottom4)
        val top3 = undo.bottom + 30.dp
        val bottom3 = top3 + content.measuredHeight
        content.layout(0, top3, 0 + content.measuredWidth, bottom3)
        // doodle gets the same rectangle as content and is drawn over it.
        val top6 = undo.bottom + 30.dp
        val bottom6 = top6 + doodle.measuredHeight
        doodle.layout(0, top6, 0 + doodle.measuredWidth, bottom6)
        // Both panels start 236dp above the bottom and overlap. Their visibility decides which one
        // the user sees.
        val top5 = measuredHeight - 236.dp
        val bottom5 = top5 + adjustContent.measuredHeight
        adjustContent.layout(0, top5, 0 + adjustContent.measuredWidth, bottom5)
        val top9 = measuredHeight - 236.dp
        val bottom9 = top9 + rubberContent.measuredHeight
        rubberContent.layout(0, top9, 0 + rubberContent.measuredWidth, bottom9)
        val top7 = measuredHeight - 88.dp - back.measuredHeight / 2
        val bottom7 = top7 + back.measuredHeight
        back.layout(82.dp, top7, 82.dp + back.measuredWidth, bottom7)
        // Each left edge is chained to the right edge of the item before it, so back must be laid
        // out before adjust, and adjust before rubber.
        val left8 = back.right + 118.dp
        val top8 = measuredHeight - 88.dp - adjust.measuredHeight / 2
        val bottom8 = top8 + adjust.measuredHeight
        adjust.layout(left8, top8, left8 + adjust.measuredWidth, bottom8)
        val left10 = adjust.right + 108.dp
        val top10 = measuredHeight - 88.dp - rubber.measuredHeight / 2
        val bottom10 = top10 + rubber.measuredHeight
        rubber.layout(left10, top10, left10 + rubber.measuredWidth, bottom10)
        // sure is centered on back's row and ends 20dp from the right edge.
        val top11 = back.top + (back.measuredHeight - sure.measuredHeight) / 2
        val bottom11 = top11 + sure.measuredHeight
        sure.layout(measuredWidth - 20.dp - sure.measuredWidth, top11, measuredWidth - 20.dp, bottom11)
    }
}
