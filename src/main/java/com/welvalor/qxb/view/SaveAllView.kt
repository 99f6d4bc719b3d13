/*
 * Shows a panel of fixed size, 720 by 210 `.dp`, whose lazily built children are all created at
 * once by init, and the order they are added in sets the draw order. onMeasure sizes the track,
 * the bar and save, then measures every child while ignoring the parent's specs. onLayout places
 * either hint alone or the syt/xyt row with the bar, and in both cases places save at the bottom
 * right with saveAllSelected centred on it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.setPadding
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SaveAllView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * COMPLEX_UNIT_PX makes each text view take the `.dp` value as raw pixels.
     */
    val syt: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "上一题"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff666666.toInt())
            setPadding(10.dp)
        }
    }
    val xyt: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "下一题"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff0360fd.toInt())
            setPadding(10.dp)
        }
    }
    val jdbj: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(0xffe9e9e9.toInt(), 12f.dp)
        }
    }
    val jd: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f.dp)
            setTextColor(0xffffffff.toInt())
            background = RoundRectDrawable(0xff0360fd.toInt(), 12f.dp)
        }
    }

    /**
     * Starts GONE, so measureChildren skips it and onLayout takes the row branch.
     */
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "所有错题已选择本题相同标签"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff000000.toInt())
            setPadding(10.dp)
            visibility = View.GONE
        }
    }

    val saveAllSelected: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "批量设置"
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff666666.toInt())
            setPadding(10.dp)
            // setCompoundDrawables uses the drawable's own bounds, and a new drawable's bounds are
            // empty, so the icon shows only because of the explicit 32 by 32 bounds.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_yes, null)
            if (drawable != null) {
                compoundDrawablePadding = 14.dp
                drawable.setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    val save: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff8cb7ff.toInt()
            paint.isFakeBoldText = true
            setRadii(8f.dp)
            gravity = Gravity.CENTER
            text = "保存所有错题"
        }
    }

    /**
     * These fields feed only the bar width in onMeasure, and setting them does not request a
     * layout. sum must be nonzero, or the Float division gives infinity or NaN.
     */
    var index = 1
    var sum = 3

    init {
        setBackgroundColor(0xffffffff.toInt())

        addView(syt)
        addView(xyt)
        // jd is added after jdbj, so it is drawn on top of the track.
        addView(jdbj)
        addView(jd)
        addView(hint)
        addView(saveAllSelected)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizes are set as layout params before measureChildren reads them. With index 1 and sum
        // 3, jd gets 470 / 3, about 156.7, before the `.dp` step and truncation to Int.
        jdbj.setLayoutParams(470.dp, 24.dp)
        // progress bar width follows index / sum of the track width
        jd.setLayoutParams((index * 1f / sum * 470f).dp.toInt(), 24.dp)

        save.setLayoutParams(384.dp, 70.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Both specs are ignored, so a parent can neither shrink nor stretch this view.
        setMeasuredDimension(720.dp, 210.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // In this branch the row and the bar are not laid out at all, and hint is centred
        // horizontally.
        if (hint.visibility == View.VISIBLE) {
            val top = 16.dp
            val bottom = top + hint.measuredHeight
            val left = (measuredWidth - hint.measuredWidth) / 2
            val right = left + hint.measuredWidth
            hint.layout(left, top, right, bottom)
        } else {
            syt.run {
                val top = 16.dp
                val bottom = top + measuredHeight
                val left = 26.dp
                val right = left + measuredWidth
                layout(left, top, right, bottom)
            }
            // Must come after syt, because it copies syt.top and syt.bottom to share that row.
            xyt.run {
                val right = this@SaveAllView.measuredWidth - 26.dp
                val left = right - measuredWidth
                layout(left, syt.top, right, syt.bottom)
            }
            // The track is centred on syt's row, and jd takes the same left and top, so it fills
            // from the left end of the track.
            val top = syt.top + (syt.measuredHeight - jdbj.measuredHeight) / 2
            val bottom = top + jdbj.measuredHeight
            val left = (measuredWidth - jdbj.measuredWidth) / 2
            jdbj.layout(left, top, left + jdbj.measuredWidth, bottom)
            jd.layout(left, top, left + jd.measuredWidth, bottom)
        }

        save.run {
            val bottom = this@SaveAllView.measuredHeight - 36.dp
            val top = bottom - measuredHeight
            val right = this@SaveAllView.measuredWidth - 36.dp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }

        // Follows save because it reads save.top to centre itself on the button.
        saveAllSelected.run {
            val top = save.top + (save.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 26.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
