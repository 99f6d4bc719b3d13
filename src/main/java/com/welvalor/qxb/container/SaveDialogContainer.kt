/*
 * Builds a white rounded dialog panel that shows a title, a subtitle, a pick-box row, a name-box
 * row, a confirm button and a close icon. Its own size comes from the parent's measure specs. The
 * boxes, label, button and close icon get fixed sizes in onMeasure. onLayout then stacks the text
 * rows downward from the top and centres each one horizontally. The confirm button is pinned to
 * the bottom edge and the close icon to the top-right corner, each placed on its own.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Layout inflation calls this two-argument constructor; attrs defaults to null when the view is
 * built from code.
 */
class SaveDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Every child here is lazy, but init forces all of them through addView, so each exists once
     * the constructor returns.
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.getDp())
            setTextColor(0xFF000000.toInt())
            text = "输入书籍名称"
        }
    }
    val subtitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF333333.toInt())
            text = ""
        }
    }
    val gradeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFF000000.toInt())
            text = "请选择科目和年级"
        }
    }
    /**
     * The grade and name boxes share one style. Their height is fixed in onMeasure, so
     * CENTER_VERTICAL keeps the text in the middle of the grey rounded box rather than at its top.
     */
    val grade by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF999999.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.getDp(), 0, 18.getDp(), 0)
            background = RoundRectDrawable(0xFFE9E9E9.toInt(), 10f.getDp())
            text = "请选择"
        }
    }
    val nameTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFF000000.toInt())
            text = "书籍名称"
        }
    }
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(0xFF999999.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.getDp(), 0, 18.getDp(), 0)
            background = RoundRectDrawable(0xFFE9E9E9.toInt(), 10f.getDp())
            text = "书籍名称"
        }
    }
    val label by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.btn_camera_paper_import_save_label)
        }
    }
    /**
     * The fill and border paints share one colour, so the border merges into the fill instead of
     * showing as a separate ring.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            setTextColor(0xFFFFFFFF.toInt())
            this.backgroundPaint.color = 0xFF055FFD.toInt()
            this.backgroundBorderPaint.color = 0xFF055FFD.toInt()
            this.backgroundBorderPaint.strokeWidth = 2f.getDp()
            this.setBorder(1f.getDp())
            this.setRadii(40f.getDp())
            gravity = Gravity.CENTER
        }
    }
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            // The icon box is 48 by 48, and 10 of padding on each side leaves a 28 by 28 area for
            // the image while the whole 48 square still takes taps.
            val padding = 10.getDp()
            setPadding(padding, padding, padding, padding)
        }
    }

    init {
        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // are not passed to views behind it.
        isClickable = true
        background = RoundRectDrawable(0xffffffff.toInt(), 20f.getDp())
        // Later children draw above earlier ones and receive touches first. The close icon, added
        // last, therefore sits on top where it overlaps the title area.
        addView(title)
        addView(subtitle)
        addView(grade)
        addView(gradeTitle)
        addView(name)
        addView(nameTitle)
        addView(label)
        addView(sure)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default View measurement sets the panel's own size from the specs alone; the
        // children never change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        grade.setLayoutParams(470.getDp(), 80.getDp())
        name.setLayoutParams(470.getDp(), 80.getDp())
        label.setLayoutParams(470.getDp(), 80.getDp())
        sure.setLayoutParams(296.getDp(), 80.getDp())
        close.setLayoutParams(48.getDp(), 48.getDp())
        // Children added without explicit params get the default wrap-content params from addView,
        // so the title texts measure to their content.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The rows stack downward from 50 with gaps of 18, 40, 16, 32 and 16. Each row is centred
        // with integer division; a 600-wide panel and a 470-wide box give left = 65.
        var top = 50.getDp()
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        top = bottom + 18.getDp()
        bottom = top + subtitle.measuredHeight
        left = (measuredWidth - subtitle.measuredWidth) / 2
        right = left + subtitle.measuredWidth
        subtitle.layout(left, top, right, bottom)

        top = bottom + 40.getDp()
        bottom = top + gradeTitle.measuredHeight
        left = (measuredWidth - gradeTitle.measuredWidth) / 2
        right = left + gradeTitle.measuredWidth
        gradeTitle.layout(left, top, right, bottom)

        top = bottom + 16.getDp()
        bottom = top + grade.measuredHeight
        left = (measuredWidth - grade.measuredWidth) / 2
        right = left + grade.measuredWidth
        grade.layout(left, top, right, bottom)

        top = bottom + 32.getDp()
        bottom = top + nameTitle.measuredHeight
        left = (measuredWidth - nameTitle.measuredWidth) / 2
        right = left + nameTitle.measuredWidth
        nameTitle.layout(left, top, right, bottom)

        top = bottom + 16.getDp()
        bottom = top + name.measuredHeight
        left = (measuredWidth - name.measuredWidth) / 2
        right = left + name.measuredWidth
        name.layout(left, top, right, bottom)

        // The button's position depends only on the panel height. In a short panel it can
        // therefore overlap the stacked rows above it.
        bottom = measuredHeight - 38.getDp()
        top = bottom - sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)

        // The close icon ignores the stack and sits 28 in from the top and right edges.
        top = 28.getDp()
        bottom = top + close.measuredHeight
        right = measuredWidth - 28.getDp()
        left = right - close.measuredWidth
        close.layout(left, top, right, bottom)
    }
}
