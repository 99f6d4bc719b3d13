/*
 * Builds a save dialog card as a custom ViewGroup: children are created lazily, added once in init
 * and placed by hand. onMeasure gives fixed dp sizes to seven children and then measures all of
 * them. onLayout stacks the centred rows from top to bottom, each row's top being the previous
 * bottom plus a gap. Whether ktvipbj is visible decides if grade sits below it or directly below
 * subtitle, and every later row follows from that. The two action buttons are anchored to the
 * bottom edge and close to the top-right corner, while the two sign labels overlay the right ends
 * of grade and name.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Every child is a public property, and grade, name and sure are given no text here.
 */
class SaveDialog3Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(0xFF000000.toInt())
            text = "选择科目和年级"
        }
    }
    val subtitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF333333.toInt())
            text = "错题将自动加入相应分类"
        }
    }
    /**
     * The 30dp top padding keeps its text near the top of the 158dp box set in onMeasure, which
     * leaves room below for ktvipan; onLayout places ktvipan 86dp down inside this box.
     */
    val ktvipbj: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFFEDCA87.toInt())
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, 30.dp, 0, 0)
            background = RoundRectDrawable(0xFF162036.toInt(), 10f.dp)
            text = "VIP用户拥有无限录题和海量空间权益"
        }
    }
    /**
     * Laid out only when ktvipbj is visible; it overlaps ktvipbj and is drawn above it because
     * init adds it afterwards.
     */
    val ktvipan: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF182238.toInt())
            gravity = Gravity.CENTER
            background = RoundRectDrawable(0xFFCCA04C.toInt(), 6f.dp)
            text = "开通VIP"
        }
    }
    val grade: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 18.dp, 0)
            background = RoundRectDrawable(0xFFE9E9E9.toInt(), 10f.dp)
        }
    }
    val gradeSign: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
            text = "（可修改）"
        }
    }
    /**
     * The 144dp end padding keeps the ellipsized single line clear of nameSign, which onLayout
     * right-aligns 8dp inside name's right edge.
     */
    val name: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xFF000000.toInt())
            gravity = Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 144.dp, 0)
            background = RoundRectDrawable(0xFFE9E9E9.toInt(), 10f.dp)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }
    val nameSign: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
            text = "（可修改）"
        }
    }
    val label: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.btn_camera_paper_import_save_label)
        }
    }
    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF0360FD.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "取消保存"
        }
    }
    /**
     * Fill and border colours are set on BorderTextView's own paints rather than through a
     * background drawable, and the border width and corner radius go through its setters.
     */
    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 33f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.color = 0xFF0360FD.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(35f.dp)
            gravity = Gravity.CENTER
        }
    }
    val close: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }
    /**
     * Being clickable makes the card consume touches, so taps on its empty areas do not reach
     * views behind it. The add order is also the drawing order, so gradeSign and nameSign draw
     * above grade and name.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(0xFFFFFFFF.toInt(), 20f.dp)
        addView(title)
        addView(subtitle)
        addView(ktvipbj)
        addView(ktvipan)
        addView(grade)
        addView(gradeSign)
        addView(name)
        addView(nameSign)
        addView(label)
        addView(cancel)
        addView(sure)
        addView(close)
    }

    /**
     * super.onMeasure fixes this view's own size from the incoming specs. The fixed sizes below
     * must be assigned before measureChildren so that they are the ones measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        grade.setLayoutParams(470.dp, 80.dp)
        ktvipbj.setLayoutParams(470.dp, 158.dp)
        ktvipan.setLayoutParams(140.dp, 48.dp)
        name.setLayoutParams(470.dp, 80.dp)
        label.setLayoutParams(470.dp, 80.dp)
        sure.setLayoutParams(278.dp, 80.dp)
        close.setLayoutParams(48.dp, 48.dp)
        // Children left on ViewGroup's default WRAP_CONTENT params (title, subtitle, gradeSign,
        // nameSign, cancel) measure to their content, and GONE children are skipped.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Coordinates are relative to this view, and bottom carries each row's lower edge into the
     * next row's top.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top: Int
        var bottom: Int
        var left: Int
        var right: Int
        // title
        top = 50.dp
        bottom = top + title.measuredHeight
        // Centres the child horizontally: a 600px-wide card and a 200px-wide title give left = 200
        // and right = 400.
        left = (measuredWidth - title.measuredWidth).div(2)
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // subtitle
        top = bottom + 18.dp
        bottom = top + subtitle.measuredHeight
        left = (measuredWidth - subtitle.measuredWidth).div(2)
        right = left + subtitle.measuredWidth
        subtitle.layout(left, top, right, bottom)
        // ktvipbj
        if (ktvipbj.visibility == View.VISIBLE) {
            // ktvipbj
            top = bottom + 34.dp
            bottom = top + ktvipbj.measuredHeight
            left = (measuredWidth - ktvipbj.measuredWidth).div(2)
            right = left + ktvipbj.measuredWidth
            ktvipbj.layout(left, top, right, bottom)
            // ktvipan
            top = ktvipbj.top + 86.dp
            bottom = top + ktvipan.measuredHeight
            left = (measuredWidth - ktvipan.measuredWidth).div(2)
            right = left + ktvipan.measuredWidth
            ktvipan.layout(left, top, right, bottom)
            // grade
            top = ktvipbj.bottom + 38.dp
            bottom = top + grade.measuredHeight
            left = (measuredWidth - grade.measuredWidth).div(2)
            right = left + grade.measuredWidth
            grade.layout(left, top, right, bottom)
        } else {
            // grade
            top = bottom + 34.dp
            bottom = top + grade.measuredHeight
            left = (measuredWidth - grade.measuredWidth).div(2)
            right = left + grade.measuredWidth
            grade.layout(left, top, right, bottom)
        }
        // name
        top = bottom + 38.dp
        bottom = top + name.measuredHeight
        left = (measuredWidth - name.measuredWidth).div(2)
        right = left + name.measuredWidth
        name.layout(left, top, right, bottom)
        // label
        top = bottom + 38.dp
        bottom = top + label.measuredHeight
        left = (measuredWidth - label.measuredWidth).div(2)
        right = left + label.measuredWidth
        label.layout(left, top, right, bottom)
        // sure
        bottom = measuredHeight - 38.dp
        top = bottom - sure.measuredHeight
        right = measuredWidth - 66.dp
        left = right - sure.measuredWidth
        sure.layout(left, top, right, bottom)
        // cancel
        top = sure.top + (sure.measuredHeight - cancel.measuredHeight).div(2)
        bottom = top + cancel.measuredHeight
        left = 66.dp
        right = left + cancel.measuredWidth
        cancel.layout(left, top, right, bottom)
        // close
        top = 28.dp
        bottom = top + close.measuredHeight
        right = measuredWidth - 28.dp
        left = right - close.measuredWidth
        close.layout(left, top, right, bottom)
        // gradeSign
        top = grade.top + (grade.measuredHeight - gradeSign.measuredHeight).div(2)
        bottom = top + gradeSign.measuredHeight
        right = grade.right - 8.dp
        left = right - gradeSign.measuredWidth
        gradeSign.layout(left, top, right, bottom)
        // nameSign
        top = name.top + (name.measuredHeight - nameSign.measuredHeight).div(2)
        bottom = top + nameSign.measuredHeight
        right = name.right - 8.dp
        left = right - nameSign.measuredWidth
        nameSign.layout(left, top, right, bottom)
    }
}
