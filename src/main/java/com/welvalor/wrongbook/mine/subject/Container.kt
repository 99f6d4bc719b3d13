/*
 * Builds a subject-management screen as one ViewGroup that places every child by hand. It stacks a
 * header (status-bar spacer, centred title, back and help icons), a "selected" list and an "all"
 * list with their captions, a save button near the bottom, and a full-size popup frame. The child
 * views are lazy, but the init block creates all of them and fixes their drawing order. onMeasure
 * gives children fixed dp sizes and measures them, then sizes the header background from the
 * measured status bar and title. onLayout chains each child below the bottom of the one placed
 * before it, so it depends on measurement having finished.
 */
package com.welvalor.wrongbook.mine.subject

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.mine.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Nothing here sets its height, yet the title sits 24dp below its bottom, so its measured
     * height moves the whole header and the background.
     */
    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("科目管理")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val help: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
            // measureChildren skips GONE children, so when hidden its measured size is never
            // updated; onLayout still positions it, but it does not draw.
            if (reviewMode) {
                visibility = View.GONE
            }
        }
    }

    /**
     * It is added first, so every other view draws above it; its size is set only in onMeasure.
     */
    private val titleBackground: View by lazy {
        View(context)
    }

    private val selectedTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            text = "已选科目"
        }
    }

    val selectedContent: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private val allTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            text = "所有科目"
        }
    }

    private val allDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
            text = "（非系统科目，长按可删除）"
        }
    }

    val allContent: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * The 44dp radius is half of the 88dp height assigned in onMeasure.
     */
    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * It is added last, so it draws over every other child, and it is sized to the whole
     * container.
     */
    val popup: FrameLayout by lazy {
        FrameLayout(context).apply {
            this.id = R.id.popup
        }
    }

    /**
     * The order of addView is the drawing order: background at the bottom, popup on top.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(help)
        addView(title)
        addView(selectedTitle)
        addView(selectedContent)
        addView(allTitle)
        addView(allDes)
        addView(allContent)
        addView(sure)
        addView(popup)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call fills in measuredWidth and measuredHeight, which the popup's params and
        // the background width read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        // Both lists have a fixed width and wrap their height, so the number of items decides
        // where the next section starts.
        selectedContent.setLayoutParams(684.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        allContent.setLayoutParams(684.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(580.dp, 88.dp)
        popup.setLayoutParams(measuredWidth, measuredHeight)
        help.setLayoutParams(78.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This must run before the background is sized, because that size reads the measured
        // heights of the status bar and the title.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The title background spans the status bar and the title with its vertical margins
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + 24.dp + title.measuredHeight + 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The status bar spans the full width at the top; the title is then centred horizontally
        // 24dp below it.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        (statusBar.bottom + 24.dp).let { top ->
            val left = (measuredWidth - title.measuredWidth) / 2
            title.layout(left, top, left + title.measuredWidth, top + title.measuredHeight)
        }
        // Back and help icons are centred vertically on the title
        (title.top + (title.measuredHeight - back.measuredHeight) / 2).let { top ->
            val left = 38.dp
            // With a 40px title and a 46px back image, top is title.top + (40 − 46) / 2 =
            // title.top − 3, so the taller icon overhangs the title by the same amount above and
            // below.
            back.layout(left, top, left + back.measuredWidth, top + back.measuredHeight)
        }
        (title.top + (title.measuredHeight - help.measuredHeight) / 2).let { top ->
            val right = measuredWidth - 42.dp
            help.layout(right - help.measuredWidth, top, right, top + help.measuredHeight)
        }
        // The background is laid out after the header pieces but still from the top edge; the
        // sections below are measured from its bottom.
        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        (titleBackground.bottom + 40.dp).let { top ->
            selectedTitle.layout(
                36.dp, top,
                36.dp + selectedTitle.measuredWidth, top + selectedTitle.measuredHeight
            )
        }
        (selectedTitle.bottom + 32.dp).let { top ->
            selectedContent.layout(
                36.dp, top,
                36.dp + selectedContent.measuredWidth, top + selectedContent.measuredHeight
            )
        }
        (selectedContent.bottom + 40.dp).let { top ->
            allTitle.layout(
                36.dp, top,
                36.dp + allTitle.measuredWidth, top + allTitle.measuredHeight
            )
        }
        (allTitle.top + (allTitle.measuredHeight - allDes.measuredHeight) / 2 + 2.dp).let { top ->
            val left = allTitle.right + 10.dp
            // This needs allTitle placed first; it centres the caption on allTitle, drops it 2dp,
            // and puts it 10dp right of allTitle.
            allDes.layout(left, top, left + allDes.measuredWidth, top + allDes.measuredHeight)
        }
        (allDes.bottom + 32.dp).let { top ->
            allContent.layout(
                36.dp, top,
                36.dp + allContent.measuredWidth, top + allContent.measuredHeight
            )
        }
        (measuredHeight - 150.dp).let { bottom ->
            val left = (measuredWidth - sure.measuredWidth) / 2
            // The button is pinned 150dp above the container's bottom rather than below
            // allContent, so a tall list can reach under it.
            sure.layout(left, bottom - sure.measuredHeight, left + sure.measuredWidth, bottom)
        }
        // The popup covers the container from its top-left corner at the size set in onMeasure.
        popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
    }

}
