/*
 * A bottom tab bar with four tabs, each made of an empty click area, an icon and a text label, all
 * added as direct children in init. onMeasure fixes the icon sizes and a bar height of 134 dp.
 * onLayout places the icons, then centers the labels under them, then stretches each click area
 * around its icon and label, so later steps read bounds set by earlier ones. A tap reports the tab
 * index 0–3 to the registered listener and then calls setSelectedItem, which flips the selected
 * state that the selector drawables and color list draw. The home tab starts selected.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class FooterForPureView constructor(context: Context, attributeSet: AttributeSet? = null) :
    ViewGroup(context, attributeSet) {

    /**
     * Null until setOnItemClickListener is called; because of the safe call, taps still update the
     * selection when no listener is set.
     */
    private var onItemClickListener: AdapterView.OnItemClickListener? = null

    /**
     * The click area is a separate view with no background laid over its icon and label. The
     * listener gets a null parent, the tab index as position and 0 as id.
     */
    private val homeClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, this, 0, 0)
                setSelectedItem(0)
            }
        }
    }

    /**
     * Starts selected, together with homeDes, so the first tab looks active before any tap.
     */
    private val homeIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_word_book_pure)
            isSelected = true
        }
    }

    private val homeDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "首页"
            // COMPLEX_UNIT_PX means the getDp result is used as raw pixels with no further
            // scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterForPureView.resources, R.color.tab_text_color_selector, null))
            isSelected = true
        }
    }

    /**
     * The only click area that is public; the other three are private.
     */
    val wordClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, this, 1, 0)
                setSelectedItem(1)
            }
        }
    }

    private val wordIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_break_throught_pure)
        }
    }

    private val wordDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "闯关大冒险"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterForPureView.resources, R.color.tab_text_color_selector, null))
        }
    }

    private val recommendClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, this, 2, 0)
                setSelectedItem(2)
            }
        }
    }

    private val recommendIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_plan_to_study_pure)
        }
    }

    private val recommendDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "计划学"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterForPureView.resources, R.color.tab_text_color_selector, null))
        }
    }

    private val mineClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, this, 3, 0)
                setSelectedItem(3)
            }
        }
    }

    private val mineIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_mine_pure)
        }
    }

    private val mineDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "我的"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterForPureView.resources, R.color.tab_text_color_selector, null))
        }
    }

    /**
     * Each tab adds its click area first, so the icon and label draw above it. Icon and label have
     * no click listeners, so touches on them pass through to the click area beneath.
     */
    init {
        setBackgroundColor(Color.parseColor("#FDFFFC"))
        addView(homeClick)
        addView(homeIcon)
        addView(homeDes)

        addView(wordClick)
        addView(wordIcon)
        addView(wordDes)

        addView(recommendClick)
        addView(recommendIcon)
        addView(recommendDes)

        addView(mineClick)
        addView(mineIcon)
        addView(mineDes)
    }

    /**
     * Icon layout params are set before measureChildren because it builds child specs from them.
     * Labels and click areas keep the default params from addView. Height ignores
     * heightMeasureSpec and is always 134 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        homeIcon.setLayoutParams(getDp(64), getDp(40))
        wordIcon.setLayoutParams(getDp(64), getDp(40))
        recommendIcon.setLayoutParams(getDp(64), getDp(40))
        mineIcon.setLayoutParams(getDp(64), getDp(40))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(134)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Icons are centered in the top 112 dp. With a 40 dp icon, top = (112 − 40) / 2 = 36 dp
        // and bottom = 76 dp.
        var iconTop = (getDp(112) - homeIcon.measuredHeight) / 2
        var iconBottom = iconTop + homeIcon.measuredHeight
        homeIcon.layout(
            getDp(86),
            iconTop,
            getDp(86) + homeIcon.measuredWidth,
            iconBottom
        )
        // Placed 90 dp right of the home icon: home spans 86–150 dp, so this icon spans 240–304
        // dp.
        wordIcon.layout(
            homeIcon.right + getDp(90),
            iconTop,
            homeIcon.right + getDp(90) + wordIcon.measuredWidth,
            iconBottom
        )
        // The right pair mirrors the left from the right edge, so only the middle gap changes with
        // width. recommendIcon must be laid out after this because it reads mineIcon.left.
        mineIcon.layout(
            measuredWidth - getDp(86) - mineIcon.measuredWidth,
            iconTop,
            measuredWidth - getDp(86),
            iconBottom
        )
        recommendIcon.layout(
            mineIcon.left - getDp(90) - recommendIcon.measuredWidth,
            iconTop,
            mineIcon.left - getDp(90),
            iconBottom
        )

        // Labels start 12 dp below the icons and reuse the icon height, not their own measured
        // height. For example, 76 + 12 gives a label spanning 88–128 dp.
        iconTop = homeIcon.bottom + getDp(12)
        iconBottom = iconTop + homeIcon.measuredHeight
        // Centers the label on the icon. A label wider than 64 dp gets a negative offset and
        // extends past both icon edges.
        homeDes.layout(
            homeIcon.left + (homeIcon.measuredWidth - homeDes.measuredWidth) / 2,
            iconTop,
            homeIcon.left + (homeIcon.measuredWidth - homeDes.measuredWidth) / 2 + homeDes.measuredWidth,
            iconBottom
        )
        wordDes.layout(
            wordIcon.left + (wordIcon.measuredWidth - wordDes.measuredWidth) / 2,
            iconTop,
            wordIcon.left + (wordIcon.measuredWidth - wordDes.measuredWidth) / 2 + wordDes.measuredWidth,
            iconBottom
        )
        recommendDes.layout(
            recommendIcon.left + (recommendIcon.measuredWidth - recommendDes.measuredWidth) / 2,
            iconTop,
            recommendIcon.left + (recommendIcon.measuredWidth - recommendDes.measuredWidth) / 2 + recommendDes.measuredWidth,
            iconBottom
        )
        mineDes.layout(
            mineIcon.left + (mineIcon.measuredWidth - mineDes.measuredWidth) / 2,
            iconTop,
            mineIcon.left + (mineIcon.measuredWidth - mineDes.measuredWidth) / 2 + mineDes.measuredWidth,
            iconBottom
        )
        // Reaches 30 dp past each icon side and runs from the icon top to the label bottom. It
        // must follow the icon and label layouts because it reads their final bounds.
        homeClick.layout(
            homeIcon.left - getDp(30),
            homeIcon.top,
            homeIcon.right + getDp(30),
            homeDes.bottom
        )
        wordClick.layout(
            wordIcon.left - getDp(30),
            wordIcon.top,
            wordIcon.right + getDp(30),
            wordDes.bottom
        )
        recommendClick.layout(
            recommendIcon.left - getDp(30),
            recommendIcon.top,
            recommendIcon.right + getDp(30),
            recommendDes.bottom
        )
        mineClick.layout(
            mineIcon.left - getDp(30),
            mineIcon.top,
            mineIcon.right + getDp(30),
            mineDes.bottom
        )
    }

    /**
     * Replaces any earlier listener, so only one listener is held at a time.
     */
    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Changes only the visual state and does not call the listener. Any value outside 0–3
     * deselects all four tabs.
     */
    fun setSelectedItem(selectedItem: Int) {
        homeIcon.isSelected = selectedItem == 0
        homeDes.isSelected = selectedItem == 0

        wordIcon.isSelected = selectedItem == 1
        wordDes.isSelected = selectedItem == 1

        recommendIcon.isSelected = selectedItem == 2
        recommendDes.isSelected = selectedItem == 2

        mineIcon.isSelected = selectedItem == 3
        mineDes.isSelected = selectedItem == 3
    }
}
