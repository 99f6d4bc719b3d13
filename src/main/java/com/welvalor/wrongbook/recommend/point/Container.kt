/*
 * Builds a knowledge-point picker screen in code. From top to bottom it has a status-bar spacer, a
 * header row (back button, title, search box with icon, search button), a scrolling list, and a
 * bottom bar with a selected count and reset/save buttons. The init block's addView calls force
 * every lazy child into existence during construction. onMeasure fixes several child sizes and
 * measures all children, then gives the list the height left over. onLayout then places each child
 * at absolute coordinates computed from those measurements, so measurement must finish before
 * layout.
 */
package com.welvalor.wrongbook.recommend.point

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Nothing here sets its size; whatever height it measures to pushes the header and the list
     * down.
     */
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle() }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.mipmap.ic_core_back)
            it.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * Added before icon and edit, so it draws beneath them as their shared backdrop.
     */
    val background_2: View by lazy {
        View(context).also {
            it.setBackgroundResource(R.mipmap.bg_core_search)
        }
    }
    /**
     * The only private child; it is laid out 20dp inside background_2's left edge.
     */
    private val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.mipmap.ic_core_search)
        }
    }
    /**
     * A fixed 350dp-wide single-line text view, not an editable field; its starting text is shown
     * as ordinary text in grey.
     */
    val edit: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            it.setTextColor(0xff999999.toInt())
            it.setSingleLine()
            it.text = "请输入知识点"
            it.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            it.background = null
        }
    }
    /**
     * Right-aligned 38dp from the container's right edge, mirroring back's 38dp left margin.
     */
    val sure: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
            it.setTextColor(0xff296CD6.toInt())
            it.gravity = Gravity.CENTER
            it.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            it.text = "搜索"
        }
    }

    /**
     * With clipToPadding off, the 20dp bottom padding adds space after the last item instead of
     * clipping items scrolled into it.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).also {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(context)
            it.clipToPadding = false
            it.setPadding(0, 0, 0, 20.dp)
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            it.setTextColor(0xff010101.toInt())
            it.text = "已选择："
        }
    }
    /**
     * Laid out between des and des2; a wider value shifts des2 to the right on the next layout
     * pass.
     */
    val count: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            it.setTextColor(0xff296CD6.toInt())
            it.text = "0"
        }
    }
    val des2: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            it.setTextColor(0xff010101.toInt())
            it.text = "个知识点"
        }
    }
    val reset: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            it.setTextColor(0xffffffff.toInt())
            it.setBackgroundColor(0xff3AB3A9.toInt())
            it.gravity = Gravity.CENTER
            it.text = "重置"
        }
    }
    val save: AppCompatTextView by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            it.setTextColor(0xffffffff.toInt())
            it.setBackgroundColor(0xff296CD6.toInt())
            it.gravity = Gravity.CENTER
            it.text = "保存"
        }
    }

    /**
     * Order of addView sets drawing order, with later children drawn on top.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(background_2)
        addView(icon)
        addView(edit)
        addView(sure)
        addView(content)
        addView(des)
        addView(count)
        addView(des2)
        addView(reset)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes are reapplied on every measure pass, before measureChildren reads
        // them.
        back.setLayoutParams(48.dp, 46.dp)
        background_2.setLayoutParams(434.dp, 50.dp)
        icon.setLayoutParams(28.dp, 28.dp)
        edit.setLayoutParams(350.dp, 50.dp)
        reset.setLayoutParams(174.dp, 88.dp)
        save.setLayoutParams(174.dp, 88.dp)
        // Measures each non-GONE child against the container's own specs; content gets measured
        // again below with its real height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list gets whatever height remains. For example, in pixels: 2000 total, minus a 60
        // status bar, 80 title, 176 save bar and two 48 gaps (above and below the title) leaves
        // 1588.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - save.measuredHeight - 24.dp - 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * The l, t, r, b arguments are ignored and positions come from measured sizes only. The title
     * is laid out first because later header views read title.top.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var _t = statusBar.bottom + 24.dp
        var _b = _t + title.measuredHeight
        var _l = (measuredWidth - title.measuredWidth) / 2
        var _r = _l + title.measuredWidth
        title.layout(_l, _t, _r, _b)

        // Vertically centred on the title: with a title 80 high and back 92, the offset is -6, so
        // back extends 6px above the title.
        _t = title.top + (title.measuredHeight - back.measuredHeight) / 2
        _b = _t + back.measuredHeight
        _l = 38.dp
        _r = _l + back.measuredWidth
        back.layout(_l, _t, _r, _b)

        _t = title.top + (title.measuredHeight - background_2.measuredHeight) / 2
        _b = _t + background_2.measuredHeight
        _l = (measuredWidth - background_2.measuredWidth) / 2
        _r = _l + background_2.measuredWidth
        background_2.layout(_l, _t, _r, _b)

        _t = title.top + (title.measuredHeight - icon.measuredHeight) / 2
        _b = _t + icon.measuredHeight
        _l = background_2.left + 20.dp
        _r = _l + icon.measuredWidth
        icon.layout(_l, _t, _r, _b)

        _t = title.top + (title.measuredHeight - edit.measuredHeight) / 2
        _b = _t + edit.measuredHeight
        // Reuses icon's right edge still held in _r, so edit must be placed right after icon.
        _l = _r + 10.dp
        _r = _l + edit.measuredWidth
        edit.layout(_l, _t, _r, _b)

        _t = title.top + (title.measuredHeight - sure.measuredHeight) / 2
        _b = _t + sure.measuredHeight
        _r = measuredWidth - 38.dp
        _l = _r - sure.measuredWidth
        sure.layout(_l, _t, _r, _b)

        // The 24dp gap here matches the second 24dp subtracted in onMeasure.
        _t = title.bottom + 24.dp
        _b = _t + content.measuredHeight
        _r = content.measuredWidth + 0
        content.layout(0, _t, _r, _b)

        // Save is pinned to the bottom-right corner; its left edge stays in _l for reset.
        _t = measuredHeight - save.measuredHeight
        _r = measuredWidth
        _l = _r - save.measuredWidth
        save.layout(_l, _t, _r, measuredHeight)

        _b = measuredHeight
        _t = _b - reset.measuredHeight
        // Reset sits directly left of save, using save's left edge as its right.
        _r = _l
        _l = _r - reset.measuredWidth
        reset.layout(_l, _t, _r, _b)

        // des, count and des2 are chained left to right from 40dp, each starting at the previous
        // one's right edge and centred on reset's height.
        _t = reset.top + (reset.measuredHeight - des.measuredHeight) / 2
        _b = _t + des.measuredHeight
        _l = 40.dp
        _r = _l + des.measuredWidth
        des.layout(_l, _t, _r, _b)

        _t = reset.top + (reset.measuredHeight - count.measuredHeight) / 2
        _b = _t + count.measuredHeight
        _l = _r
        _r = _l + count.measuredWidth
        count.layout(_l, _t, _r, _b)

        _t = reset.top + (reset.measuredHeight - des2.measuredHeight) / 2
        _b = _t + des2.measuredHeight
        _l = _r
        _r = _l + des2.measuredWidth
        des2.layout(_l, _t, _r, _b)
    }
}
