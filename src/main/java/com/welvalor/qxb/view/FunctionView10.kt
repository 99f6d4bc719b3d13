/*
 * Builds a fixed-size white panel of eight tappable labels, each a text view with an icon drawn
 * above its text: five small ones in a row across the top and three larger ones along the bottom
 * edge. All children are created lazily, but init touches every one through addView, so they exist
 * as soon as the panel does. onMeasure gives the top five fixed sizes, measures every child, then
 * re-measures xc to match more. onLayout places children only from those measured sizes, so it
 * relies on onMeasure having run first.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * Has no defStyle parameter, so theme attributes are not applied beyond what ViewGroup reads from
 * attrs.
 */
class FunctionView10 constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * The top-row labels share one setup. Icon bounds are set by hand because setCompoundDrawables
     * draws with the bounds as given. If the drawable lookup returns null, the label shows text
     * only and keeps the default drawable padding.
     */
    val crop: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "裁剪"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_crop, null)?.let {
                compoundDrawablePadding = getDp(8)
                it.setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val rotate: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "旋转"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_rotate, null)?.let {
                compoundDrawablePadding = getDp(8)
                it.setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val rubber: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "擦除"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_rubber, null)?.let {
                compoundDrawablePadding = getDp(8)
                it.setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val sort: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "排序"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_sort, null)?.let {
                compoundDrawablePadding = getDp(8)
                it.setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val delete: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "删除"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_delete, null)?.let {
                compoundDrawablePadding = getDp(8)
                it.setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    /**
     * The bottom-row labels use a larger icon, inner padding and a gray text color. wx and more
     * never get explicit layout params, so they are measured by their content and padding.
     */
    val xc: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "保存到相册"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0xcccccd)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_pct_xc, null)?.let {
                compoundDrawablePadding = getDp(14)
                it.setBounds(0, getDp(0), getDp(70), getDp(70))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val wx: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "分享到微信"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0xcccccd)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_pct_wx, null)?.let {
                compoundDrawablePadding = getDp(14)
                it.setBounds(0, getDp(0), getDp(70), getDp(70))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val more: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "分享到钉钉QQ等"
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(-0xcccccd)
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_pct_more, null)?.let {
                compoundDrawablePadding = getDp(14)
                it.setBounds(0, getDp(0), getDp(70), getDp(70))
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    /**
     * Order of addView fixes child index and drawing order. Reading each lazy property here is
     * what creates the view.
     */
    init {
        setBackgroundColor(-0x1)
        addView(crop)
        addView(rotate)
        addView(rubber)
        addView(sort)
        addView(delete)
        addView(xc)
        addView(wx)
        addView(more)
    }

    /**
     * The incoming specs are used only to measure children. The panel's own size ignores them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fixed sizes are applied before measureChildren so that the measure pass sees them.
        crop.setLayoutParams(getDp(60), getDp(84))
        rotate.setLayoutParams(getDp(60), getDp(84))
        rubber.setLayoutParams(getDp(60), getDp(84))
        sort.setLayoutParams(getDp(60), getDp(84))
        delete.setLayoutParams(getDp(60), getDp(84))
        // This pass also measures more at its content size, which xc needs next.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The album button takes the measured size of the "more" button
        xc.setLayoutParams(more.measuredWidth, more.measuredHeight).also {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }
        // Reported as 720 by 284 getDp units no matter what the parent offers.
        setMeasuredDimension(getDp(720), getDp(284))
    }

    /**
     * The l, t, r and b arguments are unused. Positions are computed inside the panel's own
     * measured box.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Every bottom-row label sits with its bottom edge 10 units above the panel bottom. xc is
        // inset 28 from the left, wx is centered as (width − wx width) / 2, and more is inset 28
        // from the right.
        var bottom = measuredHeight - getDp(10)
        var top = bottom - xc.measuredHeight
        var left = getDp(28)
        xc.layout(left, top, (left + xc.measuredWidth), bottom)
        bottom = measuredHeight - getDp(10)
        top = bottom - wx.measuredHeight
        left = (measuredWidth - wx.measuredWidth) / 2
        wx.layout(left, top, (left + wx.measuredWidth), bottom)
        bottom = measuredHeight - getDp(10)
        top = bottom - more.measuredHeight
        left = measuredWidth - getDp(28) - more.measuredWidth
        more.layout(left, top, (left + more.measuredWidth), bottom)

        // The top row starts 22 units down and 46 in. Each label shares the same top and bottom,
        // which come from crop's height.
        top = getDp(22)
        bottom = top + crop.measuredHeight
        left = getDp(46)
        crop.layout(left, top, (left + crop.measuredWidth), bottom)
        // Each left edge comes from the previous child's right, so these layout calls must stay in
        // this order. With 60-wide labels and 82 gaps, the lefts step by about 142: 46, 188, 330,
        // 472, 614, so delete ends near 674 of 720.
        left = crop.right + getDp(82)
        rotate.layout(left, top, (left + rotate.measuredWidth), bottom)
        left = rotate.right + getDp(82)
        rubber.layout(left, top, (left + rubber.measuredWidth), bottom)
        left = rubber.right + getDp(82)
        sort.layout(left, top, (left + sort.measuredWidth), bottom)
        left = sort.right + getDp(82)
        delete.layout(left, top, (left + delete.measuredWidth), bottom)
    }
}
