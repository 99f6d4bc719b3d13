/*
 * Builds a card of stacked rows: a pill pinned to the top right, then large bold text with an icon
 * beside it, then smaller grey text with a second icon, then a centered bordered label. The six
 * children are lazy, but init adds every one of them, so all are created by the time the
 * constructor returns. onMeasure fixes the sizes of four children and adds the row heights and
 * fixed gaps into its own height. onLayout then places the rows top to bottom and centers each
 * text-and-icon pair as one group.
 */
package com.welvalor.memorizewords.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.memorizewords.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams
import com.welvalor.qxb.view.BorderTextView3

@SuppressLint("ViewConstructor")
class ItemSKMSDCView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Its width is whatever the text wraps to, and onLayout centers the row it shares with sc
     * using that width.
     */
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 70f.dp)
            setTextColor(0xFF055FFD.toInt())
            paint.isFakeBoldText = true
        }
    }
    val soundmark by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }
    val play by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_audio_blue_88x88)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    val sc by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.selector_star_yellow_gray)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    val slc by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            gravity = Gravity.CENTER
            background = RoundRectDrawable(
                0xFFFFFFFF.toInt(),
                36f.dp,
                36f.dp,
                0f,
                0f,
                0f,
                0f,
                36f.dp,
                36f.dp
            )
            setPadding(24.dp, 0, 0, 0)
            // If the resource lookup returns null, the pill simply shows no icon.
            ResourcesCompat.getDrawable(resources, R.drawable.selector_book_mark_blue_gray, null)
                ?.let {
                    // setCompoundDrawables draws with the bounds the drawable already has, so they
                    // are set here to 38x32dp. The 24dp left padding sets where this start
                    // drawable sits.
                    it.setBounds(0, 0.dp, 38.dp, 32.dp)
                    setCompoundDrawables(it, null, null, null)
                }

        }
    }

    val cksy by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
            backgroundPaint.color = 0xFFFFFFFF.toInt()
            backgroundBorderPaint.color = 0xFF999999.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 26f.dp
            gravity = Gravity.CENTER
            text = "查看释义"
        }
    }

    /**
     * The order of addView is also the drawing order. Touching each lazy field here is what
     * creates it.
     */
    init {
        addView(name)
        addView(soundmark)
        addView(play)
        addView(sc)
        addView(slc)
        addView(cksy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reassigned on every measure pass. sc and play get fixed widths with
        // wrapped height, slc and cksy get fixed sizes, and name and soundmark keep the
        // wrap-content defaults from addView.
        sc.setLayoutParams(68.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        play.setLayoutParams(58.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        slc.setLayoutParams(264.dp, 72.dp)
        cksy.setLayoutParams(174.dp, 52.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The height is the sum of the rows and their gaps: 56dp above slc, then 46, 36 and 36dp
        // between rows, then 50dp and 120dp of trailing space. With slc at 72dp and cksy at 52dp,
        // that comes to 432dp plus the heights of name and soundmark. The height spec is never
        // consulted, so this height holds even under an unspecified spec inside a scroll view.
        val h =
            slc.measuredHeight + 56.dp + name.measuredHeight + 46.dp + soundmark.measuredHeight + 36.dp + cksy.measuredHeight + 50.dp + 120.dp
        // The width takes the spec's size for both exact and at-most specs.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // slc sits against the right edge; the other rows are centered horizontally
        slc.apply {
            val top = 56.dp
            val bottom = top + measuredHeight
            // Child coordinates are relative to this view, so its own width is the right edge.
            val right = this@ItemSKMSDCView.measuredWidth
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        name.apply {
            val top = slc.bottom + 46.dp
            val bottom = top + measuredHeight
            // name and sc are centered together as one group: name width, a 20dp gap, then sc
            // width. For example, in a 750dp-wide view with a 200dp name and a 68dp sc, left =
            // (750 - 200 - 68 - 20) / 2 = 231dp.
            val left = (this@ItemSKMSDCView.measuredWidth - measuredWidth - sc.measuredWidth - 20.dp) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        sc.apply {
            // sc is centered vertically on name. If the icon is taller than name, the offset is
            // negative and the icon extends above name's top.
            val top = name.top + (name.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = name.right + 20.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        soundmark.apply {
            val top = name.bottom + 36.dp
            val bottom = top + measuredHeight
            // This uses the same group centering as the name row, with a 52dp gap before play.
            val left = (this@ItemSKMSDCView.measuredWidth - measuredWidth - play.measuredWidth - 52.dp) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        play.apply {
            val top = soundmark.top + (soundmark.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = soundmark.right + 52.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        cksy.apply {
            val top = play.bottom + 36.dp
            val bottom = top + measuredHeight
            // cksy is centered alone in the full width.
            val left = (this@ItemSKMSDCView.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }

    }
}
