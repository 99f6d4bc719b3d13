/*
 * Builds a fixed-layout feedback form as a custom ViewGroup: a top bar with a status-bar spacer, a
 * back icon, a centred title and a submit label over a white backdrop, then a multi-line input
 * with a character counter, a prompt line and a single-line input with a trailing tag. Each child
 * is lazy, but init touches and adds all of them, so they all exist once construction ends.
 * onMeasure gives three children fixed sizes, measures everything, then sizes the backdrop from
 * the measured status-bar and title heights. onLayout places the children one after another, each
 * position read from bounds set just before it.
 */
package com.welvalor.memorizewords.container

import android.annotation.SuppressLint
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
import androidx.core.view.setPadding
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.welvalor.memorizewords.extension.setTitle
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class FeedbackActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Its measured height pushes the title down and feeds the backdrop height, so whatever layout
     * params it is given decide where the bar sits.
     */
    val statusBar by lazy { View(context) }

    val title by lazy { AppCompatTextView(context).setTitle("举报与反馈") }

    /**
     * The 16/8 dp padding surrounds the icon inside the 48 by 46 dp box fixed in onMeasure.
     */
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * The 64 dp bottom padding keeps typed text clear of the limit counter, which onLayout places
     * inside this field's bottom-right corner; the 200-character filter matches the counter's
     * "0/200".
     */
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.parseColor("#010101"))
            setHintTextColor(Color.parseColor("#9A9A9A"))
            setCursorDrawable()
            gravity = Gravity.START
            hint = "您的举报与反馈，就是我们前进的源泉"
            setPadding(20.getDp(), 20.getDp(), 20.getDp(), 64.getDp())

            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
            background = RoundRectDrawable(Color.WHITE, 10f.getDp())
        }
    }

    /**
     * Its text is set only once here, so the count shown stays at its initial value unless changed
     * elsewhere.
     */
    val limit by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(Color.parseColor("#BCBCBC"))
            text = "0/200"
        }
    }

    /**
     * The 106 dp right padding reserves a strip at the end of the field for contactHint, so input
     * never runs under it.
     */
    val contact by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.parseColor("#010101"))
            setHintTextColor(Color.parseColor("#9A9A9A"))
            isSingleLine = true
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            hint = "手机号/微信/QQ/邮箱"
            setPadding(20.getDp(), 20.getDp(), 106.getDp(), 20.getDp())

            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
            background = RoundRectDrawable(Color.WHITE, 10f.getDp())
        }
    }

    private val contactHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp())
            setTextColor(Color.parseColor("#9A9A9A"))
            text = "（选填）"
        }
    }

    /**
     * Laid out on the title row at the right edge rather than below the form.
     */
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp())
            setTextColor(Color.parseColor("#BCBCBC"))
            setPadding(10.getDp())
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "提交"
        }
    }

    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp())
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "你是否愿意留下联系方式，以便我们及时帮助你解决？"
        }
    }

    /**
     * addView order is drawing order: the backdrop goes first so the bar's icon, title and submit
     * label draw over it.
     */
    init {
        setBackgroundColor(Color.parseColor("#F3F3F3"))
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(limit)
        addView(contact)
        addView(contactHint)
        addView(sure)
        addView(hint)
    }

    /**
     * super.onMeasure sets this view's own size first, so measuredWidth is ready for the backdrop
     * below.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fixed sizes must be set before measureChildren so that this pass measures them.
        back.setLayoutParams(48.getDp(), 46.getDp())
        content.setLayoutParams(664.getDp(), 400.getDp())
        contact.setLayoutParams(664.getDp(), 104.getDp())

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Backdrop height is status bar + 24 dp + title + 24 dp, e.g. 24 + 24 + 40 + 24 = 112 dp;
        // it is measured last because it needs the heights just measured.
        titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + 24.getDp() + title.measuredHeight + 24.getDp()).apply {
            measureChild(this, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Order matters: title reads statusBar.bottom, back and sure read title.top, content reads
     * titleBackground.bottom, limit and hint read content, contact reads hint and contactHint
     * reads contact.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.let {
            val top = statusBar.bottom + 24.getDp()
            val bottom = top + it.measuredHeight
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        back.let {
            // Centres back on the title row: a 40 px title and a 46 px icon give an offset of -3
            // px, so the icon extends slightly above the title.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 38.getDp()
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        titleBackground.let {
            val top = 0
            val bottom = top + it.measuredHeight
            val left = 0
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        content.let {
            val top = titleBackground.bottom + 30.getDp()
            val bottom = top + it.measuredHeight
            val left = 28.getDp()
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        limit.let {
            // Inset 20 dp from content's bottom and right edges, which falls within its 64 dp
            // bottom padding.
            val bottom = content.bottom - 20.getDp()
            val top = bottom - it.measuredHeight
            val right = content.right - 20.getDp()
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        hint.let {
            // Sits 38 dp below content, and contact is stacked 34 dp below this line.
            val top = content.bottom + 38.getDp()
            val bottom = top + it.measuredHeight
            val left = 30.getDp()
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        contact.let {
            val top = hint.bottom + 34.getDp()
            val bottom = top + it.measuredHeight
            val left = 28.getDp()
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
        contactHint.let {
            // In contact's right padding, centred on its row, inset 20.getDp() like its text.
            val top = contact.top + (contact.measuredHeight - it.measuredHeight) / 2
            val right = contact.right - 20.getDp()
            it.layout(right - it.measuredWidth, top, right, top + it.measuredHeight)
        }
        sure.let {
            // Same vertical centring as back, keeping the submit label level with the title.
            val top = title.top + (title.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = measuredWidth - 30.getDp()
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }
}
