/*
 * Draws a bottom tab bar as a custom ViewGroup holding a white shadowed background, tab icons with
 * text labels, an empty tap-area View per tab, a centered camera image and a count badge on the
 * word tab. onMeasure fixes the icon and camera sizes through setLayoutParams, measures every
 * child, pins its own height at 134 dp and then sizes the background to match. onLayout places the
 * camera first, because the icons are centered on its measured height. It then places the icons,
 * the labels below them and the tap areas, which read the already-placed icon and label bounds.
 * The tap areas are public so callers can attach click listeners to them.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.mmkv.getReviewMode
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class FooterView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Only this view gets its size from the bar itself: onMeasure measures it at the bar's full
     * measured width and height.
     */
    private val backgroundView by lazy {
        BackgroundView(context)
    }

    /**
     * Has no content of its own. onLayout stretches it from the home icon's top to the home
     * label's bottom and 30 dp past each side of the icon, so taps near the tab land here.
     */
    val homeClick by lazy {
        View(context)
    }

    val homeIcon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_ic_main_tab_home)
        }
    }

    /**
     * COMPLEX_UNIT_PX makes getDp(20f) a raw pixel size, so the system font scale does not resize
     * the label. Its color comes from a selector, so it follows the view's drawable state.
     */
    val homeDes by lazy {
        AppCompatTextView(context).apply {
            text = "首页"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterView.resources, R.color.tab_text_color_selector, null))
        }
    }

    val wordClick by lazy {
        View(context)
    }

    val wordIcon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_ic_main_tab_word)
        }
    }

    val wordDes by lazy {
        AppCompatTextView(context).apply {
            text = "错题本"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterView.resources, R.color.tab_text_color_selector, null))
        }
    }

    val planClick by lazy {
        View(context)
    }

    val planIcon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.ic_main_tab_plan_to_study_normal)
        }
    }

    val planDes by lazy {
        AppCompatTextView(context).apply {
            text = "计划学"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterView.resources, R.color.tab_text_color_selector, null))
        }
    }

    /**
     * No text is set here, so callers fill in the count. The 12 dp horizontal and 6 dp vertical
     * padding count toward its measured size, which onLayout uses to center it on a corner of the
     * word icon.
     */
    val wordCount by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(16f))
            setTextColor(0xFFFFFFFF.toInt())
            setPadding(
                getDp(12), getDp(6), getDp(12), getDp(6)
            )
        }
    }

    /**
     * onMeasure sizes it to 112 dp square, and onLayout centers it horizontally at the top edge of
     * the bar.
     */
    val camera by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_tab_camera)
            setVisibility(View.VISIBLE)
        }
    }

    val recommendClick by lazy {
        View(context)
    }

    val recommendIcon by lazy {
        View(context).apply {
            if(getReviewMode()) {
                setBackgroundResource(R.drawable.selector_ic_main_tab_recommend)
            }else{
                setBackgroundResource(R.drawable.selector_ic_main_tab_recommend)
            }

        }
    }

    /**
     * The label is chosen by getReviewMode only when this property is first read, which is in
     * init. Because of lazy, a later change of mode does not update the text.
     */
    val recommendDes by lazy {
        AppCompatTextView(context).apply {
            text = if (getReviewMode()) "练习" else "AI练习"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(resources, R.color.tab_text_color_selector, null))
        }
    }

    val mineClick by lazy {
        View(context)
    }

    val mineIcon by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_ic_main_tab_mine)
        }
    }

    val mineDes by lazy {
        AppCompatTextView(context).apply {
            text = "我的"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20f))
            setTextColor(ResourcesCompat.getColorStateList(this@FooterView.resources, R.color.tab_text_color_selector, null))
        }
    }

    /**
     * Draw order follows add order: the background goes first, underneath everything, and each tap
     * area is added before its icon and label so they draw above it. Touches are offered to the
     * last-added child first, so the icons and labels, which have no listeners here, let taps fall
     * through to the tap area beneath.
     */
    init {
        addView(backgroundView)

        addView(homeClick)
        addView(homeIcon)
        addView(homeDes)

        addView(wordClick)
        addView(wordIcon)
        addView(wordDes)

        addView(planClick)
        addView(planIcon)
        addView(planDes)

        addView(wordCount)

        addView(camera)

        addView(recommendClick)
        addView(recommendIcon)
        addView(recommendDes)

        addView(mineClick)
        addView(mineIcon)
        addView(mineDes)
    }

    /**
     * The icon and camera sizes are set before measureChildren, so they are measured at fixed
     * sizes. The labels and badge keep their default layout params.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        setLayoutParams(homeIcon, getDp(44), getDp(44))
        setLayoutParams(wordIcon, getDp(44), getDp(44))
        setLayoutParams(recommendIcon, getDp(44), getDp(44))
        setLayoutParams(mineIcon, getDp(44), getDp(44))
        setLayoutParams(camera, getDp(112), getDp(112))

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Only the width comes from the parent's spec. The height is always 134 dp, whatever
        // heightMeasureSpec asks for.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDp(134)
        setMeasuredDimension(width, height)

        // This runs after setMeasuredDimension, so measuredWidth and measuredHeight already hold
        // the bar's final size. The view returned by setLayoutParams is the child that gets
        // measured.
        measureChild(
            setLayoutParams(backgroundView, measuredWidth, measuredHeight),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = getDp(0)
        val bottom = top + camera.measuredHeight
        val left = (measuredWidth - camera.measuredWidth) / 2
        val right = left + camera.measuredWidth
        camera.layout(left, top, right, bottom)

        // Centers the icons on the camera's height: (112 − 44) / 2 = 34 dp, so the icons span 34
        // to 78 dp.
        val marginTop = (camera.measuredHeight - homeIcon.measuredHeight) / 2
        val marginBottom = marginTop + homeIcon.measuredHeight
        // Home sits 56 dp from the left edge and recommend 70 dp to its right, at 56 + 44 + 70 =
        // 170 dp. Mine and word mirror this from the right edge.
        val homeIconLeft = getDp(56)
        val homeIconRight = homeIconLeft + homeIcon.measuredWidth
        homeIcon.layout(homeIconLeft, marginTop, homeIconRight, marginBottom)

        val recommendLeft = homeIconRight + getDp(70)
        val recommendRight = recommendLeft + recommendIcon.measuredWidth
        recommendIcon.layout(recommendLeft, marginTop, recommendRight, marginBottom)

        val mineRight = measuredWidth - getDp(56)
        val mineLeft = mineRight - mineIcon.measuredWidth
        mineIcon.layout(mineLeft, marginTop, mineRight, marginBottom)

        val wordRight = mineLeft - getDp(70)
        val wordLeft = wordRight - wordIcon.measuredWidth
        wordIcon.layout(wordLeft, marginTop, wordRight, marginBottom)

        // Labels start 12 dp below the home icon, at 78 + 12 = 90 dp. The label box is given the
        // icon's height, 44 dp, so it ends at 134 dp, the bar's bottom. Each label is centered
        // under its icon, and a label wider than 44 dp extends past both sides of the icon.
        val desTop = homeIcon.bottom + getDp(12)
        val desBottom = desTop + homeIcon.measuredHeight
        val homeDesLeft = homeIcon.left + (homeIcon.measuredWidth - homeDes.measuredWidth) / 2
        val homeDesRight = homeDesLeft + homeDes.measuredWidth
        homeDes.layout(homeDesLeft, desTop, homeDesRight, desBottom)

        val wordDesLeft = wordIcon.left + (wordIcon.measuredWidth - wordDes.measuredWidth) / 2
        val wordDesRight = wordDesLeft + wordDes.measuredWidth
        wordDes.layout(wordDesLeft, desTop, wordDesRight, desBottom)

        val recommendDesLeft = recommendIcon.left + (recommendIcon.measuredWidth - recommendDes.measuredWidth) / 2
        val recommendDesRight = recommendDesLeft + recommendDes.measuredWidth
        recommendDes.layout(recommendDesLeft, desTop, recommendDesRight, desBottom)

        val mineDesLeft = mineIcon.left + (mineIcon.measuredWidth - mineDes.measuredWidth) / 2
        val mineDesRight = mineDesLeft + mineDes.measuredWidth
        mineDes.layout(mineDesLeft, desTop, mineDesRight, desBottom)

        // With the sizes above, each tap area is 44 + 2 × 30 = 104 dp wide and runs from 34 dp to
        // 134 dp.
        val homeClickTop = homeIcon.top
        val homeClickBottom = homeDes.bottom
        val homeClickLeft = homeIcon.left - getDp(30)
        val homeClickRight = homeIcon.right + getDp(30)
        homeClick.layout(homeClickLeft, homeClickTop, homeClickRight, homeClickBottom)

        val wordClickTop = wordIcon.top
        val wordClickBottom = wordDes.bottom
        val wordClickLeft = wordIcon.left - getDp(30)
        val wordClickRight = wordIcon.right + getDp(30)
        wordClick.layout(wordClickLeft, wordClickTop, wordClickRight, wordClickBottom)

        val recommendClickTop = recommendIcon.top
        val recommendClickBottom = recommendDes.bottom
        val recommendClickLeft = recommendIcon.left - getDp(30)
        val recommendClickRight = recommendIcon.right + getDp(30)
        recommendClick.layout(recommendClickLeft, recommendClickTop, recommendClickRight, recommendClickBottom)

        val mineClickTop = mineIcon.top
        val mineClickBottom = mineDes.bottom
        val mineClickLeft = mineIcon.left - getDp(30)
        val mineClickRight = mineIcon.right + getDp(30)
        mineClick.layout(mineClickLeft, mineClickTop, mineClickRight, mineClickBottom)

        // Covers the bar from its origin to the size measured in onMeasure.
        val backgroundLeft = 0
        val backgroundTop = 0
        val backgroundRight = backgroundLeft + backgroundView.measuredWidth
        val backgroundBottom = backgroundTop + backgroundView.measuredHeight
        backgroundView.layout(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom)

        // Centers the badge on the word icon's top-right corner: half of it sits above the icon's
        // top edge and half to the right of the icon's right edge.
        val wordCountTop = wordIcon.top - wordCount.measuredHeight / 2
        val wordCountBottom = wordCountTop + wordCount.measuredHeight
        val wordCountLeft = wordIcon.right - wordCount.measuredWidth / 2
        val wordCountRight = wordCountLeft + wordCount.measuredWidth
        wordCount.layout(wordCountLeft, wordCountTop, wordCountRight, wordCountBottom)
    }

    /**
     * Paints a white rectangle with a soft shadow cast upward (radius 14 dp, offset −4 dp). The
     * top 18 dp is left unpainted, so the camera, which starts at 0, rises above the white band.
     */
    class BackgroundView(
        context: Context,
        attrs: AttributeSet? = null
    ) : View(context, attrs) {

        private val paint by lazy {
            Paint().apply {
                isAntiAlias = true
                isDither = true
                color = 0xFFFFFFFF.toInt()
                setShadowLayer(getDp(14f), 0f, getDp(-4f), 0x10000000.toInt())
            }
        }

        /**
         * Created on the first draw with its top fixed at 18 dp. Its right and bottom edges are
         * reset in every onDraw because the measured size can change after it is created.
         */
        private val rect by lazy {
            RectF().apply {
                top = getDp(18f)
                bottom = measuredHeight.toFloat()
                left = 0f
                right = measuredWidth.toFloat()
            }
        }

        /**
         * When the canvas is null, the safe call skips drawing.
         */
        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            rect.right = measuredWidth.toFloat()
            rect.bottom = measuredHeight.toFloat()
            canvas?.drawRect(rect, paint)
        }
    }

}
