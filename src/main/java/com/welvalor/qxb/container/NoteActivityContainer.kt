/*
 * Builds a full-screen preview screen in code. It has a white top band with a centered title and
 * count flanked by left and right controls, a switch row below it, a paged content area, and a
 * bottom function bar. Each child is created lazily and attached once in init. onMeasure measures
 * every child, then measures the title background and content again with heights taken from other
 * children's first-pass sizes. onLayout stacks the children from top to bottom using those
 * heights.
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
import com.welvalor.qxb.view.FunctionView
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.SwitchView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Children get no layout logic beyond the fixed arithmetic in onMeasure and onLayout, so moving
 * any child means editing both methods together.
 */
class NoteActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val statusBar: View by lazy {
        View(context)
    }
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE.toFloat())
            setTextColor(Color.BLACK)
            text = ""
        }
    }
    val back: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(Color.BLACK)
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            text = "重拍"
        }
    }
    val save: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f).toFloat())
            setTextColor(-0xfc9f03)
            getDp(10).let {
                setPadding(it, it, it, it)
            }
            text = "保存"
            // save and angnsm are placed at the same right-hand slot in onLayout, and both are
            // children. INVISIBLE still measures and lays out save, so the slot size does not
            // change when it is shown.
            visibility = INVISIBLE
        }
    }
    val angnsm: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_angnsm)
            getDp(10).let {
                setPadding(it, it, it, it)
            }
        }
    }
    val switch: SwitchView by lazy {
        SwitchView(context).apply {
            write.text = "去背景"
        }
    }
    val count: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f).toFloat())
            setTextColor(Color.BLACK)
        }
    }
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    val content: ViewPager2 by lazy {
        // The safe cast makes this a no-op if the pager's first child is not a RecyclerView.
        ViewPager2(context).apply {
            (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }
    val function: FunctionView by lazy { FunctionView(context) }

    // Own JVM name so the getter does not clash with View.getAnimation()
    @get:JvmName("getAnimation_2")
    val animation: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_paper_preview_animation)
            // At alpha 0 the image is still laid out over the top of content, so a caller must
            // raise alpha to show it.
            alpha = 0f
        }
    }

    init {
        setBackgroundColor(-0xf0f10)
        // Add order sets drawing order. titleBackground is added first, so it draws beneath the
        // header controls, and angnsm is added last, so it draws above everything.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(save)
        addView(switch)
        addView(title)
        addView(count)
        addView(content)
        addView(animation)
        addView(function)
        addView(angnsm)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These params are set before measureChildren so both views are measured at their fixed
        // size in the same pass.
        angnsm.setLayoutParams(getDp(178), getDp(56))
        animation.setLayoutParams(measuredWidth, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This runs after measureChildren because it needs the measured heights of statusBar and
        // title. The extension returns the view, so it can be passed straight to measureChild. For
        // example, with statusBar 60px, title 40px and 1dp = 3px, the band is 60 + 40 + 72 + 72 =
        // 244px. That covers the title with 24dp of padding above and below it.
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + getDp(24) + getDp(24)),
            widthMeasureSpec,
            heightMeasureSpec
        )
        // content takes the height left between the switch and the function bar
        measureChild(
            content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - function.measuredHeight - switch.measuredHeight - getDp(2) - getDp(24) - getDp(24)),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // The 24dp gap matches the first 24dp term in the titleBackground height.
        val titleTop = statusBar.bottom + getDp(24)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            titleTop,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            titleTop + title.measuredHeight
        )
        // Centering on title can give a negative offset. For example, with title at 40px and back
        // at 60px the offset is -10, so back rises 10px above title.top.
        back.layout(
            getDp(38),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            getDp(38) + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        save.layout(
            measuredWidth - getDp(38) - save.measuredWidth,
            title.top + (title.measuredHeight - save.measuredHeight) / 2,
            measuredWidth - getDp(38),
            title.top + (title.measuredHeight - save.measuredHeight) / 2 + save.measuredHeight
        )
        angnsm.layout(
            measuredWidth - getDp(38) - angnsm.measuredWidth,
            title.top + (title.measuredHeight - angnsm.measuredHeight) / 2,
            measuredWidth - getDp(38),
            title.top + (title.measuredHeight - angnsm.measuredHeight) / 2 + angnsm.measuredHeight
        )
        // count is centered on the same point as title, so the two overlap.
        count.layout(
            (measuredWidth - count.measuredWidth) / 2,
            title.top + (title.measuredHeight - count.measuredHeight) / 2,
            (measuredWidth - count.measuredWidth) / 2 + count.measuredWidth,
            title.top + (title.measuredHeight - count.measuredHeight) / 2 + count.measuredHeight
        )
        titleBackground.layout(
            0,
            0,
            0 + titleBackground.measuredWidth,
            0 + titleBackground.measuredHeight
        )
        // This 2dp gap is the getDp(2) term subtracted from content's height, and it shows the
        // container's own background color.
        val switchTop = titleBackground.bottom + getDp(2)
        switch.layout(0, switchTop, 0 + switch.measuredWidth, switchTop + switch.measuredHeight)
        // content ends exactly where function begins: switch.bottom plus the height computed for
        // content equals measuredHeight minus function's height.
        content.layout(0, switch.bottom, 0 + content.measuredWidth, switch.bottom + content.measuredHeight)
        // animation shares content's top edge and full width, so it draws over the upper part of
        // the pager.
        animation.layout(0, switch.bottom, 0 + animation.measuredWidth, switch.bottom + animation.measuredHeight)
        function.layout(0, measuredHeight - function.measuredHeight, 0 + function.measuredWidth, measuredHeight)
    }
}
