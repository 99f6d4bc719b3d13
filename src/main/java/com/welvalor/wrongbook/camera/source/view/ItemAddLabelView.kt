/*
 * Draws a fixed-height row holding a circular add icon followed by an "add label" caption. The
 * lazy children are attached in init. onMeasure fixes the row height and icon size before
 * measuring them. onLayout centres both children vertically, with the icon at a fixed left offset.
 */
package com.welvalor.wrongbook.camera.source.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.camera.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * 添加标签项视图
 *
 * @param context 上下文
 * @param attrs 属性集
 */
class ItemAddLabelView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * 添加按钮 - 圆形添加图标
     */
    private val add: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_circle_add)
        }
    }

    /**
     * 描述文本 - "添加标签"
     */
    private val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(-0xd6932a)
            text = "添加标签"
        }
    }

    init {
        addView(add)
        addView(des)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置固定高度为56dp
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(56))
        // 设置添加按钮大小为32dp
        add.setLayoutParams(getDp(32), getDp(32))
        // This must follow the layout-params call above so that the icon is measured at its new
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 布局添加按钮
        var top = (measuredHeight - add.measuredHeight) / 2
        var bottom = top + add.measuredHeight
        // The icon's left edge is a fixed getDp(152) offset that does not depend on the row width,
        // so the pair is not centred horizontally.
        var left = getDp(152)
        var right = left + add.measuredWidth
        add.layout(left, top, right, bottom)

        // 布局描述文本
        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        // The caption begins getDp(16) past the icon's right edge.
        left = right + getDp(16)
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)
    }
}
