/*
 * Lays out a fixed 652 by 70 dp card holding a thin left bar, a single-line title, a padded value
 * and a delete image that starts hidden. The init block creates each lazy child and adds them in
 * the order icon, des, content, delete. onMeasure fixes the card's size, gives des, icon and
 * delete their sizes, and then measures the children. onLayout places each child from those
 * measured sizes. Where the value ends depends on whether delete is GONE, so toggling delete's
 * visibility relies on the relayout that a change to or from GONE requests.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView55(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val icon: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(Color.WHITE, 2f.dp)
        }
    }
    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(-0xfc9f03)
            val p = 10.dp
            // The 10 dp padding on every side adds to the measured size, so the text sits 10 dp
            // inside the box that layout right-aligns.
            setPadding(p, p, p, p)
        }
    }
    val delete: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_recommend_zsd_delete)
            val p = 10.dp
            setPadding(p, p, p, p)
            // Hidden by default; ViewGroup.measureChildren skips GONE children, so delete is not
            // measured while it is hidden.
            visibility = GONE
        }
    }

    init {
        background = RoundRectDrawable(Color.WHITE, 8f.dp)
        addView(icon)
        addView(des)
        addView(content)
        addView(delete)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(652.dp, 70.dp)
        // A fixed 420 dp width caps the single-line title, so long text ends in an ellipsis.
        des.setLayoutParams(420.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        icon.setLayoutParams(4.dp, 44.dp)
        delete.setLayoutParams(44.dp, 44.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left : Int
        var top = (measuredHeight - icon.measuredHeight) / 2
        var bottom = top + icon.measuredHeight
        left = 0
        var right = left + icon.measuredWidth
        icon.layout(left, top, right, bottom)
        // Given its 420 dp width, des spans 28 to 448 dp whatever the length of its text.
        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = icon.right + 24.dp
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
        top = (measuredHeight - delete.measuredHeight) / 2
        bottom = top + delete.measuredHeight
        // With delete visible and 44 dp wide, right = 652 - 16 = 636 dp and left = 592 dp.
        right = measuredWidth - 16.dp
        left = right - delete.measuredWidth
        delete.layout(left, top, right, bottom)
        // Content ends left of the delete button, or at the right edge when it is hidden
        if(delete.visibility == GONE) {
            right = measuredWidth
        } else {
            right = left
        }
        top = (measuredHeight - content.measuredHeight) / 2
        bottom = top + content.measuredHeight
        // Both branches then step in by 16 dp, so the value ends at 576 dp beside a visible
        // delete, or at 636 dp when delete is hidden.
        right -= 16.dp
        left = right - content.measuredWidth
        content.layout(left, top, right, bottom)
    }
}
