/*
 * Builds a fixed-height white card that places its own children at absolute pixel offsets. A
 * header row holds a title, a medal image with a count label, and a right-aligned label and arrow
 * with an invisible view stretched over them; below it, three equal circles sit left, centre and
 * right, each with a caption centred underneath. Every child is lazy, but the addView calls in
 * init create them all during construction. onMeasure fixes the card height and the image and
 * circle sizes, then onLayout places each child from measured sizes and from children it has
 * already placed.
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
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemStatisticsView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Its 38dp height is the band that every header child is vertically centred against.
     */
    private val icon by lazy {
        RoundRectView(context)
    }

    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "本月学习成果"
        }
    }

    private val countIcon by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_medal)
        }
    }

    /**
     * Public and starts with no text; it is placed just right of countIcon, so the text set on it
     * decides how far it reaches.
     */
    val count by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f.dp)
            setTextColor(0xff333333.toInt())
        }
    }

    private val arrowDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            setTextColor(0xff296cd6.toInt())
            text = "查看更多"
        }
    }

    private val arrow by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_main_home_more)
        }
    }

    /**
     * A bare view added after the arrow and its label, so it draws above them and receives touches
     * first; onLayout stretches it over both to widen the touch area.
     */
    val click by lazy {
        View(context)
    }

    /**
     * add, review and drill are set up identically and differ only in where onLayout puts them;
     * each starts at "0".
     */
    val add by lazy {
        BorderCircleTextView3(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
            setTextColor(Color.BLACK)
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xffb5b4b4.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            gravity = Gravity.CENTER
            text = "0"
        }
    }

    val addDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            text = "错题录入"
        }
    }

    val review by lazy {
        BorderCircleTextView3(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
            setTextColor(Color.BLACK)
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xffb5b4b4.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            gravity = Gravity.CENTER
            text = "0"
        }
    }

    val reviewDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            text = "错题复习"
        }
    }

    val drill by lazy {
        BorderCircleTextView3(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
            setTextColor(Color.BLACK)
            backgroundPaint.color = 0xffffffff.toInt()
            backgroundBorderPaint.color = 0xffb5b4b4.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            gravity = Gravity.CENTER
            text = "0"
        }
    }

    val drillDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(Color.BLACK)
            text = "类似题训练"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)

        addView(icon)
        addView(des)
        addView(countIcon)
        addView(count)
        addView(arrowDes)
        addView(arrow)
        addView(click)

        addView(add)
        addView(review)
        addView(drill)

        addView(addDes)
        addView(reviewDes)
        addView(drillDes)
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
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 250dp whatever heightMeasureSpec asks; width comes from getDefaultSize,
        // so an EXACTLY or AT_MOST spec of 1080px yields 1080px.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 250.dp)

        // The fixed sizes are set before measureChildren so they are in place when children are
        // measured; text views get no size here and wrap their content.
        icon.setLayoutParams(8.dp, 38.dp)

        countIcon.setLayoutParams(20.dp, 20.dp)

        arrow.setLayoutParams(12.dp, 18.dp)

        add.setLayoutParams(90.dp, 90.dp)

        review.setLayoutParams(90.dp, 90.dp)

        drill.setLayoutParams(90.dp, 90.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        icon.let {
            // The icon's top at 26dp is the reference for the whole header row.
            val top = 26.dp
            val bottom = top + it.measuredHeight
            val left = 32.dp
            // Laid out with zero width, so the icon is collapsed
            it.layout(left, top, left, bottom)
        }

        des.let {
            // Centres des on the icon band: with a 30dp text height, top = 26 + (38 − 30) / 2 =
            // 30dp.
            val top = icon.top + (icon.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = 22.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        countIcon.let {
            val top = icon.top + (icon.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // countIcon and then count chain off des.right, so these blocks must run in this order
            // or they would read positions from an earlier pass.
            val left = des.right + 12.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        count.let {
            val top = icon.top + (icon.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val left = countIcon.right + 12.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        arrow.let {
            val top = icon.top + (icon.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            // The arrow hangs 24dp from the right edge and arrowDes grows leftward from it,
            // independent of the left-hand chain.
            val right = measuredWidth - 24.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        arrowDes.let {
            val top = icon.top + (icon.measuredHeight - it.measuredHeight) / 2
            val bottom = top + it.measuredHeight
            val right = arrow.left - 2.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        click.let {
            // Pads the arrow and its label by 10dp on every side; with an 18dp arrow the target is
            // 38dp tall.
            val top = arrow.top - 10.dp
            val bottom = arrow.bottom + 10.dp
            val left = arrowDes.left - 10.dp
            val right = arrow.right + 10.dp
            it.layout(left, top, right, bottom)
        }

        add.let {
            // The circle row starts 30dp below the icon, at 26 + 38 + 30 = 94dp, and ends at
            // 184dp.
            val top = icon.bottom + 30.dp
            val bottom = top + it.measuredHeight
            val left = 68.dp
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        review.let {
            val top = icon.bottom + 30.dp
            val bottom = top + add.measuredHeight
            // Centred horizontally: at a width of 360dp, left = (360 − 90) / 2 = 135dp, while
            // drill, ending 68dp from the right, starts at 202dp.
            val left = (measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        drill.let {
            val top = icon.bottom + 30.dp
            // Using add's height is only correct because onMeasure gives all three circles 90dp.
            val bottom = top + add.measuredHeight
            val right = measuredWidth - 68.dp
            val left = right - it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        addDes.let {
            // Captions sit 12dp below the circles and are centred under each, so a 60dp caption
            // under add starts at 68 + (90 − 60) / 2 = 83dp.
            val top = add.bottom + 12.dp
            val bottom = top + it.measuredHeight
            val left = add.left + (add.measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        reviewDes.let {
            val top = add.bottom + 12.dp
            // reviewDes and drillDes take their height from addDes, so all three captions share
            // one row height.
            val bottom = top + addDes.measuredHeight
            val left = review.left + (review.measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }

        drillDes.let {
            val top = add.bottom + 12.dp
            val bottom = top + addDes.measuredHeight
            val left = drill.left + (drill.measuredWidth - it.measuredWidth) / 2
            val right = left + it.measuredWidth
            it.layout(left, top, right, bottom)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {

        super.dispatchDraw(canvas)
    }

}
