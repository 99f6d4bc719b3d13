/*
 * Builds a chapter-selection screen as a ViewGroup whose child views are created lazily in code,
 * added once in init, and placed by hand. onMeasure gives fixed sizes to the back icon, divider
 * and both buttons, measures every child, then measures the list again with the height left over.
 * onLayout stacks the header rows from the top, pins save and reset to the bottom-right corner,
 * and lines up the three counter texts beside them. Callers fill versionContent and update count
 * through the public properties.
 */
package com.welvalor.wrongbook.recommend.chapter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Its measured height is subtracted from the list height and offsets every row below it, so
     * any height it gets shifts the whole header down.
     */
    val statusBar: View by lazy {
        View(context)
    }
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            text = "选择章节"
        }
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(-0x1f1f20)
        }
    }

    val versionName: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "当前版本："
        }
    }

    val versionContent: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 20.dp)
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x10101)
            text = "已选择："
        }
    }

    val count: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x296cd6)
            text = "0"
        }
    }

    val des2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x10101)
            text = "个章节"
        }
    }

    val reset: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            setBackgroundColor(-0x3ab3a9)
            gravity = Gravity.CENTER
            text = "重置"
        }
    }

    val save: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            setBackgroundColor(-0x296cd6)
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Views are added without layout params, so each gets this ViewGroup's default params until
     * onMeasure sets some; the add order is also the drawing order.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)
        addView(versionName)
        addView(versionContent)
        addView(content)
        addView(des)
        addView(count)
        addView(des2)
        addView(reset)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets measuredWidth and measuredHeight from the specs first, because the divider and list
        // widths below read them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        reset.setLayoutParams(174.dp, 88.dp)
        save.setLayoutParams(174.dp, 88.dp)
        // The list is measured here with its earlier params too; only the measureChild call after
        // this decides its real height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list takes whatever height remains between the header rows and the bottom buttons
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight
                        - line.measuredHeight - versionName.measuredHeight - save.measuredHeight - 30.dp - 10.dp - 24.dp - 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These locals shadow the parameters and are reused as the edges of each child in turn;
        // positions come only from this view's measured size, not from l, t, r, b.
        var r = 0
        var b = 0
        var t = 0
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)


        t = statusBar.bottom + 24.dp
        b = t + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        title.layout(left, t, left + title.measuredWidth, b)

        // Centres back vertically on the title row; a title 40 high and a back icon 46 high give t
        // = title.top - 3.
        t = title.top + (title.measuredHeight - back.measuredHeight) / 2
        r = back.measuredWidth + 38.dp
        b = t + back.measuredHeight

        back.layout(38.dp, t, r, b)


        t = title.bottom + 24.dp
        b = t + line.measuredHeight
        r = 0 + line.measuredWidth


        line.layout(0, t, r, b)

        t = line.bottom + 30.dp
        b = t + versionName.measuredHeight
        r = 40.dp + versionName.measuredWidth
        versionName.layout(40.dp, t, r, b)

        // Centres versionContent on the versionName row and starts it at versionName's right edge,
        // still held in r.
        t = versionName.top + (versionName.measuredHeight - versionContent.measuredHeight) / 2
        b = t + versionContent.measuredHeight

        versionContent.layout(r, t, r + versionContent.measuredWidth, b)

        // The list starts 10dp below the version row; the height from onMeasure makes it end where
        // the buttons begin.
        t = versionName.bottom + 10.dp
        b = t + content.measuredHeight
        r = 0 + content.measuredWidth
        content.layout(0, t, r, b)

        // Save sits flush against the bottom-right corner; its left edge is kept in left so reset
        // can be placed directly beside it.
        b = measuredHeight
        t = b - save.measuredHeight
        r = measuredWidth
        left = r - save.measuredWidth
        save.layout(left, t, r, b)

        b = measuredHeight
        t = b - reset.measuredHeight
        r = left
        val tmp_left = left - reset.measuredWidth
        reset.layout(tmp_left, t, r, b)

        // des, count and des2 are each centred on the reset button and chained from 40dp, each one
        // starting at the previous right edge, so a wider count text pushes des2 to the right.
        t = reset.top + (reset.measuredHeight - des.measuredHeight) / 2
        b = t + des.measuredHeight
        val l = 40.dp
        r = l + des.measuredWidth
        des.layout(l, t, r, b)

        t = reset.top + (reset.measuredHeight - count.measuredHeight) / 2
        b = t + count.measuredHeight
        left = r
        r = left + count.measuredWidth
        count.layout(left, t, r, b)

        t = reset.top + (reset.measuredHeight - des2.measuredHeight) / 2
        b = t + des2.measuredHeight
        left = r
        r = left + des2.measuredWidth
        des2.layout(left, t, r, b)

    }

}
