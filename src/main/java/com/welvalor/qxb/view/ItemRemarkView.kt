/*
 * Draws a white rounded card and stacks a title, a hint, a content text, a capture button and up
 * to three picture rows inside it, each row with a delete icon and, for the second and third, a
 * RotateView above it. onMeasure sets each child's size from the card width, measures the
 * children, then adds up the fixed gaps plus whichever picture rows are VISIBLE. onLayout places
 * the children in the same top-to-bottom order, so measure and layout must agree on which pictures
 * are visible. dispatchDraw paints the card before the children draw.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemRemarkView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }

    /**
     * Reused on every draw and reset first, so a changed size gives a fresh rectangle and no new
     * object is allocated per frame.
     */
    private val path: Path = Path()
    private val radius = getDp(10.0f)
    /**
     * Path.addRoundRect takes eight values, an x and y radius for each of the four corners, so
     * every corner gets the same 10dp rounding.
     */
    private val radii = floatArrayOf(
        radius, radius,
        radius, radius,
        radius, radius,
        radius, radius,
    )

    private val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28.0f))
            setTextColor(Color.BLACK)
            text = "备注"
        }
    }

    val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(20.0f))
            setTextColor(-0x99999a)
            text = "（点击可编辑）"
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26.0f))
            setTextColor(-0x666667)
        }
    }

    /**
     * The picture, delete and rotate rows start GONE, so they take no space until a caller makes
     * them visible.
     */
    val picture: ImageView2 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val delete: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            visibility = View.GONE
        }
    }

    val rotate2: RotateView by lazy {
        RotateView(context).apply {
            visibility = View.GONE
        }
    }

    val picture2: ImageView2 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val delete2: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            visibility = View.GONE
        }
    }

    val rotate3: RotateView by lazy {
        RotateView(context).apply {
            visibility = View.GONE
        }
    }

    val picture3: ImageView2 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val delete3: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            visibility = View.GONE
        }
    }

    val capture: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_supplement_camera_remark)
        }
    }

    val rotate: RotateView by lazy {
        RotateView(context)
    }

    /**
     * Children draw in the order they are added, so capture and rotate are drawn over anything
     * added before them if they overlap.
     */
    init {
        addView(title)
        addView(des)
        addView(content)
        addView(picture)
        addView(delete)
        addView(rotate2)
        addView(picture2)
        addView(delete2)
        addView(rotate3)
        addView(picture3)
        addView(delete3)
        addView(capture)
        addView(rotate)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width comes from the parent's spec, while the height is always computed below rather
        // than taken from heightMeasureSpec.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Content leaves 46dp on each side, and onLayout centres it, so its left edge lands at
        // 46dp.
        setLayoutParams(content, width - getDp(46) - getDp(46), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pictures are a further 40dp narrower to leave room for the delete icon: with width W, a
        // picture spans 46dp to W-86dp, and its delete icon, 20dp to its right and 46dp wide,
        // spans W-66dp to W-20dp.
        setLayoutParams(picture, width - getDp(46) - getDp(46) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(delete, getDp(46), getDp(46))
        setLayoutParams(picture2, width - getDp(46) - getDp(46) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(delete2, getDp(46), getDp(46))
        setLayoutParams(picture3, width - getDp(46) - getDp(46) - getDp(40), ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(delete3, getDp(46), getDp(46))
        setLayoutParams(capture, getDp(210), getDp(60))

        // The sizes must be set before this call so the children measure against them;
        // ViewGroup.measureChildren skips GONE children.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Fixed parts: 30dp top gap, the title, 18dp, the content, 20dp, the capture button and a
        // 30dp bottom gap; des and rotate sit beside the title and add no height.
        var height = getDp(30) + title.measuredHeight + getDp(18) + content.measuredHeight + getDp(20) + capture.measuredHeight + getDp(30)
        // The first picture counts only when it is visible.
        if (picture.visibility == View.VISIBLE) {
            height += getDp(18) + picture.measuredHeight
        }
        if (picture2.visibility == View.VISIBLE) {
            // A second or third picture row also brings the RotateView above it, with 20dp above
            // and below that view.
            height += getDp(20) + rotate2.measuredHeight + getDp(20) + picture2.measuredHeight
        }
        if (picture3.visibility == View.VISIBLE) {
            height += getDp(20) + rotate3.measuredHeight + getDp(20) + picture3.measuredHeight
        }

        setMeasuredDimension(width, height)
    }

    /**
     * Positions are in the view's own coordinates, so l, t, r and b are not used and measuredWidth
     * marks the right edge.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleTop = getDp(30)
        val titleLeft = getDp(46)
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleTop + title.measuredHeight)

        // des is vertically centered on the title, rotate on des
        val desTop = title.top + (title.measuredHeight - des.measuredHeight) / 2
        val desLeft = titleRight + getDp(4)
        des.layout(desLeft, desTop, desLeft + des.measuredWidth, desTop + des.measuredHeight)

        val rotateTop = des.top + (des.measuredHeight - rotate.measuredHeight) / 2
        // rotate sits flush against the right edge of the view, outside the 12dp card inset.
        rotate.layout(measuredWidth - rotate.measuredWidth, rotateTop, measuredWidth, rotateTop + rotate.measuredHeight)

        val contentTop = title.bottom + getDp(18)
        // Centring gives (W - (W - 92dp)) / 2 = 46dp, matching the title's left margin.
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        content.layout(contentLeft, contentTop, contentLeft + content.measuredWidth, contentTop + content.measuredHeight)

        if (picture.visibility == View.VISIBLE) {
            val pictureTop = content.bottom + getDp(18)
            val pictureLeft = getDp(46)
            val pictureRight = pictureLeft + picture.measuredWidth
            picture.layout(pictureLeft, pictureTop, pictureRight, pictureTop + picture.measuredHeight)
            val deleteTop = picture.top + (picture.measuredHeight - delete.measuredHeight) / 2
            val deleteLeft = pictureRight + getDp(20)
            delete.layout(deleteLeft, deleteTop, deleteLeft + delete.measuredWidth, deleteTop + delete.measuredHeight)
        }
        if (picture2.visibility == View.VISIBLE) {
            // The second row is stacked below the first picture's bottom, and the third below the
            // second's, so the rows follow one another in that fixed order.
            val rotateTop2 = picture.bottom + getDp(20)
            rotate2.layout(measuredWidth - rotate2.measuredWidth, rotateTop2, measuredWidth, rotateTop2 + rotate2.measuredHeight)
            val pictureTop = rotate2.bottom + getDp(20)
            val pictureLeft = getDp(46)
            val pictureRight = pictureLeft + picture2.measuredWidth
            picture2.layout(pictureLeft, pictureTop, pictureRight, pictureTop + picture2.measuredHeight)
            val deleteTop = picture2.top + (picture2.measuredHeight - delete2.measuredHeight) / 2
            val deleteLeft = pictureRight + getDp(20)
            delete2.layout(deleteLeft, deleteTop, deleteLeft + delete2.measuredWidth, deleteTop + delete2.measuredHeight)
        }
        if (picture3.visibility == View.VISIBLE) {
            val rotateTop3 = picture2.bottom + getDp(20)
            rotate3.layout(measuredWidth - rotate3.measuredWidth, rotateTop3, measuredWidth, rotateTop3 + rotate3.measuredHeight)
            val pictureTop = rotate3.bottom + getDp(20)
            val pictureLeft = getDp(46)
            val pictureRight = pictureLeft + picture3.measuredWidth
            picture3.layout(pictureLeft, pictureTop, pictureRight, pictureTop + picture3.measuredHeight)
            val deleteTop = picture3.top + (picture3.measuredHeight - delete3.measuredHeight) / 2
            val deleteLeft = pictureRight + getDp(20)
            delete3.layout(deleteLeft, deleteTop, deleteLeft + delete3.measuredWidth, deleteTop + delete3.measuredHeight)
        }

        // capture goes below the last visible picture, or below the content
        var captureTop = content.bottom + getDp(20)
        if (picture.visibility == View.VISIBLE) {
            captureTop = picture.bottom + getDp(20)
        }
        if (picture2.visibility == View.VISIBLE) {
            captureTop = picture2.bottom + getDp(20)
        }
        if (picture3.visibility == View.VISIBLE) {
            captureTop = picture3.bottom + getDp(20)
        }
        val captureLeft = (measuredWidth - capture.measuredWidth) / 2
        capture.layout(captureLeft, captureTop, captureLeft + capture.measuredWidth, captureTop + capture.measuredHeight)
    }

    /**
     * ViewGroup skips onDraw by default, but dispatchDraw always runs, so the card background is
     * drawn here.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        // The card is inset 12dp on every side, leaving a margin that rotate and the delete icons
        // can extend into.
        path.addRoundRect(
            getDp(12.0f),
            getDp(12.0f),
            (measuredWidth - getDp(12.0f)),
            (measuredHeight - getDp(12.0f)),
            radii, Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        // The card is drawn before the children so that they paint on top of it.
        super.dispatchDraw(canvas)
    }
}
