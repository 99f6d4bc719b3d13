/*
 * A fixed-size panel that builds every child lazily, attaches them all in init and places each one
 * by hand. onMeasure gives each child its size through setLayoutParams and then reports its own
 * size without regard to the parent's specs. onLayout must place save first, because the export
 * row is derived from save's top edge. add is then placed from export's final position. Children
 * added later are drawn later and receive touches first, so export and save sit above the shield,
 * while the tools, add and import sit beneath it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.toastWarning
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Panel with a row of five labelled tool buttons along the top, export and import under them, a
 * save image near the bottom, and an overlay that blocks the tools in preview.
 */
class FunctionView7(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    /**
     * Each tool button shows a 34dp icon above its label, with both pinned to the bottom. If the
     * drawable cannot be loaded, the button shows only its text.
     */
    val crop by lazy {
        AppCompatTextView(context).apply {
            text = "裁剪"
            gravity = Gravity.CENTER or Gravity.BOTTOM
            // The unit is pixels, so the dp extension's result is used as it stands and is not
            // scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF000000L.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_crop, null)?.let {
                compoundDrawablePadding = 8.dp
                // setCompoundDrawables draws the icon at the bounds it is given, so without these
                // bounds the icon would have no size.
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val rotate by lazy {
        AppCompatTextView(context).apply {
            text = "旋转"
            gravity = Gravity.CENTER or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF000000L.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_rotate, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val rubber by lazy {
        AppCompatTextView(context).apply {
            text = "擦除"
            gravity = Gravity.CENTER or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF000000L.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_rubber, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val sort by lazy {
        AppCompatTextView(context).apply {
            text = "排序"
            gravity = Gravity.CENTER or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF000000L.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_sort, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val delete by lazy {
        AppCompatTextView(context).apply {
            text = "删除"
            gravity = Gravity.CENTER or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF000000L.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_delete, null)?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    val export by lazy {
        // Only a background is set here. Its measured height comes from WRAP_CONTENT in onMeasure.
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_camera_paper_export)
        }
    }

    val save by lazy {
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_camera_homework_save)
        }
    }

    /**
     * Backticks are needed because import is a Kotlin keyword.
     */
    val `import` by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            setTextColor(0xFF296CD6L.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "继续录入"
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_jxlr, null)?.let {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }

    /**
     * No layout params are set on this view, so it keeps the default wrap-content params from
     * addView. measureChildren skips it while it is GONE, so its measured size stays zero until it
     * is first shown.
     */
    val add by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF055FFDL.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "框选错题"
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_camera_problem_multiple_border_add,
                null,
            )?.let {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                // Unlike the tool buttons, this icon sits to the left of the text.
                setCompoundDrawables(it, null, null, null)
            }
            visibility = View.GONE
        }
    }

    // Full-size overlay; when shown it swallows taps and warns that editing is disabled in preview
    val shield by lazy {
        View(context).apply {
            visibility = View.INVISIBLE
        }
    }

    /**
     * The order of addView calls sets the drawing order and the reverse order for dispatching
     * touches.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(crop)
        addView(rotate)
        addView(rubber)
        addView(sort)
        addView(delete)
        addView(add)
        addView(`import`)
        addView(shield)
        addView(export)
        addView(save)

        // Setting a click listener makes the shield clickable, so while it is visible it consumes
        // taps meant for the views below it.
        shield.setOnClickListener { "预览模式下不允许编辑".toastWarning() }
    }

    /**
     * The layout params are set again on every measure pass. import and add keep their
     * wrap-content defaults.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        crop.setLayoutParams(60.dp, 84.dp)
        rotate.setLayoutParams(60.dp, 84.dp)
        rubber.setLayoutParams(60.dp, 84.dp)
        sort.setLayoutParams(60.dp, 84.dp)
        delete.setLayoutParams(60.dp, 84.dp)
        export.setLayoutParams(210.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        save.setLayoutParams(626.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 284dp height is overridden in onLayout, which stretches the shield over the whole
        // panel, including the row below the tools.
        shield.setLayoutParams(720.dp, 284.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 720dp by 284dp, whatever the parent's measure specs allow, and a row under the tools for
        // export and import: the 626dp save image leaves no room for them beside it.
        setMeasuredDimension(720.dp, 284.dp + maxOf(export.measuredHeight, `import`.measuredHeight))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The save image is centred horizontally with its bottom 52dp above the panel's bottom.
        // For example, 720dp minus 626dp is 94dp, so its left edge falls at 47dp.
        val saveLeft = (measuredWidth - save.measuredWidth) / 2
        val saveTop = measuredHeight - 52.dp - save.measuredHeight
        save.layout(
            saveLeft,
            saveTop,
            saveLeft + save.measuredWidth,
            saveTop + save.measuredHeight,
        )

        // Export 36dp in and import centred on the panel, in the row midway between the tools
        // (22dp + 84dp) and save.
        val exportTop = (106.dp + saveTop - export.measuredHeight) / 2
        // Worked example: with export at 80dp tall, import shorter and save at 120dp, the panel is
        // 364dp tall. saveTop is then 364 − 52 − 120 = 192dp, and exportTop is (106 + 192 − 80) /
        // 2 = 109dp.
        export.layout(36.dp, exportTop, 36.dp + export.measuredWidth, exportTop + export.measuredHeight)
        // import is centred on export's vertical midline. If import is taller than export, this
        // offset is negative.
        val importTop = exportTop + (export.measuredHeight - `import`.measuredHeight) / 2
        val importLeft = (measuredWidth - `import`.measuredWidth) / 2
        `import`.layout(importLeft, importTop, importLeft + `import`.measuredWidth, importTop + `import`.measuredHeight)

        // add is centred within the space between export's right edge and the panel's right edge,
        // and its vertical midline matches export's.
        val addLeft = export.right + (measuredWidth - export.right - add.measuredWidth) / 2
        val addTop = export.top + (export.measuredHeight - add.measuredHeight) / 2
        add.layout(addLeft, addTop, addLeft + add.measuredWidth, addTop + add.measuredHeight)

        // All tool buttons share the crop button's bottom edge
        crop.layout(
            46.dp,
            22.dp,
            46.dp + crop.measuredWidth,
            22.dp + crop.measuredHeight,
        )
        // Five 60dp buttons separated by 82dp gaps, starting at 46dp, end at 46 + 5×60 + 4×82 =
        // 674dp. On the 720dp panel this leaves a 46dp margin on the right as well.
        rotate.layout(
            crop.right + 82.dp,
            22.dp,
            crop.right + 82.dp + rotate.measuredWidth,
            22.dp + crop.measuredHeight,
        )
        rubber.layout(
            rotate.right + 82.dp,
            22.dp,
            rotate.right + 82.dp + rubber.measuredWidth,
            22.dp + crop.measuredHeight,
        )
        sort.layout(
            rubber.right + 82.dp,
            22.dp,
            rubber.right + 82.dp + sort.measuredWidth,
            22.dp + crop.measuredHeight,
        )
        delete.layout(
            sort.right + 82.dp,
            22.dp,
            sort.right + 82.dp + delete.measuredWidth,
            22.dp + crop.measuredHeight,
        )

        // The shield is laid out from the panel's measured size, not its own, so it covers all
        // 284dp of the tool area plus the extra row.
        shield.layout(0, 0, measuredWidth, measuredHeight)
    }
}
