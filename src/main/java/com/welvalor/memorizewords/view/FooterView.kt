/*
 * Builds a four-tab bottom bar as a custom ViewGroup, where each tab has an icon, a text label and
 * a separate blank view that takes the taps. onMeasure sets each icon to 44.getDp square and fixes
 * the bar's height at 134.getDp. onLayout places the icons with one of two spacings, chosen by
 * width, then centres each label under its icon and stretches each tap view around both. A tap
 * sends the tab's index 0–3 to the listener, then setSelectedItem flips the selected state so the
 * selector drawables and colour lists show which tab is active.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.memorizewords.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class FooterView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Sends position 0 with a null parent and id 0 to the listener before changing the highlight,
     * so the listener runs while the old tab still shows as selected.
     */
    private val homeClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, it, 0, 0)
                setSelectedItem(0)
            }
        }
    }
    private val homeIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_xc)
            // Home starts out selected, so the bar shows tab 0 as active before any call to
            // setSelectedItem.
            isSelected = true
        }
    }
    private val homeDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "首页"
            // The unit is raw pixels, so whatever 20f.getDp returns is used as the size without
            // further scaling.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp.toFloat())
            setTextColor(ResourcesCompat.getColorStateList(resources, R.color.tab_text_color_selector, null))
            isSelected = true
        }
    }
    /**
     * Unlike the other tab views this one is public, so outside code can reach the second tab's
     * tap view.
     */
    val wordClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, it, 1, 0)
                setSelectedItem(1)
            }
        }
    }
    private val wordIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_break_through)
        }
    }
    private val wordDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "闯关大冒险"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp.toFloat())
            setTextColor(ResourcesCompat.getColorStateList(resources, R.color.tab_text_color_selector, null))
        }
    }
    private val recommendClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, it, 2, 0)
                setSelectedItem(2)
            }
        }
    }
    private val recommendIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_dcb)
        }
    }
    private val recommendDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "单词本"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp.toFloat())
            setTextColor(ResourcesCompat.getColorStateList(resources, R.color.tab_text_color_selector, null))
        }
    }
    private val mineClick: View by lazy {
        View(context).apply {
            setOnClickListener {
                onItemClickListener?.onItemClick(null, it, 3, 0)
                setSelectedItem(3)
            }
        }
    }
    private val mineIcon: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_main_tab_mine)
        }
    }
    private val mineDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "我的"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.getDp.toFloat())
            setTextColor(ResourcesCompat.getColorStateList(resources, R.color.tab_text_color_selector, null))
        }
    }

    /**
     * While this is null, taps still move the highlight but nothing is reported.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Each tab's tap view is added before its icon and label, so it is drawn beneath them. The
     * icon and label have no click listeners, so touches on them reach the tap view.
     */
    init {
        setBackgroundColor(Color.WHITE)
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // This must run before measureChildren so the icons measure at 44.getDp. Labels and tap
        // views have no explicit params, so they get the ViewGroup default of wrap-content.
        homeIcon.setLayoutParams(44.getDp, 44.getDp)
        wordIcon.setLayoutParams(44.getDp, 44.getDp)
        recommendIcon.setLayoutParams(44.getDp, 44.getDp)
        mineIcon.setLayoutParams(44.getDp, 44.getDp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The width follows the parent's spec, while the height is always 134.getDp whatever the
        // parent asks.
        setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 134.getDp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Icons are vertically centred in the upper 112dp; the labels sit below them
        val iconTop = (112.getDp - homeIcon.measuredHeight) / 2
        // With a 44dp icon, iconTop is (112−44)/2 = 34dp, so iconBottom is 78dp.
        val iconBottom = iconTop + homeIcon.measuredHeight
        var homeIconRight: Int
        // Below 600dp of width the spacing is computed; at 600dp or more the fixed margins of the
        // pad branch are used.
        if (measuredWidth < 600.getDp) {//小屏幕
            var homeIconLeft = 56.getDp
            homeIconRight = homeIconLeft + homeIcon.measuredWidth
            homeIcon.layout(homeIconLeft, iconTop, homeIconRight, iconBottom)

            // Gap between the outer and inner icons, capped at 100dp. At 360dp wide:
            // (360−112−176)/3 = 24dp. Below 288dp it goes negative and the icons overlap. Home and
            // word are placed from the left and recommend and mine from the right, so any width
            // left over widens the middle gap. At 590dp the gap caps at 100 and the middle gap
            // becomes 102dp.
            val tabGap = minOf(100.getDp, (measuredWidth - 2 * 56.getDp - 4 * homeIcon.measuredWidth) / 3)
            val wordIconLeft = homeIconRight + tabGap
            val wordIconRight = wordIconLeft + wordIcon.measuredWidth
            wordIcon.layout(wordIconLeft, iconTop, wordIconRight, iconBottom)

            val mineIconRight = measuredWidth - 56.getDp
            val mineIconLeft = mineIconRight - mineIcon.measuredWidth
            mineIcon.layout(mineIconLeft, iconTop, mineIconRight, iconBottom)

            val recommendIconRight = mineIconLeft - tabGap
            val recommendIconLeft = recommendIconRight - recommendIcon.measuredWidth
            recommendIcon.layout(recommendIconLeft, iconTop, recommendIconRight, iconBottom)
        } else {//pad
            // Fixed 86dp edge margins and 124dp outer gaps. At 800dp wide the middle gap gets the
            // remaining 800−172−176−248 = 204dp.
            var homeIconLeft = 86.getDp
            homeIconRight = homeIconLeft + homeIcon.measuredWidth
            homeIcon.layout(homeIconLeft, iconTop, homeIconRight, iconBottom)

            val wordIconLeft = homeIconRight + 124.getDp
            val wordIconRight = wordIconLeft + wordIcon.measuredWidth
            wordIcon.layout(wordIconLeft, iconTop, wordIconRight, iconBottom)

            val mineIconRight = measuredWidth - 86.getDp
            val mineIconLeft = mineIconRight - mineIcon.measuredWidth
            mineIcon.layout(mineIconLeft, iconTop, mineIconRight, iconBottom)

            val recommendIconRight = mineIconLeft - 124.getDp
            val recommendIconLeft = recommendIconRight - recommendIcon.measuredWidth
            recommendIcon.layout(recommendIconLeft, iconTop, recommendIconRight, iconBottom)
        }

        // Labels start 12dp below the icons, so with the numbers above textTop is 90dp. The label
        // box is given the icon's height, not its own, so textBottom is 134dp, the bottom edge of
        // the bar.
        val textTop = homeIcon.bottom + 12.getDp
        val textBottom = textTop + homeIcon.measuredHeight
        // Centres the label on the icon. A label wider than its icon extends past both icon edges,
        // for example a 100px label on a 44px icon starts 28px left of it.
        var homeDesLeft = homeIcon.left + (homeIcon.measuredWidth - homeDes.measuredWidth) / 2
        var homeDesRight = homeDesLeft + homeDes.measuredWidth
        homeDes.layout(homeDesLeft, textTop, homeDesRight, textBottom)

        val wordDesLeft = wordIcon.left + (wordIcon.measuredWidth - wordDes.measuredWidth) / 2
        val wordDesRight = wordDesLeft + wordDes.measuredWidth
        wordDes.layout(wordDesLeft, textTop, wordDesRight, textBottom)

        val recommendDesLeft = recommendIcon.left + (recommendIcon.measuredWidth - recommendDes.measuredWidth) / 2
        val recommendDesRight = recommendDesLeft + recommendDes.measuredWidth
        recommendDes.layout(recommendDesLeft, textTop, recommendDesRight, textBottom)

        val mineDesLeft = mineIcon.left + (mineIcon.measuredWidth - mineDes.measuredWidth) / 2
        val mineDesRight = mineDesLeft + mineDes.measuredWidth
        mineDes.layout(mineDesLeft, textTop, mineDesRight, textBottom)

        // Click areas extend 30dp beyond each icon and cover icon plus label
        homeClick.layout(homeIcon.left - 30.getDp, homeIcon.top, homeIcon.right + 30.getDp, homeDes.bottom)
        // At the 24dp gap, neighbouring tap areas overlap by 60−24 = 36dp. In that strip the
        // later-added tab's view is on top and takes the tap.
        wordClick.layout(wordIcon.left - 30.getDp, wordIcon.top, wordIcon.right + 30.getDp, wordDes.bottom)
        recommendClick.layout(recommendIcon.left - 30.getDp, recommendIcon.top, recommendIcon.right + 30.getDp, recommendDes.bottom)
        mineClick.layout(mineIcon.left - 30.getDp, mineIcon.top, mineIcon.right + 30.getDp, mineDes.bottom)
    }

    /**
     * Keeps only one listener, and each call replaces the previous one.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Only the tab whose index matches is selected, so any value outside 0–3 clears every tab.
     * Calling this directly changes the highlight without notifying the listener.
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
