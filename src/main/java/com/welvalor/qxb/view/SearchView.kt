/*
 * A fixed-size, pill-backed search bar with an editable single-line field on the left and a search
 * icon on the right. Both children are lazy, but init's addView calls create them at once.
 * onMeasure then gives the bar and its children fixed sizes whatever the parent asks for, and
 * onLayout places them with fixed margins.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SearchView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Callers use this public field to attach listeners. The IME action makes the keyboard show a
     * search key. requestFocus inside apply runs before the view is attached, because init adds
     * the field only after this block returns.
     */
    val edit by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0xfefeff)
            setHintTextColor(-0x666667)
            setSingleLine()
            setCursorDrawable()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            hint = "请输入资料名称包含的关键词"
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // Dropping the EditText's default background lets the rounded parent background show
            // behind the text.
            background = null
            isFocusable = true
            requestFocus()
        }
    }

    val icon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_word_practice_search)
            val dp = getDp(10)
            setPadding(dp, dp, dp, dp)
        }
    }

    init {
        // The getDp(36f) argument is half of the getDp(72) height set in onMeasure.
        background = RoundRectDrawable(-1, getDp(36f))
        addView(edit)
        addView(icon)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored for the bar's own size, so parent constraints never
        // change it. Layout params are set before measureChildren because it reads each child's
        // LayoutParams.
        setMeasuredDimension(getDp(500), getDp(72))
        icon.setLayoutParams(getDp(58), getDp(58))
        edit.setLayoutParams(getDp(380), LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // icon: vertically centred, right-aligned with a margin
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        var right = measuredWidth - getDp(22)
        var left = right - icon.measuredWidth
        icon.layout(left, top, right, bottom)
        // edit: vertically centred, left-aligned with a margin
        top = (measuredHeight - edit.measuredHeight) / 2
        bottom = top + edit.measuredHeight
        // Edit spans 32..412 and the icon spans 500-22-58=420..478 in getDp units, leaving an 8
        // gap between them.
        left = getDp(32)
        right = left + edit.measuredWidth
        edit.layout(left, top, right, bottom)
    }


}
