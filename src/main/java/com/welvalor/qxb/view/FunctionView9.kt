/*
 * Builds a fixed 720×284 dp white panel with eight child views: a top row of five icon-over-label
 * buttons and, below it, a filled 导出PDF button flanked by two blue text buttons. Each child is a
 * lazy property that is first created when init adds it. onMeasure gives the five tool buttons a
 * 60×84 dp size, measures all children, then sizes save from `import`'s measured width. onLayout
 * uses those measured sizes and places save first, because `import` and add are positioned against
 * save's bounds.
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

class FunctionView9(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Puts the icon above the text. setCompoundDrawables draws the drawable with the bounds it
     * already has, so the 34 dp square set below is the size shown. Bottom gravity pushes the
     * label and icon to the foot of the 84 dp cell. The other four tool buttons repeat this setup
     * with their own icon.
     */
    val crop by lazy {
        AppCompatTextView(context).apply {
            text = "裁剪"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_camera_paper_crop,
                null
            )?.apply {
                // This resolves to the text view's property, not the drawable's, and it is only
                // set when the drawable loads; a missing resource leaves a bare label with no icon
                // and no padding.
                compoundDrawablePadding = getDp(8)
                setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val rotate by lazy {
        AppCompatTextView(context).apply {
            text = "旋转"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_camera_paper_rotate,
                null
            )?.apply {
                compoundDrawablePadding = getDp(8)
                setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val rubber by lazy {
        AppCompatTextView(context).apply {
            text = "擦除"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_camera_paper_rubber,
                null
            )?.apply {
                compoundDrawablePadding = getDp(8)
                setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val sort by lazy {
        AppCompatTextView(context).apply {
            text = "排序"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_camera_paper_sort,
                null
            )?.apply {
                compoundDrawablePadding = getDp(8)
                setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val delete by lazy {
        AppCompatTextView(context).apply {
            text = "删除"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_camera_paper_delete,
                null
            )?.apply {
                compoundDrawablePadding = getDp(8)
                setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val save by lazy {
        // The colours go on the paints that BorderTextView3 exposes rather than on a view
        // background; the fill and the border use the same blue.
        BorderTextView3(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.color = 0xFF055FFD.toInt()
            backgroundBorderPaint.strokeWidth = getDp(4f)
            setBorder(getDp(2f))
            setRadii(getDp(44f))
            gravity = Gravity.CENTER
            text = "导出PDF"
        }
    }

    val `import` by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF055FFD.toInt())
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            text = "继续录入"
        }
    }

    /**
     * Styled like `import` but with a left icon, and GONE at start. While it is gone,
     * measureChildren skips it, so its measured size stays zero until it is measured while
     * visible.
     */
    val add by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(0xFF055FFD.toInt())
            setPadding(getDp(10), getDp(10), getDp(10), getDp(10))
            text = "框选错题"
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_camera_problem_multiple_border_add,
                null
            )?.apply {
                compoundDrawablePadding = getDp(8)
                setBounds(0, 0, getDp(34), getDp(34))
                setCompoundDrawables(this, null, null, null)
            }
            visibility = GONE
        }
    }

    /**
     * The order of these calls sets the child indices and the drawing order.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(crop)
        addView(rotate)
        addView(rubber)
        addView(sort)
        addView(delete)

        addView(save)
        addView(add)
        addView(`import`)
    }

    /**
     * The incoming specs are only used to measure the children; the panel always reports 720×284
     * dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        crop.setLayoutParams(getDp(60), getDp(84))
        rotate.setLayoutParams(getDp(60), getDp(84))
        rubber.setLayoutParams(getDp(60), getDp(84))
        sort.setLayoutParams(getDp(60), getDp(84))
        delete.setLayoutParams(getDp(60), getDp(84))

        // This must run before save is measured again below, because save's width is computed from
        // `import`.measuredWidth.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 88 dp high; as wide as leaves a strip on each side 20 dp wider than `import`, which is
        // centred in the left one (`add` in the right one).
        measureChild(save.setLayoutParams(getDp(720) - 2 * (`import`.measuredWidth + getDp(20)), getDp(88)), widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDp(720), getDp(284))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        /**
         * 导出PDF
         */
        var top: Int
        // Save sits 48 dp above the bottom: bottom = 284 - 48 = 236 dp and top = 236 - 88 = 148
        // dp, centred across the width.
        var bottom = measuredHeight - getDp(48)
        var left: Int
        var right: Int
        top = bottom - save.measuredHeight
        right = save.measuredWidth
        left = (measuredWidth - right) / 2
        right += left
        save.layout(
            left,
            top,
            right,
            bottom
        )
        /**
         * 继续录题
         */
        top = save.top + (save.measuredHeight - `import`.measuredHeight) / 2
        bottom = top + `import`.measuredHeight
        left = (save.left - `import`.measuredWidth) / 2
        right = left + `import`.measuredWidth
        `import`.layout(
            left,
            top,
            right,
            bottom
        )
        /**
         * 框选错题
         */
        top = save.top + (save.measuredHeight - add.measuredHeight) / 2
        bottom = top + add.measuredHeight
        // Centres `add` in the strip right of save, as `import` is centred in the one on its left.
        left = save.right + (measuredWidth - save.right - add.measuredWidth) / 2
        right = left + add.measuredWidth
        add.layout(
            left,
            top,
            right,
            bottom
        )
        /**
         * 裁剪
         */
        top = getDp(22)
        bottom = top + crop.measuredHeight
        // A 46 dp start, plus five 60 dp cells and four 82 dp gaps, ends at 674 dp, which leaves
        // the same 46 dp on the right of the 720 dp width. The cells are crop 46–106, rotate
        // 188–248, rubber 330–390, sort 472–532 and delete 614–674.
        left = getDp(46)
        right = left + crop.measuredWidth
        crop.layout(
            left,
            top,
            right,
            bottom
        )
        /**
         * 旋转
         */
        left = right + getDp(82)
        right = left + rotate.measuredWidth
        rotate.layout(
            left,
            top,
            right,
            bottom
        )
        /**
         * 擦除
         */
        left = right + getDp(82)
        right = left + rubber.measuredWidth
        rubber.layout(
            left,
            top,
            right,
            bottom
        )
        /**
         * 排序
         */
        left = right + getDp(82)
        right = left + sort.measuredWidth
        sort.layout(
            left,
            top,
            right,
            bottom
        )
        /**
         * 删除
         */
        left = right + getDp(82)
        right = left + delete.measuredWidth
        delete.layout(
            left,
            top,
            right,
            bottom
        )
    }
}
