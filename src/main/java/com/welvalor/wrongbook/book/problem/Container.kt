/*
 * Builds a screen of a list by hand: a header with status bar, back, centred title and help, a row
 * of four filter selectors, a pull-to-refresh list with an empty placeholder, and a bottom bar
 * with label and delete actions beside a main button. The children are lazy properties, but init
 * adds every one, so all exist once the constructor returns. onMeasure fixes several children's
 * sizes and gives the list whatever height is left over. onLayout then places each child in
 * absolute coordinates. The global reviewMode flag hides help, leaves the filter row and label
 * action unpositioned, and shrinks the gap above the list from 84dp to 24dp.
 */
package com.welvalor.wrongbook.book.problem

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.book.R
import com.welvalor.wrongbook.book.problem.view.ItemSelectView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.core.view.ImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle() }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val help by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
            // In review mode help is GONE, so measureChildren skips it and it keeps a zero
            // measured size when laid out beside the title.
            if (reviewMode) {
                visibility = View.GONE
            }
        }
    }
    val date by lazy {
        ItemSelectView(context).apply { name.text = "生成时间" }
    }
    val mastery by lazy {
        ItemSelectView(context).apply { name.text = "掌握程度" }
    }
    val source by lazy {
        ItemSelectView(context).apply { name.text = "错题来源" }
    }
    val more by lazy {
        ItemSelectView(context).apply {
            name.text = "更多筛选"
            // INVISIBLE rather than GONE keeps the arrow's space, so this selector measures to the
            // same width as the other three.
            arrow.visibility = View.INVISIBLE
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            // The 50dp bottom padding leaves room below the last row when scrolled to the end, and
            // turning off clipping lets rows draw through that padding instead of being cut off.
            clipToPadding = false
            setPadding(0, 0, 0, 50.dp)
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // The list lives inside refresh, not in this ViewGroup, so reading refresh here is
            // what first creates content.
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }
    /**
     * This starts invisible, and it is added after refresh, so it draws on top of it.
     */
    val empty by lazy { EmptyView(context).apply { des.text = "暂无错题";visibility= View.INVISIBLE } }
    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    val labelIcon by lazy {
        AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_home_print_label) }
    }
    private val labelDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff999999.toInt())
            text = "打标签"
        }
    }
    val deleteIcon by lazy {
        AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_home_print_delete) }
    }
    private val deleteDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff999999.toInt())
            text = "删除"
        }
    }

    val button by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "选题组卷"
        }
    }

    /**
     * Reading each lazy property creates its view, and the add order is the draw order: empty and
     * line2 come after refresh, so they draw over the list.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(help)
        addView(title)
        addView(date)
        addView(mastery)
        addView(source)
        addView(more)
        addView(refresh)
        addView(empty)
        addView(line2)
        addView(labelIcon)
        addView(labelDes)
        addView(deleteIcon)
        addView(deleteDes)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 12.dp)
        labelIcon.setLayoutParams(44.dp, 44.dp)
        deleteIcon.setLayoutParams(44.dp, 44.dp)
        button.setLayoutParams(360.dp, 88.dp)
        help.setLayoutParams(78.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This measures every non-GONE child with its current params, including refresh before it
        // gets its computed height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // With 1dp as 1px, a height of 1334 and heights 40 (status), 50 (title), 88 (button) and
        // 12 (line2), the normal branch gives 1334-40-50-88-12-14-14-84-24 = 1008. The trailing
        // 24dp matches the gap that onLayout leaves above the title.
        val bottom = (if (reviewMode) {
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 24.dp
        } else {
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - 14.dp - 14.dp - 84.dp
        }) - 24.dp
        refresh.setLayoutParams(measuredWidth, bottom)
        // Refresh is measured again so its measured height reflects the params just set; onLayout
        // reads it from there.
        measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The title is centred horizontally 24dp below the status bar. Back and help are then
        // centred vertically on the title's height, with back 38dp from the left and help 42dp
        // from the right.
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.top + (title.measuredHeight - help.measuredHeight) / 2
        bottom = top + help.measuredHeight
        right = measuredWidth - 42.dp
        left = right - help.measuredWidth
        help.layout(left, top, right, bottom)
        // This gap must match the 24dp or 84dp subtracted in onMeasure, or the list will overlap
        // the bottom bar or leave a strip above it. In the example the list spans 198 to 1206,
        // while the button starts at 1334-14-88 = 1232.
        top = if (reviewMode) {
            title.bottom + 24.dp
        } else {
            title.bottom + 84.dp
        }
        bottom = top + refresh.measuredHeight
        right = refresh.measuredWidth
        refresh.layout(0, top, right, bottom)
        if (!reviewMode) {
            // The filter row is centred vertically in the 84dp gap between title and list. In
            // review mode these four views are measured but never laid out here.
            top = title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2
            bottom = top + date.measuredHeight
            left = 12.dp
            right = left + date.measuredWidth
            date.layout(left, top, right, bottom)
            // Each selector starts at the previous one's right edge, so the row has no spacing
            // beyond each view's own width.
            left = right
            right = left + mastery.measuredWidth
            mastery.layout(left, top, right, bottom)
            left = right
            right = left + source.measuredWidth
            source.layout(left, top, right, bottom)
            left = right
            right = left + more.measuredWidth
            more.layout(left, top, right, bottom)
        }
        // The empty placeholder spans from the list's left edge, 44dp below its top, over the list
        // rather than inside it.
        top = refresh.top + 44.dp
        bottom = top + empty.measuredHeight
        right = empty.measuredWidth
        empty.layout(0, top, right, bottom)
        // line2 sits on the list's top edge and draws over its first 12dp, as it is added after
        // refresh.
        top = refresh.top
        bottom = top + line2.measuredHeight
        right = line2.measuredWidth
        line2.layout(0, top, right, bottom)
        // The button is pinned 14dp above the bottom and 40dp from the right edge, independent of
        // the list's height.
        bottom = measuredHeight - 14.dp
        top = bottom - button.measuredHeight
        right = measuredWidth - 40.dp
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)

        if (reviewMode) {
            // Icon, 10dp gap and caption are centred as a stack within the button's height, then
            // moved 2dp down. With an 88 button, a 44 icon and a 24 caption: (88-44-24-10)/2+2 = 7
            // below the button's top.
            top = button.top + ((button.measuredHeight - deleteIcon.measuredHeight - deleteDes.measuredHeight - 10.dp) / 2) + 2.dp
            bottom = top + deleteIcon.measuredHeight
            left = 80.dp
            right = left + deleteIcon.measuredWidth
            deleteIcon.layout(left, top, right, bottom)

            top = deleteIcon.bottom + 10.dp
            bottom = top + deleteDes.measuredHeight
            // The caption is centred horizontally under its icon, so it can extend past the icon's
            // edges when it is wider.
            left = deleteIcon.left + (deleteIcon.measuredWidth - deleteDes.measuredWidth) / 2
            right = left + deleteDes.measuredWidth
            deleteDes.layout(left, top, right, bottom)
        } else {
            top = button.top + ((button.measuredHeight - labelIcon.measuredHeight - labelDes.measuredHeight - 10.dp) / 2) + 2.dp
            bottom = top + labelIcon.measuredHeight
            left = 80.dp
            right = left + labelIcon.measuredWidth
            labelIcon.layout(left, top, right, bottom)

            top = labelIcon.bottom + 10.dp
            bottom = top + labelDes.measuredHeight
            left = labelIcon.left + (labelIcon.measuredWidth - labelDes.measuredWidth) / 2
            right = left + labelDes.measuredWidth
            labelDes.layout(left, top, right, bottom)

            top = button.top + ((button.measuredHeight - deleteIcon.measuredHeight - deleteDes.measuredHeight - 10.dp) / 2) + 2.dp
            bottom = top + deleteIcon.measuredHeight
            // Outside review mode delete sits 70dp right of the label icon. In review mode it
            // takes the label's 80dp slot instead, and the label views are not positioned.
            left = labelIcon.right + 70.dp
            right = left + deleteIcon.measuredWidth
            deleteIcon.layout(left, top, right, bottom)

            top = deleteIcon.bottom + 10.dp
            bottom = top + deleteDes.measuredHeight
            left = deleteIcon.left + (deleteIcon.measuredWidth - deleteDes.measuredWidth) / 2
            right = left + deleteDes.measuredWidth
            deleteDes.layout(left, top, right, bottom)
        }
    }
}
