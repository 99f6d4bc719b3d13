/*
 * Draws a fixed-height row with a circular add icon, an "add folder" caption and a grey hint,
 * placed left to right. The lazy children are attached in init. onMeasure fixes the row height and
 * icon size, then measures the children. onLayout then uses those measured sizes to centre each
 * child vertically and place it after the previous one.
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
 * 添加目录项视图
 *
 * @param context 上下文
 * @param attrs 属性集
 */
class ItemAddFolderView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * 添加按钮 - 圆形添加图标
     */
    private val add: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_circle_add)
        }
    }

    /**
     * 描述文本 - "添加目录"
     */
    private val des: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28F))
            setTextColor(-0xd6932a)
            text = "添加目录"
        }
    }

    /**
     * 提示文本 - 说明长按非系统标签可编辑或删除
     */
    private val sign: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(22F))
            setTextColor(-0x99999a)
            text = "（长按非系统标签可编辑或删除）"
        }
    }

    /**
     * Adding the views here builds each lazy child once, in the order icon, caption, hint.
     */
    init {
        addView(add)
        addView(des)
        addView(sign)
    }

    /**
     * The height ignores heightMeasureSpec. The width comes from getDefaultSize, which takes the
     * spec's size unless the spec is UNSPECIFIED, in which case it uses suggestedMinimumWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置固定高度为60dp
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(60))
        // 设置添加按钮大小为40dp
        add.setLayoutParams(getDp(40), getDp(40))
        // This runs after the icon's layout params are set, so the icon is measured at its new
        // size; onLayout reads only these measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Each child is centred vertically with integer division. For example, a 120-high row with an
     * 80-high child gives top 20 and bottom 100. The icon starts at a fixed getDp(56) offset.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // 布局添加按钮
        var top = (measuredHeight - add.measuredHeight) / 2
        var bottom = top + add.measuredHeight
        var left = getDp(56)
        var right = left + add.measuredWidth
        add.layout(left, top, right, bottom)

        // 布局描述文本
        top = (measuredHeight - des.measuredHeight) / 2
        bottom = top + des.measuredHeight
        left = right + getDp(16)
        right = left + des.measuredWidth
        des.layout(left, top, right, bottom)

        // 布局提示文本
        top = (measuredHeight - sign.measuredHeight) / 2
        bottom = top + sign.measuredHeight
        // The hint starts exactly at the caption's right edge, with no gap.
        left = right
        right = left + sign.measuredWidth
        sign.layout(left, top, right, bottom)
    }
}
