/*
 * Draws an answer card as a custom ViewGroup. It has a heading row, a text area, up to three
 * picture slots with delete icons and rotate views, and a capture button, all placed by hand on a
 * white rounded background. Each child is created lazily, but init attaches all of them at once,
 * so they exist from construction. onMeasure sets child widths from the parent width, measures the
 * children, then sums a height from the visible slots. onLayout stacks the children with the same
 * gaps, so a spacing change must be made in both methods. Whether picture, picture2 and picture3
 * are VISIBLE decides which slots take up space.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemAnswerView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val title by lazy {
        AppCompatTextView(context).apply {
            // Sizes are given in COMPLEX_UNIT_PX from dp values, so the text scales with screen
            // density but not with the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF000000.toInt())
            text = "答案"
        }
    }

    val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xFF666666.toInt())
            text = "（点击可编辑）"
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    /**
     * Each picture slot starts GONE, so it adds no height and is not laid out until a caller makes
     * it VISIBLE.
     */
    val picture by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val delete by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            this.visibility = View.GONE
        }
    }

    /**
     * rotate2 and rotate3 start GONE. They are positioned only inside the branch for their
     * picture, so their visibility is not checked on its own.
     */
    val rotate2: RotateView by lazy {
        RotateView(context).apply {
            this.visibility = View.GONE
        }
    }

    val picture2 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val delete2 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            this.visibility = View.GONE
        }
    }

    val rotate3: RotateView by lazy {
        RotateView(context).apply {
            this.visibility = View.GONE
        }
    }

    val picture3 by lazy {
        ImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val delete3 by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_delete)
            this.visibility = View.GONE
        }
    }

    val capture by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_supplement_camera_answer)
        }
    }

    /**
     * Unlike the other rotate views, this one is visible by default and sits on the heading row,
     * and onMeasure does not add its height.
     */
    val rotate by lazy {
        RotateView(context)
    }

    /**
     * The order of addView sets the drawing order, so rotate, added last, draws above every other
     * child.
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
        // With a minimum width of zero, this takes the size from the spec under AT_MOST or EXACTLY
        // and is 0 under UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // content gets 46dp taken off each side, so centering it in onLayout leaves exactly 46dp
        // margins.
        content.setLayoutParams(width - 46.dp - 46.dp, WRAP_CONTENT)
        // Pictures are 40dp narrower than content. With left at 46dp, the right edge is width
        // minus 86dp. The 46dp delete icon then, after a 20dp gap, spans width minus 66dp to width
        // minus 20dp.
        picture.setLayoutParams(width - 46.dp - 46.dp - 40.dp, WRAP_CONTENT)
        delete.setLayoutParams(46.dp, 46.dp)
        picture2.setLayoutParams(width - 46.dp - 46.dp - 40.dp, WRAP_CONTENT)
        delete2.setLayoutParams(46.dp, 46.dp)
        picture3.setLayoutParams(width - 46.dp - 46.dp - 40.dp, WRAP_CONTENT)
        delete3.setLayoutParams(46.dp, 46.dp)
        capture.setLayoutParams(210.dp, 60.dp)

        // The layout params set above are assigned before this call so the children are measured
        // against them. measureChildren skips GONE children.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The first picture counts only while VISIBLE. picture2 and picture3 count
        // only while VISIBLE, each with its rotate view and two 20dp gaps.
        var height = 30.dp + title.measuredHeight + 18.dp + content.measuredHeight + 20.dp + capture.measuredHeight + 30.dp
        if (picture.visibility == View.VISIBLE) {
            height += 18.dp + picture.measuredHeight
        }
        if (picture2.visibility == View.VISIBLE) {
            height += 20.dp + rotate2.measuredHeight + 20.dp + picture2.measuredHeight
        }
        if (picture3.visibility == View.VISIBLE) {
            height += 20.dp + rotate3.measuredHeight + 20.dp + picture3.measuredHeight
        }

        // heightMeasureSpec is used only to measure the children. The view's own height is always
        // the summed total, whatever the spec's size or mode.
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val titleTop = 30.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = 46.dp
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centers des vertically on the title, 4dp to its right. The integer division rounds any
        // odd difference toward the top.
        val desTop = title.top + (title.measuredHeight - des.measuredHeight) / 2
        val desBottom = desTop + des.measuredHeight
        val desLeft = titleRight + 4.dp
        val desRight = desLeft + des.measuredWidth
        des.layout(desLeft, desTop, desRight, desBottom)

        // rotate is centered on des and flush with the view's right edge, so it overlaps the 12dp
        // background inset.
        val rotateTop = des.top + (des.measuredHeight - rotate.measuredHeight) / 2
        val rotateBottom = rotateTop + rotate.measuredHeight
        val rotateRight = measuredWidth
        val rotateLeft = rotateRight - rotate.measuredWidth
        rotate.layout(rotateLeft, rotateTop, rotateRight, rotateBottom)

        val contentTop = title.bottom + 18.dp
        val contentBottom = contentTop + content.measuredHeight
        // (measuredWidth − content width) / 2 gives 46dp here, because of the width set in
        // onMeasure.
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        if (picture.visibility == View.VISIBLE) {
            val pictureTop = content.bottom + 18.dp
            val pictureBottom = pictureTop + picture.measuredHeight
            val pictureLeft = 46.dp
            val pictureRight = pictureLeft + picture.measuredWidth
            picture.layout(pictureLeft, pictureTop, pictureRight, pictureBottom)

            // delete is vertically centered on its picture, 20dp to its right.
            val deleteTop = picture.top + (picture.measuredHeight - delete.measuredHeight) / 2
            val deleteBottom = deleteTop + delete.measuredHeight
            val deleteLeft = pictureRight + 20.dp
            val deleteRight = deleteLeft + delete.measuredWidth
            delete.layout(deleteLeft, deleteTop, deleteRight, deleteBottom)
        }

        if (picture2.visibility == View.VISIBLE) {
            // rotate2 is placed 20dp under picture's bottom, and picture2 another 20dp under
            // rotate2. This matches the two 20dp gaps added in onMeasure.
            val rotate2Top = picture.bottom + 20.dp
            val rotate2Bottom = rotate2Top + rotate2.measuredHeight
            val rotate2Right = measuredWidth
            val rotate2Left = rotate2Right - rotate2.measuredWidth
            rotate2.layout(rotate2Left, rotate2Top, rotate2Right, rotate2Bottom)

            val picture2Top = rotate2.bottom + 20.dp
            val picture2Bottom = picture2Top + picture2.measuredHeight
            val picture2Left = 46.dp
            val picture2Right = picture2Left + picture2.measuredWidth
            picture2.layout(picture2Left, picture2Top, picture2Right, picture2Bottom)

            val delete2Top = picture2.top + (picture2.measuredHeight - delete2.measuredHeight) / 2
            val delete2Bottom = delete2Top + delete2.measuredHeight
            val delete2Left = picture2Right + 20.dp
            val delete2Right = delete2Left + delete2.measuredWidth
            delete2.layout(delete2Left, delete2Top, delete2Right, delete2Bottom)
        }

        if (picture3.visibility == View.VISIBLE) {
            // The third slot chains the same way off picture2's bottom.
            val rotate3Top = picture2.bottom + 20.dp
            val rotate3Bottom = rotate3Top + rotate3.measuredHeight
            val rotate3Right = measuredWidth
            val rotate3Left = rotate3Right - rotate3.measuredWidth
            rotate3.layout(rotate3Left, rotate3Top, rotate3Right, rotate3Bottom)

            val picture3Top = rotate3.bottom + 20.dp
            val picture3Bottom = picture3Top + picture3.measuredHeight
            val picture3Left = 46.dp
            val picture3Right = picture3Left + picture3.measuredWidth
            picture3.layout(picture3Left, picture3Top, picture3Right, picture3Bottom)

            val delete3Top = picture3.top + (picture3.measuredHeight - delete3.measuredHeight) / 2
            val delete3Bottom = delete3Top + delete3.measuredHeight
            val delete3Left = picture3Right + 20.dp
            val delete3Right = delete3Left + delete3.measuredWidth
            delete3.layout(delete3Left, delete3Top, delete3Right, delete3Bottom)
        }

        // The last visible picture wins. With picture and picture2 visible, capture sits 20dp
        // below picture2. With none visible, it sits 20dp below content, matching the 20dp that
        // onMeasure adds before capture.
        var captureTop = content.bottom + 20.dp
        if (picture.visibility == View.VISIBLE) {
            captureTop = picture.bottom + 20.dp
        }
        if (picture2.visibility == View.VISIBLE) {
            captureTop = picture2.bottom + 20.dp
        }
        if (picture3.visibility == View.VISIBLE) {
            captureTop = picture3.bottom + 20.dp
        }
        val captureBottom = captureTop + capture.measuredHeight
        // The capture button is horizontally centered at its fixed size of 210 by 60 dp.
        val captureLeft = (measuredWidth - capture.measuredWidth) / 2
        val captureRight = captureLeft + capture.measuredWidth
        capture.layout(captureLeft, captureTop, captureRight, captureBottom)
    }

    //白色圆角背景，四周各缩进12dp
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }
    /**
     * path is reused and reset on each draw, so no Path is allocated per frame.
     */
    private val path = Path()
    private val radius = 10f.dp
    /**
     * Eight values give an x and y radius for each of the four corners, all equal here.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    /**
     * The background is drawn before super.dispatchDraw so that children paint on top of it. With
     * a null canvas, only the children's dispatch runs.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        // The 12dp inset sits inside the 30dp top and bottom padding added in onMeasure, so the
        // title and capture button fall within the white area.
        path.addRoundRect(12f.dp, 12f.dp, measuredWidth - 12f.dp, measuredHeight - 12f.dp, radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
