/*
 * Builds the feedback screen in code: a white title band with a back arrow, a feedback box capped
 * at 200 characters with a counter label, a contact field capped at 40 characters with a tag laid
 * over it, a submit button, an assistant row and a footer note. Each child is created lazily and
 * added once in init. onMeasure gives four children fixed sizes, measures every child, then sizes
 * the title band from the measured status bar and title. onLayout stacks the children top to
 * bottom, each placed from the bottom of the one before.
 */
package com.welvalor.wrongbook.mine.feedback

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setCursorDrawable
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.feedback.view.ItemContentView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Everything in onLayout is placed from this view's bottom, so its measured height moves the
     * whole screen down.
     */
    val statusBar: View by lazy {
        View(context)
    }

    val title: TextView by lazy {
        AppCompatTextView(context).setTitle("意见反馈")
    }

    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Sized in onMeasure, not here, because its height depends on the measured heights of the
     * status bar and title.
     */
    private val titleBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val content: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF9A9A9A.toInt())
            setCursorDrawable()
            gravity = Gravity.START
            hint = "您的宝贵意见，就是我们前进的源泉"
            setPadding(20.dp, 20.dp, 20.dp, 20.dp)
            // Caps the feedback at 200 characters, the same number as the denominator in the limit
            // label's starting text.
            this.filters = arrayOf(InputFilter.LengthFilter(200))
            background = RoundRectDrawable(Color.WHITE, 10f.dp)
        }
    }

    val limit: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF9A9A9A.toInt())
            // Only the starting count is set here.
            text = "0/200"
        }
    }

    val contact: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF9A9A9A.toInt())
            setSingleLine(true)
            setCursorDrawable()
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            hint = "请留下您的联系方式"
            // The 106.dp right padding keeps typed text clear of contactHint, which onLayout
            // places inside this field's right edge.
            setPadding(20.dp, 20.dp, 106.dp, 20.dp)
            this.filters = arrayOf(InputFilter.LengthFilter(40))
            background = RoundRectDrawable(Color.WHITE, 10f.dp)
        }
    }

    private val contactHint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF9A9A9A.toInt())
            text = "（选填）"
        }
    }

    val sure: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            // 44f.dp is half of the 88.dp height this button is given in onMeasure.
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "提交"
        }
    }
    val assistant: ItemContentView by lazy {
        ItemContentView(context).apply {
            icon.setBackgroundResource(R.mipmap.ic_mine_feedback_assistant)
            des.text = "巧学助理"
            content.text = "QQ：123456789"
        }
    }
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
            text = "紧急问题请添加巧学助理QQ反馈"
        }
    }

    /**
     * Children are drawn in the order they are added, so titleBackground, added first, sits under
     * the status bar, back arrow and title that overlap it.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(limit)
        addView(contact)
        addView(contactHint)
        addView(sure)
        addView(assistant)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first because it sets measuredWidth, and the title band's width is
        // taken from it below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These sizes are set before measureChildren so that measuring these four children uses
        // them.
        back.setLayoutParams(48.dp, 46.dp)
        content.setLayoutParams(640.dp, 400.dp)
        contact.setLayoutParams(640.dp, 104.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // measureChildren has already measured titleBackground with its earlier params. It is
        // measured again here, once the status bar and title have heights: with a 60px status bar,
        // a 50px title and 24.dp = 30px, its height is 60 + 50 + 30 + 30 = 170px.
        measureChild(
            titleBackground.setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The l, t, r and b arguments are unused; every position comes from measuredWidth and the
        // children's measured sizes.
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centres the back arrow vertically on the title. With a 50px title and a 46px arrow, the
        // arrow starts 2px below the title's top. A taller arrow gives a negative offset, so it
        // starts above the title.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        // The band ends at statusBar + 24.dp + title + 24.dp, and the form starts 30.dp below
        // that.
        bottom = 0 + titleBackground.measuredHeight
        right = 0 + titleBackground.measuredWidth
        titleBackground.layout(0, 0, right, bottom)
        top = bottom + 30.dp
        bottom = top + content.measuredHeight
        left = 40.dp
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)
        top = bottom + 26.dp
        bottom = top + limit.measuredHeight
        // The counter is right-aligned 64.dp from the container's right edge, while the content
        // box starts 40.dp from the left.
        right = measuredWidth - 64.dp
        left = right - limit.measuredWidth
        limit.layout(left, top, right, bottom)
        top = bottom + 26.dp
        bottom = top + contact.measuredHeight
        left = 40.dp
        right = left + contact.measuredWidth
        contact.layout(left, top, right, bottom)
        // contactHint is laid over the contact field, centred vertically in it and ending 10.dp
        // inside its right edge.
        top = contact.top + (contact.measuredHeight - contactHint.measuredHeight) / 2
        bottom = top + contactHint.measuredHeight
        right = contact.right - 10.dp
        left = right - contactHint.measuredWidth
        contactHint.layout(left, top, right, bottom)
        top = contact.bottom + 38.dp
        bottom = top + sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
        top = bottom + 106.dp
        bottom = top + assistant.measuredHeight
        // The assistant row starts at x = 0 and takes its own measured width.
        right = 0 + assistant.measuredWidth
        assistant.layout(0, top, right, bottom)
        top = bottom + 18.dp
        bottom = top + hint.measuredHeight
        // Centres the footer note: with a 720px container and a 300px note, left = 210.
        left = (measuredWidth - hint.measuredWidth) / 2
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)
    }
}
