/*
 * Builds a fixed screen layout in code: a white band holding the top strip view and a centred
 * title, with a back arrow on the left and a wide image on the right. Below it sit a right-aligned
 * switch, a swipeable pager, an image over the pager's top, and a function bar pinned to the
 * bottom. onMeasure fixes the icon sizes, measures everything, then sizes the band and the pager
 * from the other children's measured heights. onLayout places the children top to bottom from
 * those sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_TITLE
import com.welvalor.qxb.view.FunctionView9
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MySwitchView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PPDFActivity2Container(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        val title = AppCompatTextView(context)
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
        title.setTextColor(Color.BLACK)
        title.text = ""
        title
    }

    val back by lazy {
        val back = AppCompatImageView(context)
        back.setImageResource(R.drawable.icon_arrow_left_black)
        back.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        back
    }

    val angnsm by lazy {
        AppCompatImageView(context)
            .apply {
                setImageResource(R.drawable.ic_camera_paper_preview_angnsm)
                setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            }
    }

    private val titleBackground by lazy {
        View(context)
            .apply {
                setBackgroundColor(Color.WHITE)
            }
    }

    val content by lazy {
        val content = ViewPager2(context)
        // Disable the over-scroll effect of the pager's inner RecyclerView
        val r = content.getChildAt(0)
        if (r is RecyclerView) r.overScrollMode = View.OVER_SCROLL_NEVER
        content
    }

    val function by lazy {
        FunctionView9(context)
    }

    val animation_2 by lazy {
        MyImageView(context)
            .apply {
                setImageResource(R.drawable.ic_camera_paper_preview_animation)
                alpha = 0F
            }
    }

    val count by lazy {
        val count = AppCompatTextView(context)
        count.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
        count.setTextColor(Color.BLACK)
        count
    }

    val switch by lazy {
        MySwitchView(context)
            .apply {
                write.text = "去背景"
            }
    }

    /**
     * Reading each lazy property here creates its view. Children draw in add order, so the white
     * band sits behind the title row, animation_2 covers the pager, and function and angnsm draw
     * above the rest.
     */
    init {
        this.setBackgroundColor(-986896)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(switch)
        addView(title)
        addView(count)
        addView(content)
        addView(animation_2)
        addView(function)
        addView(angnsm)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        angnsm.setLayoutParams(178.dp, 56.dp)
        switch.setLayoutParams(52.dp, 52.dp)
        // The image spans the full width at its own height.
        animation_2.setLayoutParams(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This must run before the next two steps, because they read the measured heights of
        // statusBar, title, function and switch.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The band is remeasured to cover the top strip plus the title with 24dp above and below.
        // This matches where onLayout puts the title, so the band ends at title.bottom + 24dp.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                24.dp + statusBar.measuredHeight + title.measuredHeight + 24.dp
            ), widthMeasureSpec, heightMeasureSpec
        )
        // Pager fills what the other rows leave: a 800px height with status bar 24, title 30,
        // function 100, 24dp = 24px and the switch's row (20 + 58) gives
        // 800 - 24 - 30 - 100 - 48 - 78 = 520.
        measureChild(
            content.setLayoutParams(
                measuredWidth,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - 24.dp - 24.dp - 20.dp - switch.measuredHeight
            ), widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var ax = 0
        var ay = statusBar.bottom + 24.dp
        var bx = ax + title.measuredWidth
        var by = ay + title.measuredHeight
        // Centres the title horizontally: a 1080px width and a 200px title give left 440 and right
        // 640.
        bx = (measuredWidth - title.measuredWidth) / 2
        ax = bx
        bx += title.measuredWidth
        title.layout(ax, ay, bx, by)

        // Centres back vertically on the title row. A 46px arrow on a 30px title gives top =
        // title.top - 8, so the arrow overhangs the row equally above and below.
        ay = title.top + (title.measuredHeight - back.measuredHeight) / 2
        by = ay + back.measuredHeight
        ax = 38.dp
        bx = ax + back.measuredWidth
        back.layout(ax, ay, bx, by)

        ay = title.top + (title.measuredHeight - angnsm.measuredHeight) / 2
        by = ay + angnsm.measuredHeight
        // ax is the right edge, 38dp in from this view's right side, and bx is the left edge, so
        // the layout call takes them in swapped order.
        ax = measuredWidth - 38.dp
        bx = ax - angnsm.measuredWidth
        angnsm.layout(bx, ay, ax, by)

        // angnsm holds the title row's right end, so the switch sits right-aligned 20dp under the
        // band, and the pager starts under it.
        ay = title.bottom + 24.dp + 20.dp
        by = ay + switch.measuredHeight
        ax = measuredWidth - 20.dp
        bx = ax - switch.measuredWidth
        switch.layout(bx, ay, ax, by)

        // count is centred on the same spot as title, so both fill the middle of the row.
        ay = title.top + (title.measuredHeight - count.measuredHeight) / 2
        by = ay + count.measuredHeight
        bx = (measuredWidth - count.measuredWidth) / 2
        ax = bx
        bx += count.measuredWidth
        count.layout(ax, ay, bx, by)


        var x: Int
        var y: Int

        x = 0
        y = 0
        by = y + titleBackground.measuredHeight
        bx = x + titleBackground.measuredWidth
        titleBackground.layout(x, y, bx, by)

        x = 0
        // onMeasure sized the pager as the full height minus everything above switch.bottom and
        // minus the function bar, so its bottom lands exactly on function's top.
        y = switch.bottom
        by = y + content.measuredHeight
        bx = x + content.measuredWidth
        content.layout(x, y, bx, by)

        x = 0
        // It starts at the same top as the pager, spanning the full width at its own wrapped
        // height.
        y = switch.bottom
        by = y + animation_2.measuredHeight
        bx = x + animation_2.measuredWidth
        animation_2.layout(x, y, bx, by)

        x = 0
        // The bar is pinned to the bottom edge and does not depend on the pager's position.
        y = measuredHeight - function.measuredHeight
        bx = x + function.measuredWidth
        by = measuredHeight
        function.layout(x, y, bx, by)
    }

}
