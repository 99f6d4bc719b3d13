/*
 * A white rounded card (a custom ViewGroup) for naming and saving a note, with a title, subtitle,
 * grade and name fields, an image, a confirm button and a close icon. Each child is created lazily
 * on first access, and init adds them all. onMeasure gives most of the interactive children fixed
 * sizes and then measures every child. onLayout then centres the texts and fields horizontally and
 * chains them down from the top. The confirm button is pinned to the bottom, and the close icon to
 * the top-right corner.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class SaveDialog4Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    //标题
    val title by lazy {
        AppCompatTextView(context).apply {
            // The size is given in raw pixel units (COMPLEX_UNIT_PX), so the text view applies no
            // sp scaling to the value from dp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(0xff000000.toInt())
            text = "输入笔记名称"
        }
    }
    //子标题
    val subtitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff333333.toInt())
            text = "选择年级和科目后，可自动生成笔记名称"
        }
    }
    //年级
    val gradeTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            text = "请选择科目和年级"
        }
    }
    /**
     * A tappable-looking field with grey placeholder text. Vertical centring keeps the text in the
     * middle of the 80dp height that onMeasure assigns.
     */
    val grade by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff999999.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 18.dp, 0)
            background = RoundRectDrawable(0xffe9e9e9.toInt(), 10f.dp)
            text = "请选择"
        }
    }
    //名称
    val nameTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            text = "笔记名称"
        }
    }
    /**
     * Styled the same as grade, with the placeholder text in the same grey.
     */
    val name by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff999999.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 18.dp, 0)
            background = RoundRectDrawable(0xffe9e9e9.toInt(), 10f.dp)
            text = "笔记名称"
        }
    }
    val label by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.btn_camera_paper_import_save_label)
        }
    }
    /**
     * Fill and border share one colour, so the border only rounds out the pill shape and shows no
     * contrasting outline. No text is set here.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(40f.dp)
            gravity = Gravity.CENTER
        }
    }
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    init {
        // A clickable view consumes the touches it receives, so taps on the card's empty areas do
        // not fall through to views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 20f.dp)
        // Children are drawn in the order they are added, so close, added last, draws above any
        // sibling it overlaps.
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
        // super.onMeasure sets this container's own size from the specs. The children's sizes do
        // not affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes must be in place before measureChildren, which derives each child's spec
        // from its layout params. Children not listed here keep the params that addView gave them.
        grade.setLayoutParams(470.dp, 80.dp)
        name.setLayoutParams(470.dp, 80.dp)
        label.setLayoutParams(470.dp, 80.dp)
        sure.setLayoutParams(296.dp, 80.dp)
        close.setLayoutParams(48.dp, 48.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Each child's left is (containerWidth - childWidth) / 2, which centres it. For example, a
        // 600px-wide card with a 470px grade field gives left 65 and right 535.
        title.run {
            val top = 50.dp
            val bottom = top + measuredHeight
            val left = (this@SaveDialog4Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        subtitle.run {
            // Each top is computed from the previous sibling's bottom, so the blocks must run in
            // this order. Moving one earlier would read a bottom from the last layout pass.
            val top = title.bottom + 18.dp
            val bottom = top + measuredHeight
            val left = (this@SaveDialog4Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        gradeTitle.run {
            val top = subtitle.bottom + 40.dp
            val bottom = top + measuredHeight
            val left = (this@SaveDialog4Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        grade.run {
            val top = gradeTitle.bottom + 16.dp
            val bottom = top + measuredHeight
            val left = (this@SaveDialog4Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        nameTitle.run {
            val top = grade.bottom + 32.dp
            val bottom = top + measuredHeight
            val left = (this@SaveDialog4Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        name.run {
            val top = nameTitle.bottom + 16.dp
            val bottom = top + measuredHeight
            val left = (this@SaveDialog4Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        sure.run {
            // Positioned from the card's bottom edge rather than from the chain above it, so its
            // place depends only on the card's measured height.
            val bottom = this@SaveDialog4Container.measuredHeight - 38.dp
            val top = bottom - this.measuredHeight
            val left = (this@SaveDialog4Container.measuredWidth - this.measuredWidth) / 2
            val right = left + this.measuredWidth
            layout(left, top, right, bottom)
        }
        close.run {
            val top = 28.dp
            val bottom = top + measuredHeight
            // Inset 28dp from the top and right edges, so left is computed backwards from right.
            val right = this@SaveDialog4Container.measuredWidth - 28.dp
            val left = right - this.measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
