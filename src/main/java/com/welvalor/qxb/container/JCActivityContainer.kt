/*
 * Builds a fixed, hand-positioned screen for reporting an error in a question. It has a status-bar
 * strip, a back arrow, a centred title, six option labels in a two-row, three-column grid, a
 * multi-line text box and a submit button. Every child is a lazy property, but init adds them all,
 * so all are built when the container is constructed. onMeasure gives three children fixed dp
 * sizes and then measures every child. onLayout then places each child top to bottom, taking each
 * row's offset from the bottom of the row above.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding

import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * A plain ViewGroup with no layout logic of its own, so every child's position is computed by hand
 * in onLayout.
 */
class JCActivityContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * This view has no size or content set here, but onLayout places every other child below its
     * bottom edge, so its measured height shifts the whole screen down.
     */
    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("本题纠错")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp, 8.getDp, 16.getDp, 8.getDp)
        }
    }

    /**
     * This is the first of six option labels that share one style. Each shows the same selector
     * drawable at its start edge as a 32dp square.
     */
    val hycbz by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(Color.BLACK)
            setPadding(10.getDp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)
            // setCompoundDrawables draws a drawable at its current bounds, so setBounds must run
            // first or the icon has zero size. If the resource lookup returns null, the label has
            // text only and keeps the default drawable padding.
            drawable?.let {
                compoundDrawablePadding = 12.getDp
                drawable.setBounds(0, 0, 32.getDp, 32.getDp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "含有错别字"
        }
    }

    val tmbwz by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(Color.BLACK)
            setPadding(10.getDp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)
            drawable?.let {
                compoundDrawablePadding = 12.getDp
                drawable.setBounds(0, 0, 32.getDp, 32.getDp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "题目不完整"
        }
    }

    val jxbzq by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(Color.BLACK)
            setPadding(10.getDp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)
            drawable?.let {
                compoundDrawablePadding = 12.getDp
                drawable.setBounds(0, 0, 32.getDp, 32.getDp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "解析不正确"
        }
    }

    val dabzq by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(Color.BLACK)
            setPadding(10.getDp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)
            drawable?.let {
                compoundDrawablePadding = 12.getDp
                drawable.setBounds(0, 0, 32.getDp, 32.getDp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "答案不正确"
        }
    }

    val tpbcz by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(Color.BLACK)
            setPadding(10.getDp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)
            drawable?.let {
                compoundDrawablePadding = 12.getDp
                drawable.setBounds(0, 0, 32.getDp, 32.getDp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "图片不存在"
        }
    }

    val qtcw by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(Color.BLACK)
            setPadding(10.getDp)
            val drawable =
                ResourcesCompat.getDrawable(resources, R.drawable.selector_yes_blue_rect, null)
            drawable?.let {
                compoundDrawablePadding = 12.getDp
                drawable.setBounds(0, 0, 32.getDp, 32.getDp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "其他错误"
        }
    }

    /**
     * Free-text description box. The LengthFilter stops input at 200 characters, covering both
     * typing and pasting through the filter chain.
     */
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp)
            setTextColor(-0xfeffff)
            setHintTextColor(-0x656566)
            setCursorDrawable()
            setGravity(Gravity.START)
            hint = "为了方便我们排查错误，请您详细描述本题错误"
            setPadding(32.getDp)
            filters = arrayOf(InputFilter.LengthFilter(200))
            // The rounded background replaces the default EditText underline, and the 32dp padding
            // keeps the text inside the rounded corners.
            background = RoundRectDrawable(-0x161617, 10f.getDp)
        }
    }

    /**
     * Submit button. The fill paint and the border paint use the same colour, so the border blends
     * into the fill.
     */
    val button by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp)
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            backgroundPaint.color = -0x8f5a01
            backgroundBorderPaint.color = -0x8f5a01
            backgroundBorderPaint.strokeWidth = 2f.getDp
            border = 1f.getDp
            setRadii(10f.getDp)
            gravity = Gravity.CENTER
            text = "提交"
        }
    }

    /**
     * addView reads each lazy property, which forces its creation. The call order also sets the
     * drawing order, so later children draw over earlier ones.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(hycbz)
        addView(tmbwz)
        addView(jxbzq)
        addView(dabzq)
        addView(tpbcz)
        addView(qtcw)
        addView(content)
        addView(button)
    }

    /**
     * super.onMeasure sets this container's own size from the parent's specs. The children then
     * need their own measure pass, or their measured sizes stay zero.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These layout params must be set before measureChildren, because getChildMeasureSpec
        // reads each child's params to build its spec. Children without explicit sizes are
        // measured with the params they got from addView.
        back.setLayoutParams(48.getDp, 46.getDp)
        content.setLayoutParams(652.getDp, 348.getDp)
        button.setLayoutParams(566.getDp, 88.getDp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Positions come from measuredWidth rather than from the l and r arguments, so all
        // coordinates are relative to this container's own left edge.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // top acts as a running cursor, and each row starts a fixed dp gap below the bottom of the
        // previous row.
        var top = statusBar.bottom + 24.getDp
        // Centres the title horizontally. For example, with a measuredWidth of 720px and a 200px
        // title, the title spans 260 to 460.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            top,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            top + title.measuredHeight
        )
        // back arrow is vertically centred on the title
        back.layout(
            38.getDp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.getDp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        // Each grid row starts 24dp below the title.
        top = title.bottom + 24.getDp
        // The three grid columns start at 26dp, 256dp and 486dp, which puts each column 230dp
        // after the previous one. The first label in a row fixes that row's top.
        hycbz.layout(
            26.getDp,
            top,
            26.getDp + hycbz.measuredWidth,
            top + hycbz.measuredHeight
        )
        // The other labels in a row are vertically centred on the first label. For example, if the
        // first label is 60px tall and this one is 56px, this one starts (60 - 56) / 2 = 2px
        // lower.
        tmbwz.layout(
            256.getDp,
            hycbz.top + (hycbz.measuredHeight - tmbwz.measuredHeight) / 2,
            256.getDp + tmbwz.measuredWidth,
            hycbz.top + (hycbz.measuredHeight - tmbwz.measuredHeight) / 2 + tmbwz.measuredHeight
        )
        jxbzq.layout(
            486.getDp,
            hycbz.top + (hycbz.measuredHeight - jxbzq.measuredHeight) / 2,
            486.getDp + jxbzq.measuredWidth,
            hycbz.top + (hycbz.measuredHeight - jxbzq.measuredHeight) / 2 + jxbzq.measuredHeight
        )
        // The second row starts 20dp below the first label of the first row, not below the tallest
        // label in that row.
        top = hycbz.bottom + 20.getDp
        dabzq.layout(
            26.getDp,
            top,
            26.getDp + dabzq.measuredWidth,
            top + dabzq.measuredHeight
        )
        tpbcz.layout(
            256.getDp,
            dabzq.top + (dabzq.measuredHeight - tpbcz.measuredHeight) / 2,
            256.getDp + tpbcz.measuredWidth,
            dabzq.top + (dabzq.measuredHeight - tpbcz.measuredHeight) / 2 + tpbcz.measuredHeight
        )
        qtcw.layout(
            486.getDp,
            dabzq.top + (dabzq.measuredHeight - qtcw.measuredHeight) / 2,
            486.getDp + qtcw.measuredWidth,
            dabzq.top + (dabzq.measuredHeight - qtcw.measuredHeight) / 2 + qtcw.measuredHeight
        )
        // The text box starts 42dp below the second row and keeps the fixed size set in onMeasure.
        top = dabzq.bottom + 42.getDp
        content.layout(
            34.getDp,
            top,
            34.getDp + content.measuredWidth,
            top + content.measuredHeight
        )
        // The button is pinned to the bottom of the container, not placed after the text box: its
        // bottom edge sits 120dp above the container's bottom. For example, with a measuredHeight
        // of 1600px, 120dp equal to 240px and a 176px button, top = 1600 - 240 - 176 = 1184.
        top = (this.measuredHeight - 120.getDp) - button.measuredHeight
        button.layout(
            (this.measuredWidth - button.measuredWidth) / 2,
            top,
            (this.measuredWidth - button.measuredWidth) / 2 + button.measuredWidth,
            top + button.measuredHeight
        )
    }
}
