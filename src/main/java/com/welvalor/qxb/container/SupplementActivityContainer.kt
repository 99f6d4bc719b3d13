/*
 * Builds a form page in code. It has a status-bar strip, a centered title row with a back arrow at
 * the left and an icon-plus-text action at the right, a divider, a vertical scrolling column and a
 * save button near the bottom. The column holds a bordered eight-character text field, a limit
 * label, an image view and three picture views that start hidden. Each child is created lazily,
 * and the init block forces creation by adding the children in drawing order. onMeasure gives
 * fixed sizes to the small children and hands the scroll area whatever height the header leaves.
 * onLayout chains positions from the status bar down and overlays the save button on the scroll
 * area.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderEditTextView
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MyTextView
import com.welvalor.qxb.view.PictureView
import com.welvalor.qxb.view.PictureView2
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class SupplementActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle()
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(getDp(16), getDp(8), getDp(16), getDp(8))
        }
    }

    val supplementIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_supplement_camera)
        }
    }

    val supplement by lazy {
        AppCompatTextView(context).apply {
            // The size is in raw pixels, so the converted dp value is used without further
            // scaling.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDp(28f)
            )
            setTextColor(0xFF296CD6.toInt())
            getDp(10).run {
                setPadding(this, this, this, this)
            }
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val content by lazy {
        BorderEditTextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDp(28f)
            )
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF9A9A9A.toInt())
            gravity = Gravity.START
            // Assigning the array replaces any existing filters, and input stops at 8 characters.
            filters = arrayOf(
                InputFilter.LengthFilter(8)
            )
            setBorder(getDp(1f))
            setRadii(getDp(10f))
            backgroundBorderPaint.strokeWidth = getDp(2f)
            backgroundBorderPaint.color = 0xFFF3F3F3.toInt()
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            getDp(20).run {
                setPadding(this, this, this, this)
            }
            // Removes any background drawable, including one the view may have received at
            // construction.
            background = null
        }
    }

    val limit by lazy {
        AppCompatTextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDp(26f)
            )
            setTextColor(0xFF9A9A9A.toInt())
            gravity = Gravity.END
        }
    }

    val supplement2 by lazy {
        MyImageView(context)
    }

    val picture by lazy {
        PictureView2(context).apply {
            visibility = View.GONE
        }
    }

    val picture2 by lazy {
        PictureView(context).apply {
            visibility = View.GONE
        }
    }

    val picture3 by lazy {
        PictureView(context).apply {
            visibility = View.GONE
        }
    }

    private val scroll by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(content)
            addView(limit)
            addView(supplement2)
            addView(picture)
            addView(picture2)
            addView(picture3)
            // Layout params exist only after addView, which is why each block runs after the
            // addView calls. For a LinearLayoutCompat child they are
            // LinearLayoutCompat.LayoutParams. The null and type checks skip the block instead of
            // throwing.
            content.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    // 8 * 80 makes this 640 dp wide.
                    it.width = getDp(8 * 80)
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.topMargin = getDp(30)
                }
            }
            limit.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.topMargin = getDp(26)
                    it.marginEnd = getDp(40)
                }
            }
            supplement2.layoutParams?.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    // 8 * 26 + 2 makes this 210 dp wide.
                    it.width = getDp(8 * 26 + 2)
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.topMargin = getDp(26)
                }
            }
        }.let {
            NestedScrollView(context).apply {
                clipToPadding = false
                // This is 230 dp of bottom padding. Because clipToPadding is false, content still
                // draws into that strip, and it can scroll up past the save button, which overlaps
                // the bottom of this area.
                setPadding(0, 0, 0, getDp(20 * 10 + 30))
                addView(it)
                // NestedScrollView is a FrameLayout, so its child receives
                // FrameLayout.LayoutParams.
                it.layoutParams?.let { params ->
                    if (params is FrameLayout.LayoutParams) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }
    }

    val sure by lazy {
        MyTextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDp(30f)
            )
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF0360FD.toInt()
            setRadii(getDp(12f))
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    // Runs after the lazy delegates above have been created
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(supplementIcon)
        addView(supplement)
        addView(line)
        addView(scroll)
        addView(sure)
    }

    /**
     * Must run after the init block has added every child, since each child is measured through
     * this container.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this container's measuredWidth and measuredHeight first, because the line width and
        // the scroll height below read them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(getDp(48), getDp(46))
        supplementIcon.setLayoutParams(getDp(28), getDp(22))
        sure.setLayoutParams(getDp(580), getDp(88))
        line.setLayoutParams(measuredWidth, getDp(4))
        // Measures every non-GONE child. The title and status bar heights used for the scroll area
        // come from this pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The scroll area gets the height left after the status bar, title, divider and the two 24
        // dp gaps above and below the title. Example: a 2000 px container, 50 px status bar, 70 px
        // title, 6 px divider and 36 px per gap leaves 2000 - 50 - 70 - 6 - 72 = 1802 px. Its
        // bottom then lands exactly on the container bottom.
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight -
                    statusBar.measuredHeight - title.measuredHeight - line.measuredHeight -
                    getDp(24) - getDp(24)
        ).apply {
            // The scroll area is measured again because the measureChildren pass used its earlier
            // params.
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.run {
            layout(0, 0, this@SupplementActivityContainer.measuredWidth, measuredHeight)
        }
        title.run {
            val top = statusBar.bottom + getDp(24)
            val bottom = top + measuredHeight
            val left = (this@SupplementActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.run {
            // Vertically centers on the title row. Example: a 70 px title and a 40 px arrow give
            // an offset of (70 - 40) / 2 = 15 px.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = getDp(38)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        // Laid out before supplementIcon, because the icon's right edge is computed from this
        // view's left.
        supplement.run {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val right = this@SupplementActivityContainer.measuredWidth - getDp(38)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        supplementIcon.run {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // Places the icon 4 dp to the left of the action text, so the two read as one
            // right-aligned group.
            val right = supplement.left - getDp(4)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        line.run {
            val top = title.bottom + getDp(24)
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        scroll.run {
            // Starts directly under the divider, with no gap.
            val top = line.bottom
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sure.run {
            // The button's bottom sits 20 * 5 = 100 dp above the container's bottom and overlaps
            // the scroll area. Example: an 88 dp button has its top 188 dp from the bottom, inside
            // the scroll area's 230 dp padding.
            val bottom = this@SupplementActivityContainer.measuredHeight - getDp(20 * 5)
            val top = bottom - measuredHeight
            val left = (this@SupplementActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
