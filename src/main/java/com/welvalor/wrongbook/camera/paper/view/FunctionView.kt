/*
 * Builds a fixed-size white editing panel: five icon buttons with captions in a row across the
 * top, a rounded save button centred near the bottom, and export and import text buttons on either
 * side of it. Each button is a public lazy text view, but init reads every one of them, so all
 * eight exist from construction. onMeasure gives the buttons their sizes and measures them, and
 * onLayout then places them by hand. The save button must be placed first, because export and
 * import are centred vertically on it.
 */
package com.welvalor.wrongbook.camera.paper.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.wrongbook.camera.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class FunctionView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Rotate, rubber, sort and delete are built the same way with a different icon and caption:
     * the icon sits above the text, and the text is pushed to the bottom-centre of the 60 by 84
     * cell set in onMeasure.
     */
    val crop by lazy {
        AppCompatTextView(context).apply {
            text = "裁剪"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            // COMPLEX_UNIT_PX makes setTextSize use the 24f.dp result as a raw pixel size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_camera_paper_crop, null)?.apply {
                // setCompoundDrawables draws the icon with its current bounds, so the bounds must
                // be set first; 52 wide fits inside the 60-wide cell.
                setBounds(0, 0.dp, 52.dp, 52.dp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val rotate by lazy {
        AppCompatTextView(context).apply {
            text = "旋转"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_camera_paper_rotate, null)?.apply {
                setBounds(0, 0.dp, 52.dp, 52.dp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val rubber by lazy {
        AppCompatTextView(context).apply {
            text = "擦除"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_camera_paper_rubber, null)?.apply {
                setBounds(0, 0.dp, 52.dp, 52.dp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val sort by lazy {
        AppCompatTextView(context).apply {
            text = "排序"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_camera_paper_sort, null)?.apply {
                setBounds(0, 0.dp, 52.dp, 52.dp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    val delete by lazy {
        AppCompatTextView(context).apply {
            text = "删除"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(resources, R.mipmap.ic_camera_paper_delete, null)?.apply {
                setBounds(0, 0.dp, 52.dp, 52.dp)
                setCompoundDrawables(null, this, null, null)
            }
        }
    }

    /**
     * Save is the main button: white text centred on a blue rounded background.
     */
    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            // 44 is half the 88 height save gets in onMeasure.
            background = RoundRectDrawable(0xFF296CD6.toInt(), 44f.dp)
            text = "保存"
        }
    }

    val export by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            // Export gets no layout params in onMeasure, so its size comes from its text plus this
            // 10 padding on every side.
            10.dp.let { setPadding(it, it, it, it) }
            text = "导出"
        }
    }

    val import by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(0xFF296CD6.toInt())
            10.dp.let { setPadding(it, it, it, it) }
            text = "继续录入"
        }
    }

    /**
     * Reading each lazy property here creates it. The addView order also sets the drawing order,
     * though the positions in onLayout never overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)

        addView(crop)
        addView(rotate)
        addView(rubber)
        addView(sort)
        addView(delete)

        addView(save)

        addView(export)
        addView(import)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        crop.setLayoutParams(60.dp, 84.dp)
        rotate.setLayoutParams(60.dp, 84.dp)
        rubber.setLayoutParams(60.dp, 84.dp)
        sort.setLayoutParams(60.dp, 84.dp)
        delete.setLayoutParams(60.dp, 84.dp)

        save.setLayoutParams(264.dp, 88.dp)

        // measureChildren reads each child's layout params, so the sizes above must be set first.
        // Export and import keep the default params addView gave them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The size is fixed at 720 by 284 whatever the parent's measure specs ask for.
        setMeasuredDimension(720.dp, 284.dp)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        // Counting in the values passed to dp, save's top is 284 − 48 − 88 = 148 and its bottom is
        // 236. Its left is (720 − 264) / 2 = 228, which centres it.
        var top = measuredHeight - 48.dp - save.measuredHeight
        var bottom = top + save.measuredHeight
        var left = (measuredWidth - save.measuredWidth) / 2
        var right = left + save.measuredWidth
        save.layout(left, top, right, bottom)

        // This reads save.top, which exists only after save.layout above, so export must be placed
        // after save.
        top = save.top + (save.measuredHeight - export.measuredHeight) / 2
        bottom = top + export.measuredHeight
        left = 56.dp
        right = left + export.measuredWidth
        export.layout(left, top, right, bottom)

        top = save.top + (save.measuredHeight - import.measuredHeight) / 2
        bottom = top + import.measuredHeight
        // Import is right-aligned with the same 56 margin that export has on the left.
        right = measuredWidth - 56.dp
        left = right - import.measuredWidth
        import.layout(left, top, right, bottom)

        // The icon row starts at 22 and ends at 106, well above save's top at 148.
        top = 22.dp
        bottom = top + crop.measuredHeight
        left = 46.dp
        right = left + crop.measuredWidth
        crop.layout(left, top, right, bottom)

        // With 60-wide cells and 82 gaps the row spans 46–106, 188–248, 330–390, 472–532 and
        // 614–674, leaving 46 on each side of 720.
        left = right + 82.dp
        right = left + rotate.measuredWidth
        rotate.layout(left, top, right, bottom)

        left = right + 82.dp
        right = left + rubber.measuredWidth
        rubber.layout(left, top, right, bottom)

        left = right + 82.dp
        right = left + sort.measuredWidth
        sort.layout(left, top, right, bottom)

        left = right + 82.dp
        right = left + delete.measuredWidth
        delete.layout(left, top, right, bottom)
    }

}
