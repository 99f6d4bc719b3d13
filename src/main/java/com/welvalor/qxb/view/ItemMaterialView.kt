/*
 * Lays out a fixed-size 260dp by 314dp card holding a title, two grey single-line labels and a
 * picture, and turns touches into tap and long-press callbacks. onMeasure pins each child's width
 * through layout params and then measures them, and onLayout stacks the text on the left and puts
 * the picture at the lower right. Every touch event goes to a GestureDetector whose listener is
 * the view itself.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemMaterialView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs),
    GestureDetector.OnGestureListener {

    /**
     * The size is passed in pixels, so it comes from the dp extension rather than from the user's
     * font scale. The text is ellipsized at the 230dp width that onMeasure gives it.
     */
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val label1: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val label2: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val picture: MyImageView by lazy {
        MyImageView(context)
    }

    /**
     * Both callbacks start as no-ops and receive this view, not the child that was touched.
     */
    var onSingleTapUp: (View) -> Unit = { }
    var onLongPress: (View) -> Unit = { }

    private val detector: GestureDetector by lazy {
        GestureDetector(context, this)
    }

    /**
     * The order of addView sets the drawing order, so the picture is drawn over any text it
     * overlaps.
     */
    init {
        background = RoundRectDrawable(Color.WHITE, 10f.dp)
        addView(title)
        addView(label1)
        addView(label2)
        addView(picture)
    }

    /**
     * performClick runs on every ACTION_UP before the detector sees the event, so a click listener
     * also fires after a long press or a scroll.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            performClick()
        }
        return detector.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * The detector returns this value for ACTION_DOWN, and it must be true or the view gets no
     * later events for the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onSingleTapUp.invoke(this)
        return true
    }

    /**
     * Scrolls and flings are consumed and do nothing.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        onLongPress.invoke(this)
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Layout params are reset on every measure pass, so widths set from outside are
        // overwritten.
        picture.setLayoutParams(122.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setLayoutParams(230.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        label1.setLayoutParams(230.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        label2.setLayoutParams(230.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The size is fixed whatever the parent's measure specs ask for.
        setMeasuredDimension(260.dp, 314.dp)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val titleTop = 28.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = 18.dp
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // This reads title.bottom, which the layout call above has just set, so title must be laid
        // out first. The same holds for label2 and label1.
        val label1Top = title.bottom + 20.dp
        val label1Bottom = label1Top + label1.measuredHeight
        val label1Left = 18.dp
        val label1Right = label1Left + label1.measuredWidth
        label1.layout(label1Left, label1Top, label1Right, label1Bottom)

        val label2Top = label1.bottom + 12.dp
        val label2Bottom = label2Top + label2.measuredHeight
        val label2Left = 18.dp
        val label2Right = label2Left + label2.measuredWidth
        label2.layout(label2Left, label2Top, label2Right, label2Bottom)

        // Picture sits at a fixed top offset, aligned to the right edge
        val pictureTop = 188.dp
        val pictureBottom = pictureTop + picture.measuredHeight
        // With the fixed 260dp width, the right edge is 240dp and the left edge is 240 - 122 =
        // 118dp.
        val pictureRight = measuredWidth - 20.dp
        val pictureLeft = pictureRight - picture.measuredWidth
        picture.layout(pictureLeft, pictureTop, pictureRight, pictureBottom)
    }

}
