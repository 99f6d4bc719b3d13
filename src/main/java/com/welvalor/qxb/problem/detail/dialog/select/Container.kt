/*
 * Draws a picker panel with a title bar holding two blue text actions and a bold black title, then
 * two side-by-side RecyclerViews over a full-width bordered band. All lazy children are created in
 * init through addView, so the add order is the drawing order. onMeasure fixes the sizes of the
 * lists and the band before measuring children, and onLayout then places the bar items and
 * vertically centres the lists and band below the 104.dp bar. dispatchDraw paints the grey bar and
 * white body behind every child.
 */
package com.welvalor.qxb.problem.detail.dialog.select

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val cancel by lazy {
        AppCompatTextView(context)
                .apply {
                    // Size is given in raw pixels (COMPLEX_UNIT_PX), so the scaled value is used
                    // as is and the user's font scale is not applied.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                    setTextColor(0xFF0360FD.toInt())
                    setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                    text = "取消"
                }
    }

    val sure by lazy {
        AppCompatTextView(context)
                .apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                    setTextColor(0xFF0360FD.toInt())
                    setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                    text = "完成"
                }
    }

    val addGrade by lazy {
        AppCompatTextView(context)
                .apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                    setTextColor(0xFF000000.toInt())
                    setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                    paint.isFakeBoldText = true
                    text = "选择科目和年级"
                }
    }

    val addSubject by lazy {
        AppCompatTextView(context)
                .apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
                    setTextColor(0xFF296CD5.toInt())
                    setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                    text = "添加科目"
                }
    }

    /**
     * Added before both lists, so it is drawn beneath them and shows through behind their rows.
     */
    val line by lazy {
        BorderTextView(context)
                .apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
                    setTextColor(0xFFEEEEEE.toInt())
                    getBackgroundPaint().setColor(0xFFFFFFFF.toInt())
                    getBackgroundBorderPaint().setColor(0xFFEEEEEE.toInt())
                    getBackgroundBorderPaint().strokeWidth = 2f.dp
                    setBorder(1f.dp)
                    setRadii(0f)
                    gravity = Gravity.CENTER
                }
    }

    val subject by lazy {
        RecyclerView(context)
                .apply {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    clipToPadding = false
                    // With 440.dp height and 176.dp padding at top and bottom, 440 - 176 - 176 =
                    // 88 is left in the middle, matching the band's 88.dp height. With
                    // clipToPadding false, rows stay visible while scrolled into the padding, and
                    // the first and last rows can reach that middle slot.
                    setPadding(0, 176.dp, 0, 176.dp)
                }
    }

    val grade by lazy {
        RecyclerView(context)
                .apply {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    clipToPadding = false
                    setPadding(0, 176.dp, 0, 176.dp)
                }
    }

    /**
     * Reading each lazy property here forces it to be created, so every child exists before the
     * first measure or layout.
     */
    init {
        addView(cancel)
        addView(sure)
        addView(addGrade)
        addView(addSubject)
        addView(line)
        addView(subject)
        addView(grade)
    }

    private val paint by lazy {
        Paint()
                .apply {
                    isAntiAlias = true
                    isDither = true
                }
    }

    /**
     * Layout params are reassigned on every measure pass, which allocates objects and is why the
     * lint check is suppressed.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        subject.setLayoutParams(360.dp, 440.dp)
        grade.setLayoutParams(360.dp, 440.dp)
        line.setLayoutParams(720.dp, 88.dp)
        // This must come after setLayoutParams. Children added without params get wrap-content
        // defaults, so without those calls the lists and band would be measured to their content.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Title bar (104dp) holds cancel, title and sure; the lists and the
     * selection line are centred vertically in the area below it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        cancel.layout(38.dp, (104.dp - cancel.measuredHeight) / 2, 38.dp + cancel.measuredWidth, (104.dp - cancel.measuredHeight) / 2 + cancel.measuredHeight)
        sure.layout(measuredWidth - 38.dp - sure.measuredWidth, cancel.top + (cancel.measuredHeight - sure.measuredHeight) / 2, measuredWidth - 38.dp, cancel.top + (cancel.measuredHeight - sure.measuredHeight) / 2 + sure.measuredHeight)
        addGrade.layout((measuredWidth - addGrade.measuredWidth) / 2, cancel.top + (cancel.measuredHeight - addGrade.measuredHeight) / 2, (measuredWidth - addGrade.measuredWidth) / 2 + addGrade.measuredWidth, cancel.top + (cancel.measuredHeight - addGrade.measuredHeight) / 2 + addGrade.measuredHeight)


        // Example: with a measuredHeight of 1000 px, a bar of 208 px and a list of 880 px, this
        // gives 208 + (792 - 880) / 2 = 164, so a list taller than the space below the bar rises
        // into the bar.
        val gradeTop = (104.dp) + ((measuredHeight - 104.dp) - grade.measuredHeight) / 2
        grade.layout(0, gradeTop, grade.measuredWidth, gradeTop + grade.measuredHeight)

        val subjectTop = (104.dp) + ((measuredHeight - 104.dp) - subject.measuredHeight) / 2
        subject.layout(measuredWidth - subject.measuredWidth, subjectTop, measuredWidth, subjectTop + subject.measuredHeight)

        // The band uses the same centring formula as both lists, so its middle lines up with
        // theirs. It starts at x = 0 and is not centred horizontally.
        val lineTop = (104.dp) + ((measuredHeight - 104.dp) - line.measuredHeight) / 2
        line.layout(0, lineTop, line.measuredWidth, lineTop + line.measuredHeight)
    }

    /**
     * Backgrounds are drawn before super.dispatchDraw so that the children paint over them. The
     * single Paint is recoloured between the two rects rather than allocating a new one.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        paint.color = 0xFFe9e9e9.toInt()
        canvas?.drawRect(0f, 0f, measuredWidth.toFloat(), 104f.dp, paint)

        paint.color = 0xFFFFFFFF.toInt()
        canvas?.drawRect(0f, 104f.dp, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        super.dispatchDraw(canvas)
    }
}
