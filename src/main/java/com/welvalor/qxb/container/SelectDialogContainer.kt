/*
 * Builds a select dialog panel as a custom ViewGroup. It has a 104dp header row with cancel and
 * sure icons and two text actions, and below it a body with two side-by-side RecyclerViews over a
 * shared horizontal band. onMeasure sets each child's size through layout params and measures it.
 * onLayout then places each child in container-local coordinates, and dispatchDraw paints the
 * background before the children.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams as LP
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SelectDialogContainer(context: Context, attrs: AttributeSet?=null): ViewGroup(context, attrs) {

    val cancel by lazy { MyImageView(context).apply { setImageResource(R.drawable.btn_core_paper_import_save_select_cancel);setPadding(10.dp, 10.dp, 10.dp, 10.dp) } }
    val sure by lazy { MyImageView(context).apply { setImageResource(R.drawable.btn_core_paper_import_save_select_sure);setPadding(10.dp, 10.dp, 10.dp, 10.dp) } }
    val addGrade by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp);setTextColor(0xFF296CD5.toInt());setPadding(10.dp, 10.dp, 10.dp, 10.dp);text = "添加分类" } }
    val addSubject by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp);setTextColor(0xFF296CD5.toInt());setPadding(10.dp, 10.dp, 10.dp, 10.dp);text = "添加科目" } }
    /**
     * Added before subject and grade, so it is drawn beneath both lists as a band 720dp wide and
     * 88dp tall.
     */
    val line by lazy { View(context).apply { setBackgroundColor(0xFFD5E5FF.toInt()) } }
    /**
     * The 176dp top and bottom padding equals (440 − 88) / 2. With clipToPadding off, the list's
     * content area therefore starts and ends exactly at the edges of the 88dp line band, which is
     * centered in the same body.
     */
    val subject by lazy { RecyclerView(context).apply { overScrollMode = OVER_SCROLL_NEVER;clipToPadding = false;setPadding(0, 176.dp, 0, 176.dp) } }
    val grade by lazy { RecyclerView(context).apply { overScrollMode = OVER_SCROLL_NEVER;clipToPadding = false;setPadding(0, 176.dp, 0, 176.dp) } }
    private val paint by lazy { Paint().apply { isAntiAlias = true;isDither = true } }

    init {
        addView(cancel)
        addView(sure)
        addView(addGrade)
        addView(addSubject)
        addView(line)
        addView(subject)
        addView(grade)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params are reassigned on every measure pass, before measureChildren reads them.
        // addGrade and addSubject keep the wrap-content defaults they got from addView.
        cancel.setLayoutParams(124.dp, LP.WRAP_CONTENT)
        sure.setLayoutParams(124.dp, LP.WRAP_CONTENT)
        subject.setLayoutParams(360.dp, 440.dp)
        grade.setLayoutParams(360.dp, 440.dp)
        line.setLayoutParams(720.dp, 88.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        cancel.apply {
            // Centers cancel in the 104dp header; for example, a 64dp-tall icon gives a top of
            // (104 − 64) / 2 = 20dp.
            val cancelT = (104.dp - measuredHeight) / 2
            val cancelB = cancelT + measuredHeight
            val cancelL = 25.dp
            val cancelR = cancelL + measuredWidth
            layout(cancelL, cancelT, cancelR, cancelB)
        }
        sure.apply {
            // sure, addGrade and addSubject share cancel's vertical center, so cancel must be laid
            // out before them.
            val sureT = cancel.top + (cancel.measuredHeight - measuredHeight) / 2
            val sureB = sureT + measuredHeight
            val sureR = this@SelectDialogContainer.measuredWidth - 25.dp
            val sureL = sureR - measuredWidth
            layout(sureL, sureT, sureR, sureB)
        }
        addGrade.apply {
            val addGradeT = cancel.top + (cancel.measuredHeight - measuredHeight) / 2
            val addGradeB = addGradeT + measuredHeight
            val addGradeL = cancel.right + 16.dp
            val addGradeR = addGradeL + measuredWidth
            layout(addGradeL, addGradeT, addGradeR, addGradeB)
        }
        addSubject.apply {
            val addSubjectT = cancel.top + (cancel.measuredHeight - measuredHeight) / 2
            val addSubjectB = addSubjectT + measuredHeight
            // Anchored 16dp left of sure's left edge, which is only valid once sure has been laid
            // out above.
            val addSubjectR = sure.left - 16.dp
            val addSubjectL = addSubjectR - measuredWidth
            layout(addSubjectL, addSubjectT, addSubjectR, addSubjectB)
        }
        grade.apply {
            // Centers the list in the body below the header; with a 744dp container height, the
            // top is 104 + (744 − 104 − 440) / 2 = 204dp.
            val gradeT = 104.dp + (this@SelectDialogContainer.measuredHeight - 104.dp - measuredHeight) / 2
            val gradeB = gradeT + measuredHeight
            val gradeL = 0
            val gradeR = gradeL + measuredWidth
            layout(gradeL, gradeT, gradeR, gradeB)
        }
        subject.apply {
            val subjectT = 104.dp + (this@SelectDialogContainer.measuredHeight - 104.dp - measuredHeight) / 2
            val subjectB = subjectT + measuredHeight
            // subject hugs the right edge while grade hugs the left, each 360dp wide.
            val subjectR = this@SelectDialogContainer.measuredWidth
            val subjectL = subjectR - measuredWidth
            layout(subjectL, subjectT, subjectR, subjectB)
        }
        line.apply {
            val lineT = 104.dp + (this@SelectDialogContainer.measuredHeight - 104.dp - measuredHeight) / 2
            val lineB = lineT + measuredHeight
            val lineL = 0
            val lineR = lineL + measuredWidth
            line.layout(lineL, lineT, lineR, lineB)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // grey 104dp header band, white body below it
        paint.color = 0xFFE9E9E9.toInt()
        canvas?.drawRect(0f, 0f, measuredWidth.toFloat(), 104f.dp, paint)
        paint.color = 0xffffffff.toInt()
        canvas?.drawRect(0f, 104f.dp, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        // Children are drawn after the background rectangles, so they appear on top of them.
        super.dispatchDraw(canvas)
    }

}
