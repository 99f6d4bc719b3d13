/*
 * Draws a problem-item card as a custom ViewGroup. The top row holds a title, a side label and
 * three adjacent buttons. Below it sits either a text block or up to three picture rows, each with
 * a rotate control above it and a delete icon beside it, and a centered capture button at the
 * bottom. All children are built lazily but forced into existence by the init block. onMeasure
 * fixes child sizes from the width and sums fixed gaps into a height. onLayout places children
 * with those gaps, and dispatchDraw paints a white rounded card beneath them. Callers choose the
 * branch by toggling the visibility of content, picture2 and picture3.
 */
package com.welvalor.qxb.problem.detail.fragment.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.ImageView2
import com.welvalor.qxb.view.RotateView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val title by lazy {
        AppCompatTextView(context).apply {
            // The dp value is already converted to pixels, so the size is applied with
            // COMPLEX_UNIT_PX rather than being scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            text = "题干"
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF666666.toInt())
        }
    }

    val write by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER

            // The first and last radius pairs are set here, and the middle pairs are set on text.
            // The two mirror each other, and onLayout puts write on the left, source between them
            // and text on the right.
            background = RoundRectDrawable(
                0xFF055FFD.toInt(),
                floatArrayOf(26f.dp, 26f.dp, 0f, 0f, 0f, 0f, 26f.dp, 26f.dp)
            )
            text = "去手写"
        }
    }
    val source by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            // Plain fill with no rounding, since source is the middle of the three buttons.
            setBackgroundColor(0xFFEAEAEA.toInt())
            text = "原图"
        }
    }
    val text by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(
                0xFFCCCCCC.toInt(),
                floatArrayOf(0f, 0f, 26f.dp, 26f.dp, 26f.dp, 26f.dp, 0f, 0f)
            )

            text = "文字"
        }
    }
    val content by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
            // Hidden by default, and its visibility alone selects the text branch over the picture
            // branch in both onMeasure and onLayout.
            visibility = View.GONE
        }
    }
    val rotate by lazy { RotateView(context) }

    val picture by lazy { ImageView2(context) }
    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
        }
    }

    /**
     * Rows two and three start GONE. Their height and placement are gated only on picture2 or
     * picture3 being visible, so rotate2 and delete2 (and the row-three views) should be shown
     * together with their picture.
     */
    val rotate2 by lazy { RotateView(context).apply { visibility = View.GONE } }
    val picture2 by lazy { ImageView2(context).apply { visibility = View.GONE } }
    val delete2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            visibility = View.GONE
        }
    }
    val rotate3 by lazy { RotateView(context).apply { visibility = View.GONE } }
    val picture3 by lazy { ImageView2(context).apply { visibility = View.GONE } }
    val delete3 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            visibility = View.GONE
        }
    }
    val capture by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_rephotograph)
        }
    }

    /**
     * Touching each lazy property here creates it. The add order also fixes the child drawing
     * order, with capture drawn last.
     */
    init {
        addView(title)
        addView(des)
        addView(text)
        addView(write)
        addView(source)
        addView(content)
        addView(rotate)
        addView(picture)
        addView(delete)
        addView(rotate2)
        addView(picture2)
        addView(delete2)
        addView(rotate3)
        addView(picture3)
        addView(delete3)
        addView(capture)
    }


    /**
     * White fill for the card drawn in dispatchDraw.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            this.color = 0xFFFFFFFF.toInt()
        }
    }

    private val path = Path()

    private val radius = 10f.dp

    /**
     * Eight values for four corners, each an x and y radius, all set to the same 10dp.
     */
    private val radii = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius
    )

    /**
     * With width W, content gets W − 92dp and each picture gets W − 132dp. Each delete icon then
     * ends at 46 + (W − 132) + 20 + 46 = W − 20dp, which leaves a 20dp right margin. The three
     * buttons are fixed at 102×52dp and capture at 376×60dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        content.setLayoutParams(width - 46.dp - 46.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        picture.setLayoutParams(width - 46.dp - 46.dp - 40.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        delete.setLayoutParams(46.dp, 46.dp)
        picture2.setLayoutParams(
            width - 46.dp - 46.dp - 40.dp,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        delete2.setLayoutParams(46.dp, 46.dp)
        picture3.setLayoutParams(
            width - 46.dp - 46.dp - 40.dp,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        delete3.setLayoutParams(46.dp, 46.dp)
        write.setLayoutParams(102.dp, 52.dp)
        source.setLayoutParams(102.dp, 52.dp)
        text.setLayoutParams(102.dp, 52.dp)
        capture.setLayoutParams(376.dp, 60.dp)


        // Child sizes are set above so this pass can use them, and the measuredHeight values read
        // below come only from this call.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The text branch adds 30dp top, 18dp gap and 30dp bottom around title and content. The
        // picture branch adds 30, 20, 28, 20 and 30dp of gaps around title, rotate, picture and
        // capture, and these match the layout gaps.
        var height = if (content.visibility == View.VISIBLE) {
            30.dp + title.measuredHeight + 18.dp + content.measuredHeight + 30.dp
        } else {
            30.dp + title.measuredHeight + 20.dp + rotate.measuredHeight + 28.dp + picture.measuredHeight + 20.dp + capture.measuredHeight + 30.dp
        }

        // Each extra row adds two 20dp gaps plus its rotate and picture heights.
        if (picture2.visibility == View.VISIBLE) {
            height += 20.dp + rotate2.measuredHeight + 20.dp + picture2.measuredHeight
        }

        if (picture3.visibility == View.VISIBLE) {
            height += 20.dp + rotate3.measuredHeight + 20.dp + picture3.measuredHeight
        }
        // The height comes only from the sum above, so heightMeasureSpec limits only how the
        // children are measured.
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The title is anchored 46dp from the left and 30dp from the top, and everything else
        // hangs off its edges.
        title.layout(46.dp, 30.dp, 46.dp + title.measuredWidth, 30.dp + title.measuredHeight)

        // The label is vertically centered on the title, 4dp to its right. For example, a title
        // 40px tall and a label 28px tall give a top offset of (40 − 28) / 2 = 6px.
        des.layout(
            title.right + 4.dp,
            title.top + (title.measuredHeight - des.measuredHeight) / 2,
            title.right + 4.dp + des.measuredWidth,
            title.top + (title.measuredHeight - des.measuredHeight) / 2 + des.measuredHeight
        )



        // The buttons are placed right to left from 40dp inside the right edge, and their tops sit
        // 4dp above the title. All three use text.measuredHeight, which holds because each is 52dp
        // tall.
        text.layout(
            measuredWidth - 40.dp - text.measuredWidth,
            title.top - 4.dp,
            measuredWidth - 40.dp,
            title.top - 4.dp + text.measuredHeight
        )

        source.layout(
            measuredWidth - 40.dp - text.measuredWidth - source.measuredWidth,
            title.top - 4.dp,
            measuredWidth - 40.dp - text.measuredWidth,
            title.top - 4.dp + text.measuredHeight
        )

        write.layout(
            measuredWidth - 40.dp - text.measuredWidth - source.measuredWidth - write.measuredWidth,
            title.top - 4.dp,
            measuredWidth - 40.dp - text.measuredWidth - source.measuredWidth,
            title.top - 4.dp + text.measuredHeight
        )

        if (content.visibility == View.VISIBLE) {

            // Shares the title's 46dp left margin, 18dp below it, matching the gap summed in
            // onMeasure.
            content.layout(
                46.dp,
                title.bottom + 18.dp,
                46.dp + content.measuredWidth,
                title.bottom + 18.dp + content.measuredHeight
            )


        } else {
            // The rotate control sits flush against the right edge, 28dp under the title.
            rotate.layout(
                measuredWidth - rotate.measuredWidth,
                title.bottom + 28.dp,
                measuredWidth,
                title.bottom + 28.dp + rotate.measuredHeight
            )

            picture.layout(
                46.dp,
                rotate.bottom + 20.dp,
                46.dp + picture.measuredWidth,
                rotate.bottom + 20.dp + picture.measuredHeight
            )

            // Centered vertically on the picture and 20dp to its right, using the same halving as
            // the label beside the title.
            delete.layout(
                46.dp + picture.measuredWidth + 20.dp,
                picture.top + (picture.measuredHeight - delete.measuredHeight) / 2,
                46.dp + picture.measuredWidth + 20.dp + delete.measuredWidth,
                picture.top + (picture.measuredHeight - delete.measuredHeight) / 2 + delete.measuredHeight
            )

            // Row two is positioned from picture.bottom, so it always follows row one.
            if (picture2.visibility == View.VISIBLE) {
                rotate2.layout(
                    measuredWidth - rotate2.measuredWidth,
                    picture.bottom + 20.dp,
                    measuredWidth,
                    picture.bottom + 20.dp + rotate2.measuredHeight
                )

                picture2.layout(
                    46.dp,
                    rotate2.bottom + 20.dp,
                    46.dp + picture2.measuredWidth,
                    rotate2.bottom + 20.dp + picture2.measuredHeight
                )

                delete2.layout(
                    46.dp + picture2.measuredWidth + 20.dp,
                    picture2.top + (picture2.measuredHeight - delete2.measuredHeight) / 2,
                    46.dp + picture2.measuredWidth + 20.dp + delete2.measuredWidth,
                    picture2.top + (picture2.measuredHeight - delete2.measuredHeight) / 2 + delete2.measuredHeight
                )
            }

            // Row three is positioned from picture2.bottom, so picture2 must have been laid out,
            // which means it must be visible whenever picture3 is shown.
            if (picture3.visibility == View.VISIBLE) {
                rotate3.layout(
                    measuredWidth - rotate3.measuredWidth,
                    picture2.bottom + 20.dp,
                    measuredWidth,
                    picture2.bottom + 20.dp + rotate3.measuredHeight
                )

                picture3.layout(
                    46.dp,
                    rotate3.bottom + 20.dp,
                    46.dp + picture3.measuredWidth,
                    rotate3.bottom + 20.dp + picture3.measuredHeight
                )

                delete3.layout(
                    46.dp + picture3.measuredWidth + 20.dp,
                    picture3.top + (picture3.measuredHeight - delete3.measuredHeight) / 2,
                    46.dp + picture3.measuredWidth + 20.dp + delete3.measuredWidth,
                    picture3.top + (picture3.measuredHeight - delete3.measuredHeight) / 2 + delete3.measuredHeight
                )
            }

            // Ends as the bottom of the lowest visible picture plus 20dp, and the later checks
            // override the earlier ones.
            var t = picture.bottom + 20.dp

            if (picture2.visibility == View.VISIBLE) {
                t = picture2.bottom + 20.dp
            }

            if (picture3.visibility == View.VISIBLE) {
                t = picture3.bottom + 20.dp
            }

            // Centered horizontally. For example, a width of 1000px and a capture width of 376px
            // give a left edge of 312px.
            capture.layout(
                (measuredWidth - capture.measuredWidth) / 2,
                t,
                (measuredWidth - capture.measuredWidth) / 2 + capture.measuredWidth,
                t + capture.measuredHeight
            )
        }
    }

    // Draws the white rounded card behind the children
    override fun dispatchDraw(canvas: Canvas?) {
        // Rebuilt on every draw from the current measured size, so a resize needs no extra
        // bookkeeping.
        path.reset()

        // The card is inset 12dp on every side, leaving a margin around the rounded rectangle.
        path.addRoundRect(
            12f.dp,
            12f.dp,
            measuredWidth - 12f.dp,
            measuredHeight - 12f.dp,
            radii,
            Path.Direction.CW
        )

        // Painted before super.dispatchDraw so the children draw on top of the card. Nothing is
        // drawn when canvas is null.
        canvas?.drawPath(path, paint)

        super.dispatchDraw(canvas)

    }
}
