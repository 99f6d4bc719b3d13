/*
 * A custom ViewGroup lays out a header row above a vertical RecyclerView, with an empty-state view
 * behind the list. The header holds an icon, a description text, and a rounded button drawn by
 * switchClick; its icon and label are separate siblings placed on top of it. All children are
 * built lazily and added once in init. onMeasure gives the fixed-size children their sizes,
 * measures everything, then sizes the list to fill the height below the header. onLayout then
 * positions each child by hand.
 */
package com.welvalor.wrongbook.main.recommend.section

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

internal class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val icon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_main_recommend_textbook_version)
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF000000.toInt())
        }
    }

    val switchClick: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xFF296CD6.toInt(), 26f.getDp())
        }
    }

    private val switchIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_main_recommend_textbook_switch)
        }
    }

    private val switchDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            setTextColor(0xFFFFFFFF.toInt())
            text = "切换版本"
        }
    }

    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            clipToPadding = false
            setPadding(0, 0, 0, 40.getDp())
        }
    }

    /**
     * The empty view starts INVISIBLE rather than GONE, so it is still measured and laid out and
     * can be shown without a new layout pass.
     */
    val empty: EmptyView by lazy {
        EmptyView(context).apply {
            des.text = "暂无章节"
            visibility = View.INVISIBLE
        }
    }

    /**
     * Add order sets draw order: empty comes before content so the list draws over it, and
     * switchIcon and switchDes come after switchClick so they sit above its background.
     */
    init {
        addView(icon)
        addView(des)
        addView(switchClick)
        addView(switchIcon)
        addView(switchDes)
        addView(empty)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed sizes are assigned before measureChildren so that this measure pass already uses
        // them.
        icon.setLayoutParams(44.getDp(), 48.getDp())
        switchClick.setLayoutParams(182.getDp(), 52.getDp())
        switchIcon.setLayoutParams(24.getDp(), 24.getDp())

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list height is the total height minus the icon height and two 24dp gaps; for
        // example, a 1000px height and a 48px icon at density 1 give 1000 - 48 - 24 - 24 = 904px.
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - icon.measuredHeight - 24.getDp() - 24.getDp()
        ).apply {
            // The list is measured again because its layout params changed after measureChildren
            // ran.
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val iconTop = 24.getDp()
        val iconBottom = iconTop + icon.measuredHeight
        val iconLeft = 36.getDp().toInt()
        val iconRight = iconLeft + icon.measuredWidth
        icon.layout(iconLeft, iconTop, iconRight, iconBottom)

        // The description, button, switch icon and label are all vertically centred on the icon
        // row.
        val desTop = icon.top + (icon.measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = icon.right + 20.getDp()
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        val clickTop = icon.top + (icon.measuredHeight - switchClick.measuredHeight) / 2
        val clickBottom = clickTop + switchClick.measuredHeight
        // The button's right edge sits 26dp in from the container's right edge.
        val clickRight = measuredWidth - 26.getDp()
        val clickLeft = clickRight - switchClick.measuredWidth
        switchClick.layout(clickLeft, clickTop, clickRight, clickBottom)

        val switchTop = icon.top + (icon.measuredHeight - switchIcon.measuredHeight) / 2
        val switchBottom = switchTop + switchIcon.measuredHeight
        // Centres the icon, an 8dp gap and the label as one group inside the button; a 182px
        // button with a 24px icon and a 104px label gives (182 - 24 - 104 - 8) / 2 = 23px of left
        // inset.
        val switchLeft = switchClick.left + (switchClick.measuredWidth - switchIcon.measuredWidth - switchDes.measuredWidth - 8.getDp()) / 2
        val switchRight = switchLeft + switchIcon.measuredWidth
        switchIcon.layout(switchLeft, switchTop, switchRight, switchBottom)

        val switchDesTop = icon.top + (icon.measuredHeight - switchDes.measuredHeight) / 2
        val switchDesBottom = switchDesTop + switchDes.measuredHeight
        val switchDesLeft = switchRight + 8.getDp()
        val switchDesRight = switchDesLeft + switchDes.measuredWidth
        switchDes.layout(switchDesLeft, switchDesTop, switchDesRight, switchDesBottom)

        // The list is bottom-aligned, so the header area above it stays free.
        val contentTop = measuredHeight - content.measuredHeight
        val contentLeft = 0
        val contentRight = contentLeft + content.measuredWidth
        val contentBottom = measuredHeight
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        // The empty view sits 44dp below the list's top, left-aligned at its own measured width.
        val emptyTop = content.top + 44.getDp()
        val emptyLeft = 0
        val emptyRight = emptyLeft + empty.measuredWidth
        val emptyBottom = emptyTop + empty.measuredHeight
        empty.layout(emptyLeft, emptyTop, emptyRight, emptyBottom)
    }
}
