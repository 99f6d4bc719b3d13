/*
 * Builds a fixed-size panel holding a title text and two template tiles: a highlighted one with an
 * extra sign image, and a plain one. The three children are created lazily and attached in init,
 * so each one exists before the first measure pass. onMeasure sizes them, and onLayout places the
 * title at the top and the two tiles side by side below it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp

/**
 * 选择模板项
 */
class ItemSelectTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xff000000.toInt())

            text = "打印模板选择"
        }
    }

    val vip by lazy {
        ItemTemplateView(context).apply {
            content.text = "高级模式"
            picture.setImageResource(R.drawable.ic_core_print_setting_template_vip)
            sign.setImageResource(R.drawable.ic_core_print_setting_template_vip_sign)
        }
    }

    val normal by lazy {
        ItemTemplateView(context).apply {
            content.text = "普通模式"
            picture.setImageResource(R.drawable.ic_core_print_setting_template_normal)
        }
    }

    init {
        addView(vip)
        addView(title)
        addView(normal)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The panel ignores the parent's specs for its own size, but its children are still
        // measured against those specs.
        setMeasuredDimension(720.dp, 380.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 10.dp
        var bottom = top + title.measuredHeight
        var left = 38.dp
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        top = bottom + 24.dp
        bottom = top + vip.measuredHeight
        left = 38.dp
        right = left + vip.measuredWidth
        vip.layout(left, top, right, bottom)

        // The plain tile reuses the other tile's top and bottom, so it gets that tile's height.
        // For example, a 200 dp wide tile puts it at a left of 38 + 200 + 100 = 338 dp.
        left = right + 100.dp
        right = left + normal.measuredWidth
        normal.layout(left, top, right, bottom)
    }
}
