/*
 * Builds a fixed 720 by 284 dp white editing panel with a top row of five icon-over-label tools
 * and a bottom row of four controls. All children are created lazily but forced into existence by
 * init. The order children are added sets what draws on top and what receives touches first. The
 * shield sits above the tool row, import and add, while export and save sit above it. onMeasure
 * fixes child sizes before measuring. onLayout places export first because import, save and add
 * are positioned relative to it.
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
import androidx.core.view.setPadding

import com.welvalor.qxb.R
import com.welvalor.qxb.extension.toastWarning
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class FunctionView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Tool button with the label pinned to the bottom of its 84 dp cell and a 34 dp icon above it.
     * If the drawable cannot be loaded, only the label remains.
     */
    val crop by lazy {
        AppCompatTextView(context).apply {
            this.text = "裁剪"
            this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // The size is given in pixels from a dp conversion, so the text scales with density
            // rather than the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_camera_paper_crop, null)?.also {
                this.compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                this.setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val rotate by lazy {
        AppCompatTextView(context).apply {
            this.text = "旋转"
            this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_camera_paper_rotate, null)?.also {
                this.compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                this.setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val rubber by lazy {
        AppCompatTextView(context).apply {
            this.text = "擦除"
            this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_camera_paper_rubber, null)?.also {
                this.compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                this.setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val sort by lazy {
        AppCompatTextView(context).apply {
            this.text = "排序"
            this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_camera_paper_sort, null)?.also {
                this.compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                this.setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val delete by lazy {
        AppCompatTextView(context).apply {
            this.text = "删除"
            this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_camera_paper_delete, null)?.also {
                this.compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                this.setCompoundDrawables(null, it, null, null)
            }
        }
    }
    val export by lazy {
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_camera_paper_export)
        }
    }
    val save by lazy {
        MyImageView(context).apply {
            setBackgroundResource(R.drawable.ic_camera_paper_save)
        }
    }
    val import by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(-0xd6932a)
            this.setPadding(10.dp)
            this.text = "继续录入"
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_camera_paper_preview_jxlr, null)?.also {
                this.compoundDrawablePadding = 14.dp
                it.setBounds(0, 0, 36.dp, 36.dp)
                this.setCompoundDrawables(null, it, null, null)
            }
        }
    }
    /**
     * Its icon sits on the left instead of on top, and it starts GONE.
     */
    val add by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0xfaa003)
            this.setPadding(10.dp)
            this.text = "框选错题"
            ResourcesCompat.getDrawable(this.resources, R.drawable.ic_camera_problem_multiple_border_add, null)?.also {
                this.compoundDrawablePadding = 8.dp
                it.setBounds(0, 0, 34.dp, 34.dp)
                this.setCompoundDrawables(it, null, null, null)
            }
            // While GONE it is skipped by measureChildren, so its measured size stays zero until
            // it is shown and measured again.
            this.visibility = View.GONE
        }
    }

    // Overlay covering the whole panel; when shown it blocks editing and warns on click
    val shield by lazy {
        View(context).apply {
            this.visibility = View.INVISIBLE
        }
    }

    /**
     * Children added later are drawn above and get touches first. With shield added after the tool
     * row, add and import, it blocks those controls when visible, while export and save still stay
     * clickable.
     */
    init {
        this.setBackgroundColor(Color.WHITE)
        this.addView(crop)
        this.addView(rotate)
        this.addView(rubber)
        this.addView(sort)
        this.addView(delete)
        this.addView(add)
        this.addView(import)
        this.addView(shield)
        this.addView(export)
        this.addView(save)
        shield.setOnClickListener { "预览模式下不允许编辑".toastWarning() }
    }

    /**
     * The incoming specs do not change this panel's own size; it always reports 720 by 284 dp.
     * import and add get no explicit params here and keep whatever addView gave them.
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
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(720.dp, 284.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        export.apply {
            // These locals shadow the onLayout parameters, so every position comes from measured
            // sizes. Export's bottom sits 52 dp above the panel bottom, which is 232 dp for a 284
            // dp panel.
            val b = this@FunctionView.measuredHeight - 52.dp
            val t = b - this.measuredHeight
            val l = 36.dp
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        import.apply {
            // Vertically centres import on export's band, so export must be laid out before this
            // block runs.
            val t = export.top + (export.measuredHeight - this.measuredHeight) / 2
            val b = t + this.measuredHeight
            // Horizontally centred in the whole panel: a 200 dp wide label starts at (720 - 200) /
            // 2 = 260 dp.
            val l = (this@FunctionView.measuredWidth - this.measuredWidth) / 2
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        save.apply {
            val t = export.top + (export.measuredHeight - this.measuredHeight) / 2
            val b = t + this.measuredHeight
            // Mirrors export with a 36 dp right margin. A 210 dp width gives left 474 and right
            // 684.
            val r = this@FunctionView.measuredWidth - 36.dp
            val l = r - this.measuredWidth
            this.layout(l, t, r, b)
        }
        add.apply {
            val t = export.top + (export.measuredHeight - this.measuredHeight) / 2
            val b = t + this.measuredHeight
            // Centres add in the gap between export's right edge and the panel edge. With export
            // right at 246 and a width of 200, l = 246 + (720 - 246 - 200) / 2 = 383 dp.
            val l =
                export.right + (this@FunctionView.measuredWidth - export.right - this.measuredWidth) / 2
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        crop.apply {
            val t = 22.dp
            val b = t + this.measuredHeight
            val l = 46.dp
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        rotate.apply {
            val t = 22.dp
            val b = t + this.measuredHeight
            // Each tool is chained from the previous one's right edge with an 82 dp gap. With 60
            // dp cells this gives 46–106, 188–248, 330–390, 472–532 and 614–674, leaving a 46 dp
            // right margin that matches the left one.
            val l = crop.right + 82.dp
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        rubber.apply {
            val t = 22.dp
            val b = t + this.measuredHeight
            val l = rotate.right + 82.dp
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        sort.apply {
            val t = 22.dp
            val b = t + this.measuredHeight
            val l = rubber.right + 82.dp
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        delete.apply {
            val t = 22.dp
            val b = t + this.measuredHeight
            val l = sort.right + 82.dp
            val r = l + this.measuredWidth
            this.layout(l, t, r, b)
        }
        // Uses the panel's own measured size, so the shield covers everything regardless of the
        // layout params set in onMeasure.
        shield.layout(0, 0, measuredWidth, measuredHeight)
    }
}
