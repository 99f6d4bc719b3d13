/*
 * Builds a white section with a title at the top left, an optional scrolling hint beside it, a
 * contact label with a leading icon on the right, and a horizontal RecyclerView underneath.
 * onMeasure fixes the widths of the list and the hint, measures every child, then takes its own
 * height from the title and the list. onLayout aligns the hint and the contact on the title's
 * centre line and puts the list 30dp below the title.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemVipTypeView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    private val typeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff000000.toInt())
            text = "VIP套餐"
        }
    }
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff666666.toInt())
            setMarqueeRepeatLimit(Int.MAX_VALUE)
            isFocusable = true
            // A single line with horizontal scrolling lets text wider than the 350dp slot scroll
            // as a marquee; it only animates while selected or focused, which is why isSelected
            // and the focus flags are set.
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isFocusableInTouchMode = true
            setSingleLine()
            setHorizontallyScrolling(true)
            isSelected = true
            text = "您的免费试用空间已满，请充值后继续使用"
            // It starts GONE, and the height in onMeasure never counts it, so showing it later
            // does not change the section height.
            visibility = GONE
        }
    }
    val contact by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp)
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(resources, R.drawable.ic_pay_contact, null)?.also {
                compoundDrawablePadding = 12.dp
                // The bounds are a 34dp square moved 1dp down; setCompoundDrawables uses these
                // bounds instead of the drawable's intrinsic size.
                it.setBounds(0, 1.dp, 34.dp, 35.dp)
                setCompoundDrawables(it, null, null, null)
            }
            text = "联系客服"
        }
    }
    val type by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(typeTitle)
        addView(contact)
        addView(type)
        addView(hint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        type.setLayoutParams(708.dp, WRAP_CONTENT)
        hint.setLayoutParams(350.dp, WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height is 30dp top margin, title, 30dp gap, then list: at 2px per dp, a 40px title and a
        // 300px list give 60+60+40+300 = 460px.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 30.dp + 30.dp + typeTitle.measuredHeight + type.measuredHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val typeTitleTop = 30.dp
        val typeTitleBottom = typeTitleTop + typeTitle.measuredHeight
        val typeTitleLeft = 30.dp
        val typeTitleRight = typeTitleLeft + typeTitle.measuredWidth
        typeTitle.layout(typeTitleLeft, typeTitleTop, typeTitleRight, typeTitleBottom)

        // Centres hint on the title: a 40px title and a 30px hint put the hint 5px below the
        // title's top.
        val hintTop = typeTitle.top + (typeTitle.measuredHeight - hint.measuredHeight) / 2
        val hintBottom = hintTop + hint.measuredHeight
        val hintLeft = typeTitleRight + 8.dp
        val hintRight = hintLeft + hint.measuredWidth
        hint.layout(hintLeft, hintTop, hintRight, hintBottom)

        val contactTop = typeTitle.top + (typeTitle.measuredHeight - contact.measuredHeight) / 2
        val contactBottom = contactTop + contact.measuredHeight
        // Contact is anchored 40dp in from the right edge, so its left edge shifts with its text
        // width.
        val contactRight = measuredWidth - 40.dp
        val contactLeft = contactRight - contact.measuredWidth
        contact.layout(contactLeft, contactTop, contactRight, contactBottom)

        // Reads typeTitle.bottom, which typeTitle.layout above has set, so this step must come
        // after that call.
        val typeTop = typeTitle.bottom + 30.dp
        val typeBottom = typeTop + type.measuredHeight
        val typeLeft = 6.dp
        val typeRight = typeLeft + type.measuredWidth
        type.layout(typeLeft, typeTop, typeRight, typeBottom)
    }
}
