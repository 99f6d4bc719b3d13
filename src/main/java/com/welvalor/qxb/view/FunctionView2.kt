/*
 * A fixed 720dp by 284dp white panel holding a top row of five icon-over-label buttons and a
 * bottom row with two image buttons at the edges and two blue text buttons centred between them.
 * Every child is lazily built but created at once by the addView calls in init. onMeasure gives
 * most children fixed sizes and ignores the parent's constraints for the panel itself. onLayout
 * places the bottom row relative to export, then the top row left to right from crop. A full-size
 * shield, invisible by default, covers everything added before it, so making it visible blocks
 * those buttons while export and save stay usable.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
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

class FunctionView2(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * The label sits at the bottom with a 34dp icon above it; setCompoundDrawables needs the
     * bounds set first, and if the drawable cannot be loaded only the text shows.
     */
    val crop: AppCompatTextView by lazy { // 裁剪
        AppCompatTextView(context).apply {
            text = "裁剪"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_crop, null)?.also {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val rotate: AppCompatTextView by lazy { // 旋转
        AppCompatTextView(context).apply {
            text = "旋转"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_rotate, null)?.also {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val rubber: AppCompatTextView by lazy { // 橡皮擦
        AppCompatTextView(context).apply {
            text = "擦除"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_rubber, null)?.also {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val sort: AppCompatTextView by lazy { // 排序
        AppCompatTextView(context).apply {
            text = "排序"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_sort, null)?.also {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val delete: AppCompatTextView by lazy { // 删除
        AppCompatTextView(context).apply {
            text = "删除"
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF000000.toInt())
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_delete, null)?.also {
                compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    /**
     * Its width is fixed at 210dp in onMeasure, and its height is left to wrap content.
     */
    val export: MyImageView by lazy { // 导出
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_camera_paper_export)
        }
    }
    val save: MyImageView by lazy { // 保存
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_camera_paper_save)
        }
    }
    /**
     * No size is set in onMeasure, so this view and add keep ViewGroup's default WRAP_CONTENT
     * params, sized by text, the 36dp icon and the 10dp padding.
     */
    val import: AppCompatTextView by lazy { // 继续录入
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "继续录入"
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_jxlr, null)?.also {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val add: AppCompatTextView by lazy { // 框选错题
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF296CD6.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "框选错题"
            ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_paper_preview_kxct, null)?.also {
                compoundDrawablePadding = 14.dp
                it.setBounds(0, 0, 36.dp, 36.dp)
                setCompoundDrawables(null, it, null, null)
            }
        }
    }
    /**
     * While INVISIBLE it gets no touches; once made visible it is the front-most child over every
     * view added before it.
     */
    val shield: View by lazy { // 在预览模式下防止编辑图片
        View(context).also {
            it.visibility = View.INVISIBLE
        }
    }

    /**
     * Adding order sets drawing and touch order. shield comes after the text buttons and before
     * export and save, so only export and save are left above it.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(crop)
        addView(rotate)
        addView(rubber)
        addView(sort)
        addView(delete)
        addView(add)
        addView(import)
        addView(shield)
        addView(export)
        addView(save)
        // Taps caught by the visible shield only show a warning and never reach the buttons
        // underneath.
        shield.setOnClickListener {
            "预览模式下不允许编辑".toastWarning()
        }
    }

    /**
     * Layout params are reassigned on every pass before children are measured, so the sizes set
     * here override any set elsewhere.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        crop.setLayoutParams(60.dp, 84.dp)
        rotate.setLayoutParams(60.dp, 84.dp)
        rubber.setLayoutParams(60.dp, 84.dp)
        sort.setLayoutParams(60.dp, 84.dp)
        delete.setLayoutParams(60.dp, 84.dp)
        export.setLayoutParams(210.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        save.setLayoutParams(210.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        shield.setLayoutParams(720.dp, 284.dp)
        // Children are measured against the parent's specs, not against the fixed size reported
        // below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The panel always reports 720dp by 284dp, whatever the parent offers.
        setMeasuredDimension(720.dp, 284.dp)
    }

    /**
     * Order matters: export must be placed first because import, add and save centre vertically on
     * export.top, and import must precede add, which starts at import.right.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // export starts 18dp from the left edge, with its bottom 52dp above the panel's bottom.
        export.also {
            val right = 18.dp
            val left = right + export.measuredWidth
            val bottom = measuredHeight - 52.dp
            val top = bottom - export.measuredHeight
            it.layout(right, top, left, bottom)
        }
        import.also {
            val top = export.top + (export.measuredHeight - import.measuredHeight) / 2
            val bottom = top + import.measuredHeight
            // The import/add pair is centred as one block. For example, with a 1000px width and
            // both views 200px wide, import spans 300–500 and add spans 500–700.
            val left = ((measuredWidth - import.measuredWidth - add.measuredWidth) / 2)
            val right = left + import.measuredWidth
            it.layout(left, top, right, bottom)
        }
        add.also {
            val top = export.top + (export.measuredHeight - add.measuredHeight) / 2
            val bottom = top + add.measuredHeight
            val left = import.right
            val right = left + add.measuredWidth
            it.layout(left, top, right, bottom)
        }
        save.also {
            // Half the height difference centres save on export's vertical midline. A taller save
            // would start above export.top.
            val top = export.top + (export.measuredHeight - save.measuredHeight) / 2
            val bottom = top + save.measuredHeight
            // save mirrors export, sitting 18dp in from the right edge.
            val right = measuredWidth - 18.dp
            val left = right - save.measuredWidth
            it.layout(left, top, right, bottom)
        }
        crop.also {
            // crop anchors the top row. Each following button sits 82dp after the previous one's
            // right edge, so with 60dp widths the lefts fall at 46, 188, 330, 472 and 614dp, and
            // delete ends at 674dp, leaving 46dp on the right.
            val left = 46.dp
            val right = left + crop.measuredWidth
            val top = 22.dp
            val bottom = top + crop.measuredHeight
            it.layout(left, top, right, bottom)
        }
        rotate.also {
            val left = crop.right + 82.dp
            val right = left + rotate.measuredWidth
            val top = 22.dp
            // Reusing crop.bottom keeps every top-row button at crop's height, 22dp to 106dp.
            val bottom = crop.bottom
            it.layout(left, top, right, bottom)
        }
        rubber.also {
            val left = rotate.right + 82.dp
            val right = left + rubber.measuredWidth
            val top = 22.dp
            val bottom = crop.bottom
            it.layout(left, top, right, bottom)
        }
        sort.also {
            val left = rubber.right + 82.dp
            val right = left + sort.measuredWidth
            val top = 22.dp
            val bottom = crop.bottom
            it.layout(left, top, right, bottom)
        }
        delete.also {
            val left = sort.right + 82.dp
            val right = left + delete.measuredWidth
            val top = 22.dp
            val bottom = crop.bottom
            it.layout(left, top, right, bottom)
        }
        // The shield always spans the whole panel, whatever the size it was measured to.
        shield.layout(0, 0, measuredWidth, measuredHeight)
    }
}
