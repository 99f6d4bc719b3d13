/*
 * Lays out one fixed-height row card with a two-line text block at the upper left, a selector icon
 * centred vertically near the right edge, and up to three bordered tags in a row beneath the text.
 * The init block's addView calls force all five lazy children into existence at construction.
 * onMeasure sets each child's size, onLayout places the children from their measured sizes, and
 * dispatchDraw paints a white rounded backing under them on every draw.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemContentView37(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val selector by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_yes)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.BLACK)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
        }
    }
    /**
     * The tags start GONE, and onLayout places a tag only while it is VISIBLE, so a caller has to
     * show a tag before it takes a place in the row.
     */
    val theme by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.apply {
                color = 0xff999999.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(6f.dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
            visibility = GONE
        }
    }
    val genre by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.apply {
                color = 0xff999999.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(6f.dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
            visibility = GONE
        }
    }
    val custom by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff999999.toInt())
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.apply {
                color = 0xff999999.toInt()
                strokeWidth = 2f.dp
            }
            setBorder(1f.dp)
            setRadii(6f.dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
            visibility = GONE
        }
    }

    init {
        addView(selector)
        addView(content)
        addView(theme)
        addView(genre)
        addView(custom)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    private val path = Path()
    private val radius = 10f.dp
    /**
     * Path.addRoundRect takes eight radii, an x and y pair for each corner, so all four corners
     * get the same rounding.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    /**
     * Height is always 190dp whatever the parent asks, and width follows the spec through
     * getDefaultSize. Child sizes are set first because measureChildren builds each spec from the
     * child's layout params. measureChildren also skips GONE children, so a hidden tag keeps
     * whatever measured size it last had.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            190.dp
        )
        selector.setLayoutParams(50.dp, 50.dp)
        content.setLayoutParams(556.dp, 130.dp)
        theme.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dp)
        genre.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dp)
        custom.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The selector's right edge sits 30dp in from the card's right. With a 50dp selector in a
        // 190dp card, top is (190 - 50) / 2 = 70dp.
        var top = (measuredHeight - selector.measuredHeight) / 2
        selector.layout(
            measuredWidth - 30.dp - selector.measuredWidth,
            top,
            measuredWidth - 30.dp,
            top + selector.measuredHeight
        )
        // Right edge of the last placed tag, starting at 12dp so a first tag lands at 42dp; each
        // visible tag starts 30dp after it
        var right = 12.dp
        // The tags share one row at 136dp, below the content area. For example, a VISIBLE theme
        // 100dp wide spans 42 to 142, and a VISIBLE genre then starts at 172. If theme is hidden,
        // genre starts at 12 + 30 = 42.
        top = 136.dp
        if (theme.visibility == VISIBLE) {
            val left = 42.dp
            right = theme.measuredWidth + left
            theme.layout(
                left,
                top,
                right,
                top + theme.measuredHeight
            )
        }
        if (genre.visibility == VISIBLE) {
            val left = right + 30.dp
            right = genre.measuredWidth + left
            genre.layout(
                left,
                top,
                right,
                top + genre.measuredHeight
            )
        }
        if (custom.visibility == VISIBLE) {
            val left = right + 30.dp
            custom.layout(
                left,
                top,
                custom.measuredWidth + left,
                top + custom.measuredHeight
            )
        }
        // Content is centred in the band above the tag row, so with its 130dp height, top is (136
        // - 130) / 2 = 3dp. It is placed without reference to the tags, so it does not move when
        // tags appear or vanish.
        top = (136.dp - content.measuredHeight) / 2
        val left = 42.dp
        content.layout(
            left,
            top,
            left + content.measuredWidth,
            top + content.measuredHeight
        )
    }

    /**
     * The path is reset and rebuilt on every draw because the measured size can change, and
     * without reset the shapes would pile up. It is drawn before super.dispatchDraw so the
     * children paint over it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.apply {
            reset()
            addRoundRect(
                12f.dp,
                0f,
                measuredWidth - 12f.dp,
                measuredHeight.toFloat(),
                radii,
                Path.Direction.CW
            )
        }
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
