/*
 * Builds a full-screen page in code: a status-bar spacer, a title row with back and help icons, a
 * row of four filter items, a pull-to-refresh list with an empty-state view over it, and a bottom
 * bar with a central button between two icon-and-caption pairs. Each child is a lazy property, but
 * init adds every one, so all are built during construction, in an order that also sets drawing
 * order. onMeasure sets fixed sizes on several children, measures them all, then derives the list
 * height from the others and measures the list again. onLayout stacks the children from the status
 * bar down and pins the button to the bottom.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.ItemSelectView12
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Children are placed by hand in onLayout; only their width and height params are read, so margins
 * or gravity set on a child have no effect.
 */
class Problem2ActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No size is set on statusBar here, yet its height feeds both refreshHeight and the title's
     * top, so whatever sizes it shifts the whole page down.
     */
    val statusBar by lazy { View(context) }

    val title: TextView by lazy { AppCompatTextView(context).setTitle("错题打印") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val help by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_home_help)
            // When reviewMode is true, measureChildren skips this GONE view, but onLayout still
            // positions it from whatever measured size it holds.
            if (reviewMode) {
                visibility = View.GONE
            }
        }
    }

    val date by lazy { ItemSelectView12(context).apply { name.text = "生成时间" } }
    val mastery by lazy { ItemSelectView12(context).apply { name.text = "掌握程度" } }
    val source by lazy { ItemSelectView12(context).apply { name.text = "错题来源" } }
    val more by lazy {
        ItemSelectView12(context).apply {
            name.text = "更多筛选"
            // INVISIBLE rather than GONE keeps the arrow's space.
            arrow.visibility = View.INVISIBLE
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false//默认为true,就是说不在padding范围显示
            // The 50dp bottom padding lets the last row scroll clear of the list's lower edge.
            setPadding(0, 0, 0, getDp(50))
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    val refresh by lazy {
        SwipeRefreshLayout(context).apply {
            // The list is the refresh layout's only child, so building refresh also builds
            // content.
            addView(content)
            setColorSchemeColors(0xff296cd6.toInt())
        }
    }

    /**
     * It starts INVISIBLE rather than GONE, so it is still measured and laid out and can simply be
     * made visible later.
     */
    val empty by lazy { EmptyView(context).apply { des.text = "暂无错题";visibility=View.INVISIBLE } }
    val line2 by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }

    val labelIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_home_print_label)
        }
    }

    private val labelDes by lazy {
        AppCompatTextView(context).apply {
            // A pixel unit means the text size is exactly what getDp returns, with no font-scale
            // setting applied.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f).toFloat())
            setTextColor(0xff999999.toInt())
            text = "打标签"
        }
    }

    val deleteIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_home_print_delete)
        }
    }

    private val deleteDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f).toFloat())
            setTextColor(0xff999999.toInt())
            text = "删除"
        }
    }

    val button by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(getDp(44f).toFloat())
            gravity = Gravity.CENTER
            text = "选题组卷"
        }
    }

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

        // Order of adding sets drawing order: empty goes in after the list to draw over it, and
        // line2 goes in after the list so it stays visible on top of the list's upper edge.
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
        // This must run first: it sets measuredWidth and measuredHeight, which line2's width and
        // refreshHeight read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These params are replaced on every measure pass, so sizes set on these views elsewhere
        // are overwritten here.
        back.setLayoutParams(getDp(48), getDp(46))

        line2.setLayoutParams(measuredWidth, getDp(12))

        labelIcon.setLayoutParams(getDp(44), getDp(44))

        deleteIcon.setLayoutParams(getDp(44), getDp(44))

        button.setLayoutParams(getDp(580), getDp(88))
        // The width is fixed and the height follows the image.
        help.setLayoutParams(getDp(78), ViewGroup.LayoutParams.WRAP_CONTENT)

        // This also measures refresh with its earlier params; that result is thrown away by the
        // second measure at the end.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Space left for the list: the whole height minus the status bar, title, button and line2,
        // the 14dp margin above and below the button, the 24dp gap above the title and the 84dp
        // filter band above the list. With getDp(n) equal to n, 1000 − 40 − 50 − 88 − 12 − 28 −
        // 108 leaves 674.
        val refreshHeight =
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - getDp(
                14
            ) - getDp(14) - getDp(24) - getDp(84)

        // The list height can only be computed after measureChildren, because it reads the other
        // children's measured heights.
        refresh.setLayoutParams(measuredWidth, refreshHeight)

        // Measuring refresh again with the new params replaces its first measurement; onLayout
        // uses this second one.
        measureChild(refresh, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each position below reads the bounds of a child laid out before it (title for back and
        // help, refresh for the filters, empty and line2, button for the two icons), so the order
        // of these calls matters.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + getDp(24)
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Back is centred on the title's height; with a 40dp title and a 46dp back icon the offset
        // is −3, so back starts 3dp above the title's top.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = getDp(38)
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val helpTop = title.top + (title.measuredHeight - help.measuredHeight) / 2
        val helpBottom = helpTop + help.measuredHeight
        val helpRight = measuredWidth - getDp(42)
        val helpLeft = helpRight - help.measuredWidth
        help.layout(helpLeft, helpTop, helpRight, helpBottom)

        // Since line2 is subtracted in onMeasure even though it overlaps the list, the list ends
        // line2's height plus 14dp above the button's top.
        val refreshTop = title.bottom + getDp(84)
        val refreshBottom = refreshTop + refresh.measuredHeight
        val refreshLeft = 0
        val refreshRight = refreshLeft + refresh.measuredWidth

        refresh.layout(refreshLeft, refreshTop, refreshRight, refreshBottom)

        // The four filters sit edge to edge from 12dp, centred in the band between the title and
        // the list.
        val filterTop = title.bottom + (refresh.top - title.bottom - date.measuredHeight) / 2
        val filterBottom = filterTop + date.measuredHeight
        date.layout(getDp(12), filterTop, getDp(12) + date.measuredWidth, filterBottom)
        mastery.layout(date.right, filterTop, date.right + mastery.measuredWidth, filterBottom)
        source.layout(mastery.right, filterTop, mastery.right + source.measuredWidth, filterBottom)
        more.layout(source.right, filterTop, source.right + more.measuredWidth, filterBottom)


        // The empty view sits 44dp below the list's top, starting at the left edge, and is drawn
        // over the list because it was added after refresh.
        val emptyTop = refresh.top + getDp(44)
        val emptyBottom = emptyTop + empty.measuredHeight
        val emptyLeft = 0
        val emptyRight = emptyLeft + empty.measuredWidth

        empty.layout(emptyLeft, emptyTop, emptyRight, emptyBottom)

        // line2 covers the top 12dp strip of the list instead of sitting above it.
        val line2Top = refresh.top
        val line2Bottom = line2Top + line2.measuredHeight
        val line2Left = 0
        val line2Right = line2Left + line2.measuredWidth

        line2.layout(line2Left, line2Top, line2Right, line2Bottom)

        // For example, with a 750 measured width and a 580-wide button, buttonLeft is (750 − 580)
        // / 2 = 85 and buttonRight is 665.
        val buttonBottom = measuredHeight - getDp(14)
        val buttonTop = buttonBottom - button.measuredHeight
        val buttonLeft = (measuredWidth - button.measuredWidth) / 2
        val buttonRight = buttonLeft + button.measuredWidth
        button.layout(buttonLeft, buttonTop, buttonRight, buttonBottom)

        // 打标签 and 删除 sit in the margins left and right of the button, each icon over its
        // caption, the pair centred on the button's height.
        val iconTop = button.top + (button.measuredHeight - labelIcon.measuredHeight - labelDes.measuredHeight) / 2
        // With those numbers and a 44-wide icon, labelLeft is (85 − 44) / 2 = 20 after integer
        // division, and deleteLeft below is 665 + (750 − 665 − 44) / 2 = 685.
        val labelLeft = (button.left - labelIcon.measuredWidth) / 2
        labelIcon.layout(labelLeft, iconTop, labelLeft + labelIcon.measuredWidth, iconTop + labelIcon.measuredHeight)
        // The caption is centred under its icon; a caption wider than the icon gets a smaller left
        // than the icon.
        val labelDesLeft = labelIcon.left + (labelIcon.measuredWidth - labelDes.measuredWidth) / 2
        labelDes.layout(labelDesLeft, labelIcon.bottom, labelDesLeft + labelDes.measuredWidth, labelIcon.bottom + labelDes.measuredHeight)
        val deleteLeft = button.right + (measuredWidth - button.right - deleteIcon.measuredWidth) / 2
        deleteIcon.layout(deleteLeft, iconTop, deleteLeft + deleteIcon.measuredWidth, iconTop + deleteIcon.measuredHeight)
        val deleteDesLeft = deleteIcon.left + (deleteIcon.measuredWidth - deleteDes.measuredWidth) / 2
        deleteDes.layout(deleteDesLeft, deleteIcon.bottom, deleteDesLeft + deleteDes.measuredWidth, deleteIcon.bottom + deleteDes.measuredHeight)
    }
}
