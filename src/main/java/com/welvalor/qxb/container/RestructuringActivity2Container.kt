/*
 * Builds a screen as one hand-laid-out ViewGroup. From top to bottom it holds a status-bar spacer,
 * a title row with a back button and two label/arrow pairs, a scrolling list, a divider, and a
 * bottom bar with a select-all toggle and a button. On top of these sit an overlay and two
 * selection panels that share one rectangle. onMeasure fixes sizes for several children, measures
 * them all, then sizes the list and overlay from the height that is left. onLayout then places
 * each child relative to ones placed before it, so the order of its steps matters.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.select.single.SelectSingleView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class RestructuringActivity2Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Layout gives this view the full width and whatever height it measured to, and every row
     * below starts from its bottom.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("再次组卷")
    }

    val back by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.icon_arrow_left_black)
            // With this padding the 48x46dp box set in onMeasure gives the tap area a larger size
            // than the icon.
            it.setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    /** 掌握程度 */
    val mastery by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            it.setTextColor(Color.BLACK)
            it.text = "掌握程度"
            it.visibility = INVISIBLE
        }
    }

    val masteryArrow by lazy {
        View(context).also {
            it.setBackgroundResource(R.drawable.ic_core_arrow_expansion)
            it.visibility = INVISIBLE
        }
    }

    /** 批改结果 */
    val result by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            it.setTextColor(Color.BLACK)
            it.text = "批改结果"
            it.visibility = INVISIBLE
        }
    }

    val resultArrow by lazy {
        View(context).also {
            it.setBackgroundResource(R.drawable.ic_core_arrow_expansion)
            it.visibility = INVISIBLE
        }
    }

    /**
     * Bottom padding with clipToPadding off lets the last rows scroll up past the padding instead
     * of being cut off at it.
     */
    val content by lazy {
        RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.clipToPadding = false
            it.setPadding(0, 0, 0, 50.getDp())
            it.setBackgroundColor(-789517)
        }
    }

    private val line2 by lazy {
        View(context).also {
            it.setBackgroundColor(-789517)
        }
    }

    val allSelector by lazy {
        AppCompatImageView(context).also {
            it.setImageResource(R.drawable.selector_radio_button)
            val padding = 10.getDp()
            it.setPadding(padding, padding, padding, padding)
        }
    }

    val allDes by lazy {
        AppCompatTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            it.setTextColor(-14062378)
            it.text = "全选"
        }
    }

    val button by lazy {
        MyTextView(context).also {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            it.setTextColor(Color.WHITE)
            it.backgroundPaint.setColor(-14062378)
            // The radius is half of the 88dp height set in onMeasure, so the ends are fully
            // rounded.
            it.setRadii(44f.getDp())

            it.gravity = Gravity.CENTER
            // The zero is only the starting count shown before anything is selected.
            it.text = "已选题目（0）"
        }
    }

    val popup by lazy {
        // Added after the list and bottom bar, so it is drawn over them; the two selection panels
        // are added later still and draw above it.
        FrameLayout(context).also {
            it.setBackgroundColor(0x4D000000)
            it.id = R.id.popup
            it.visibility = INVISIBLE
        }
    }

    val selectMastery by lazy {
        SelectSingleView(context).also {
            it.title.text = "掌握程度"
            it.isClickable = true
            it.visibility = INVISIBLE
        }
    }

    val selectResult by lazy {
        SelectSingleView(context).also {
            it.title.text = "批改结果"
            it.isClickable = true
            it.visibility = INVISIBLE
        }
    }

    init {
        // Children are added in drawing order: each later view paints over the earlier ones where
        // they overlap.
        setBackgroundColor(-1)
        addView(statusBar)
        addView(back)

        addView(title)

        addView(mastery)
        addView(masteryArrow)

        addView(result)
        addView(resultArrow)

        addView(content)

        addView(line2)

        addView(allSelector)
        addView(allDes)

        addView(button)

        addView(popup)

        addView(selectMastery)
        addView(selectResult)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This sets measuredWidth and measuredHeight from the specs, and the code below reads both
        // before measuring any child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fixed sizes are assigned before measureChildren so that the pass below uses them.
        back.setLayoutParams(48.getDp(), 46.getDp())
        masteryArrow.setLayoutParams(18.getDp(), 10.getDp())
        resultArrow.setLayoutParams(18.getDp(), 10.getDp())
        line2.setLayoutParams(measuredWidth, 2.getDp())
        allSelector.setLayoutParams(46.getDp(), 46.getDp())
        button.setLayoutParams(360.getDp(), 88.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // This runs after measureChildren because it needs the measured heights of the status bar,
        // title, button and divider. The list gets whatever height remains after those views and
        // four gaps: 24dp above the title, 24dp below it, and 14dp above and below the button. For
        // example, with 1200px total, a 48px status bar, 40px title, 88px button, 2px divider and
        // 76px of gaps, the list gets 946px. Exact child sizes turn into EXACTLY specs, so the
        // list takes exactly this size.
        measureChild(
            content.setLayoutParams(
                measuredWidth, measuredHeight
                        - statusBar.measuredHeight
                        - title.measuredHeight
                        - button.measuredHeight
                        - line2.measuredHeight
                        - 14.getDp()
                        - 14.getDp()
                        - 24.getDp()
                        - 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec
        )
        // The overlay gets the same height as the list, but onLayout bottom-aligns it rather than
        // starting it at the list's top.
        measureChild(
            popup.setLayoutParams(
                measuredWidth, measuredHeight
                        - statusBar.measuredHeight
                        - title.measuredHeight
                        - button.measuredHeight
                        - line2.measuredHeight
                        - 14.getDp()
                        - 14.getDp()
                        - 24.getDp()
                        - 24.getDp()
            ), widthMeasureSpec, heightMeasureSpec,
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // Centred horizontally; its top sits 24dp below the status bar, matching one of the gaps
        // subtracted in onMeasure.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.getDp(),
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.getDp() + title.measuredHeight
        )

        // Centred vertically on the title by integer halving; if this view is taller than the
        // title, the offset is negative and it rises above title.top.
        back.layout(
            38.getDp(),
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.getDp() + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )

        // Placed from the right: the arrow's right edge ends 480dp from the right edge, and the
        // label sits 8dp to the arrow's left.
        mastery.layout(
            measuredWidth - 480.getDp() - 8.getDp() - masteryArrow.measuredWidth - mastery.measuredWidth,
            title.top + (title.measuredHeight - mastery.measuredHeight) / 2,
            measuredWidth - 480.getDp() - 8.getDp() - masteryArrow.measuredWidth,
            title.top + (title.measuredHeight - mastery.measuredHeight) / 2 + mastery.measuredHeight
        )

        masteryArrow.layout(
            mastery.right + 8.getDp(),
            mastery.top + (mastery.measuredHeight - masteryArrow.measuredHeight) / 2,
            mastery.right + 8.getDp() + masteryArrow.measuredWidth,
            mastery.top + (mastery.measuredHeight - masteryArrow.measuredHeight) / 2 + masteryArrow.measuredHeight
        )

        // Starts 480dp from the left and is centred on the mastery label rather than on the title;
        // both agree only when the two labels have equal height.
        result.layout(
            480.getDp(),
            mastery.top + (mastery.measuredHeight - result.measuredHeight) / 2,
            480.getDp() + result.measuredWidth,
            mastery.top + (mastery.measuredHeight - result.measuredHeight) / 2 + result.measuredHeight
        )

        resultArrow.layout(
            result.right + 8.getDp(),
            mastery.top + (mastery.measuredHeight - resultArrow.measuredHeight) / 2,
            result.right + 8.getDp() + resultArrow.measuredWidth,
            mastery.top + (mastery.measuredHeight - resultArrow.measuredHeight) / 2 + resultArrow.measuredHeight
        )

        // Starts 24dp below the title, the second gap counted in onMeasure.
        content.layout(
            0,
            title.bottom + 24.getDp(),
            0 + content.measuredWidth,
            title.bottom + 24.getDp() + content.measuredHeight
        )

        // Sits directly under the list, so the remaining 14dp gap falls between it and the
        // button's top.
        line2.layout(
            0,
            title.bottom + 24.getDp() + content.measuredHeight,
            0 + line2.measuredWidth,
            title.bottom + 24.getDp() + content.measuredHeight + line2.measuredHeight
        )

        // Anchored 40dp from the right and 14dp from the bottom, independent of the list's
        // position.
        button.layout(
            measuredWidth - 40.getDp() - button.measuredWidth,
            measuredHeight - 14.getDp() - button.measuredHeight,
            measuredWidth - 40.getDp(),
            measuredHeight - 14.getDp()
        )
        // Vertically centred on the button, so the whole bottom bar lines up with it.
        allSelector.layout(
            56.getDp(),
            button.top + (button.measuredHeight - allSelector.measuredHeight) / 2,
            56.getDp() + allSelector.measuredWidth,
            button.top + (button.measuredHeight - allSelector.measuredHeight) / 2 + allSelector.measuredHeight
        )
        allDes.layout(
            allSelector.right + 10.getDp(),
            button.top + (button.measuredHeight - allDes.measuredHeight) / 2,
            allSelector.right + 10.getDp() + allDes.measuredWidth,
            button.top + (button.measuredHeight - allDes.measuredHeight) / 2 + allDes.measuredHeight
        )

        // Bottom-aligned, so its top is measuredHeight minus the list height. That puts it lower
        // than the list's top by the button, divider and 28dp, and it covers the bottom bar.
        popup.layout(
            0,
            measuredHeight - popup.measuredHeight,
            0 + popup.measuredWidth,
            measuredHeight
        )
        // Both panels use the same rectangle at the overlay's top, full overlay width and their
        // own measured height, so they overlap each other.
        selectMastery.layout(
            0,
            popup.top,
            0 + popup.measuredWidth,
            popup.top + selectMastery.measuredHeight
        )
        selectResult.layout(
            0,
            popup.top,
            0 + popup.measuredWidth,
            popup.top + selectResult.measuredHeight
        )
    }
}
