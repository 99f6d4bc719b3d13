/*
 * Builds a quiz-style card with a large word, a smaller line of text beneath it, a play icon
 * beside the word, four bordered option cells in a two-by-two grid and a full-row button at the
 * bottom, all over a white fill whose top corners are rounded. onMeasure gives each child fixed
 * layout params and then measures it. onLayout places each child at fixed getDp offsets, several
 * of them measured from siblings that are laid out earlier in the same pass. onSizeChanged
 * rebuilds the rounded path, and dispatchDraw paints that path before the children are drawn.
 */
package com.welvalor.memorizewords.container.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.memorizewords.R
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.memorizewords.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class FXCDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The large bold headline text. Its color value is reused as the button background, so the two
     * match.
     */
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(70f))
            setTextColor(-0xfaa003)
            paint.isFakeBoldText = true
        }
    }

    val soundmark: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0x666667)
        }
    }

    val play: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.icon_audio_blue_88x88)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
        }
    }

    /**
     * One of four option cells (xx1 to xx4) that share the same styling. Each shows one line and
     * ends in an ellipsis when the text is too long. Its size is set in onMeasure, not here.
     */
    val xx1: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(getDp(10), 0, getDp(10), 0)
        }
    }

    val xx2: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(getDp(10), 0, getDp(10), 0)
        }
    }

    val xx3: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(getDp(10), 0, getDp(10), 0)
        }
    }

    val xx4: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            backgroundBorderPaint.strokeWidth = getDp(2f)
            border = getDp(1f)
            radii = getDp(10f)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(getDp(10), 0, getDp(10), 0)
        }
    }

    /**
     * A full-width action bar with a fixed label. Callers read the public property to attach click
     * handling.
     */
    val button: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            setTextColor(-0x1)
            setBackgroundColor(-0xfaa003)
            gravity = Gravity.CENTER
            text = "下一题>"
        }
    }

    /**
     * Fills the background path in dispatchDraw. -0x1 is opaque white as an ARGB int.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = -0x1
        }
    }

    /**
     * onSizeChanged sets the rect and rebuilds the path whenever the size changes.
     */
    private val rect = RectF()

    /**
     * Read once at construction, so the corner radius stays fixed for the life of the view.
     */
    private val radius = getDp(18f)

    // Only the top corners are rounded.
    private val radii: FloatArray = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

    /**
     * Holds the background outline. It stays empty until the first onSizeChanged call.
     */
    private val path = Path()

    /**
     * Each child is added exactly once. Add order fixes only drawing order, while every position
     * comes from onLayout.
     */
    init {
        addView(name)
        addView(soundmark)
        addView(play)
        addView(button)
        addView(xx1)
        addView(xx2)
        addView(xx3)
        addView(xx4)
    }

    /**
     * The container's own size comes from super.onMeasure, which is driven by the incoming specs.
     * Child sizes are forced here on every pass, so any width or height set on these children from
     * outside is overwritten.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        xx2.setLayoutParams(getDp(620), ViewGroup.LayoutParams.WRAP_CONTENT)
        play.setLayoutParams(getDp(58), ViewGroup.LayoutParams.WRAP_CONTENT)
        xx1.setLayoutParams(getDp(278), getDp(70))
        xx2.setLayoutParams(getDp(278), getDp(70))
        xx3.setLayoutParams(getDp(278), getDp(70))
        xx4.setLayoutParams(getDp(278), getDp(70))
        button.setLayoutParams(getDp(720), getDp(122))
        // Runs after the layout params are assigned. With fixed pixel params each child is
        // measured at exactly that size, and the wrap-content heights follow the parent spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Ignores l, t, r and b and positions each child relative to this view's own top-left. Block
     * order matters: soundmark reads name.bottom, the grid reads soundmark.bottom and xx1.bottom,
     * and play reads name's bounds. Moving a block earlier would make it read bounds from the
     * previous layout pass.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.apply {
            val top = getDp(70)
            val bottom = top + measuredHeight
            val left = getDp(56)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        soundmark.apply {
            // Stacks under the word. For example, with name at top getDp(70) and height h,
            // soundmark's top becomes getDp(70) + h + getDp(20).
            val top = name.bottom + getDp(20)
            val bottom = top + measuredHeight
            val left = getDp(54)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        xx1.apply {
            val top = soundmark.bottom + getDp(54)
            val bottom = top + measuredHeight
            val left = getDp(48)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        xx2.apply {
            val top = soundmark.bottom + getDp(54)
            val bottom = top + measuredHeight
            // Right-aligned with the same getDp(48) margin that xx1 uses on the left. For a
            // container width W, left = W - getDp(48) - getDp(278).
            val right = this@FXCDialogContainer.measuredWidth - getDp(48)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        xx3.apply {
            // The second grid row sits getDp(52) below the first row, measured from xx1.
            val top = xx1.bottom + getDp(52)
            val bottom = top + measuredHeight
            val left = getDp(48)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        xx4.apply {
            val top = xx1.bottom + getDp(52)
            val bottom = top + measuredHeight
            val right = this@FXCDialogContainer.measuredWidth - getDp(48)
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        play.apply {
            // Vertically centered on the word. A word 90 px tall and an icon 58 px tall give top =
            // name.top + 16.
            val top = name.top + (name.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = name.right + getDp(30)
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        button.apply {
            // Anchored to the bottom edge with its left at 0. Its width comes only from its layout
            // param.
            val bottom = this@FXCDialogContainer.measuredHeight
            val top = bottom - measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
    }

    /**
     * The path is reset before it is refilled, so old outlines never pile up across size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rect, radii, Path.Direction.CW)
    }

    /**
     * Painting the path before super.dispatchDraw keeps the white fill under every child.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
