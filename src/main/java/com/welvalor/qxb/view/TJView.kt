/*
 * Builds a fixed-height summary panel with a ProgressView on top, a caption, three bold counters
 * with grey captions above them, and a heading row followed by three labels that each carry a
 * colored circle. All children are created lazily, but the init block adds each one once, which
 * creates them all. onLayout positions every child by hand from measured sizes and from the edges
 * of children placed earlier in the same pass. setInfo only replaces the three counter texts.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.CircleDrawable

class TJView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    val progress by lazy {
        ProgressView(context)
    }
    val tjTitle by lazy {
        AppCompatTextView(context).apply {
            // The size unit is raw pixels, so the value from getDp is used as is.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            text = "答对题数/已做题数"
        }
    }

    /**
     * Bold counter that starts as "0" and is later filled by the first argument of setInfo.
     */
    val ts /*总数*/ by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val tsDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            text = "总题数"
        }
    }
    val dd /*答对*/ by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val ddDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            text = "答对"
        }
    }
    val dc /*答错*/ by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(36f))
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            text = "0"
        }
    }
    private val dcDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(24f))
            setTextColor(0xff999999.toInt())
            text = "答错"
        }
    }

    val dtk /*答题卡*/ by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(0xff000000.toInt())
            paint.isFakeBoldText = true
            text = "答题卡"
        }
    }
    val zq /*正确*/ by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff000000.toInt())
            text = "正确"
            val drawable = CircleDrawable(0xffDDFFEF.toInt())
            compoundDrawablePadding=getDp(10)
            // setCompoundDrawables draws the drawable at its existing bounds rather than its
            // intrinsic size, so the square has to be set here first; cw and wz do the same.
            drawable.setBounds(0, 0, getDp(30), getDp(30))
            setCompoundDrawables(drawable, null, null,null)
        }
    }

    val cw /*错误*/ by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff000000.toInt())
            text = "错误"
            val drawable = CircleDrawable(0xffFFDDDD.toInt())
            compoundDrawablePadding=getDp(10)
            drawable.setBounds(0, 0, getDp(30), getDp(30))
            setCompoundDrawables(drawable, null, null,null)
        }
    }

    val wz /*未做*/ by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff000000.toInt())
            text = "未做"
            val drawable = CircleDrawable(0xffE9E9E9.toInt())
            compoundDrawablePadding=getDp(10)
            drawable.setBounds(0, 0, getDp(30), getDp(30))
            setCompoundDrawables(drawable, null, null,null)
        }
    }

    /**
     * The order of these calls only sets drawing order, because onLayout decides every position.
     * No LayoutParams are passed, so each child gets ViewGroup's default from
     * generateDefaultLayoutParams.
     */
    init {
        addView(progress)
        addView(tjTitle)
        addView(ts)
        addView(dd)
        addView(dc)
        addView(tsDes)
        addView(ddDes)
        addView(dcDes)
        addView(dtk)

        addView(zq)
        addView(cw)
        addView(wz)

    }

    /**
     * Children are measured against the panel's own specs, and GONE ones are skipped. The width
     * comes from getDefaultSize: an exact or at-most spec gives the spec size, and an unspecified
     * spec gives suggestedMinimumWidth. The height ignores heightMeasureSpec and is always
     * getDp(650).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(
                suggestedMinimumWidth,
                widthMeasureSpec
            ), getDp(650)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Keep the order of the steps below, because later children read the edges of earlier
        // ones, and those edges are only current after that child's layout call here. For
        // centering, a panel width of 1080 and a progress width of 400 give left 340 and right
        // 740.
        progress.apply {
            layout(
                (this@TJView.measuredWidth - this.measuredWidth) / 2,
                getDp(52),
                (this@TJView.measuredWidth - this.measuredWidth) / 2 + this.measuredWidth,
                getDp(52) + this.measuredHeight

            )
        }
        tjTitle.apply {
            layout(
                (this@TJView.measuredWidth - this.measuredWidth) / 2,
                progress.bottom + getDp(30),
                (this@TJView.measuredWidth - this.measuredWidth) / 2 + this.measuredWidth,
                progress.bottom + getDp(30) + this.measuredHeight

            )
        }
        // Centered on x = getDp(122), so a 40-pixel-wide number gets left getDp(122) - 20. The gap
        // of getDp(110) under the title also leaves room for the caption placed above.
        ts.apply {
            val tp = tjTitle.bottom + getDp(110)
            layout(
                getDp(122) - this.measuredWidth / 2,
                tp,
                getDp(122) - this.measuredWidth / 2 + this.measuredWidth,
                tp + this.measuredHeight

            )
        }
        // Uses ts's top and bottom, so its height matches ts and not its own measured height.
        dd.apply {
            val tp = ts.top
            layout(
                (this@TJView.measuredWidth - this.measuredWidth) / 2,
                tp,
                (this@TJView.measuredWidth - this.measuredWidth) / 2 + this.measuredWidth,
                ts.bottom
            )
        }

        // Mirror of ts, centered on a point getDp(122) in from the right edge.
        dc.apply {
            val tp = ts.top
            layout(
                this@TJView.measuredWidth - getDp(122) - this.measuredWidth / 2,
                tp,
                this@TJView.measuredWidth - getDp(122) - this.measuredWidth / 2 + this.measuredWidth,
                ts.bottom
            )
        }

        // the captions sit above the numbers
        tsDes.apply {
            // Centered over ts, with its bottom getDp(16) above ts's top. ddDes and dcDes copy its
            // top and bottom, so the three captions share one row.
            val tp = ts.top
            layout(
                (ts.left + (ts.measuredWidth - measuredWidth) / 2),
                tp - getDp(16) - this.measuredHeight,
                ts.left + (ts.measuredWidth - measuredWidth) / 2 + this.measuredWidth,
                tp - getDp(16)

            )
        }
        ddDes.apply {
            layout(
                (dd.left + (dd.measuredWidth - measuredWidth) / 2),
                tsDes.top,
                dd.left + (dd.measuredWidth - measuredWidth) / 2 + this.measuredWidth,
                tsDes.bottom

            )
        }

        dcDes.apply {
            layout(
                (dc.left + (dc.measuredWidth - measuredWidth) / 2),
                tsDes.top,
                dc.left + (dc.measuredWidth - measuredWidth) / 2 + this.measuredWidth,
                tsDes.bottom

            )
        }

        // Placed at a fixed offset below progress, independent of the counter rows.
        dtk.apply {
            layout(
                getDp(36),
                progress.bottom + getDp(280),
                getDp(36) + this.measuredWidth,
                progress.bottom + getDp(280) + this.measuredHeight
            )
        }

        zq.apply {
            // Vertically centered on dtk: if dtk is 45 pixels tall and zq is 37, zq starts 4
            // pixels below dtk's top.
            val tp = dtk.top + (dtk.measuredHeight - measuredHeight) / 2
            val left = getDp(220)
            layout(
                left, tp,
                left + this.measuredWidth,
                tp + this.measuredHeight
            )
        }

        cw.apply {
            val tp = zq.top + (zq.measuredHeight - measuredHeight) / 2
            // Starts getDp(60) past zq's right edge, and wz follows cw the same way, so the row
            // grows rightward from getDp(220) with the label widths.
            val left =zq.right+getDp(60)
            layout(
                left,
                tp,
                left + this.measuredWidth,
                tp + this.measuredHeight
            )
        }

        wz.apply {
            val tp = zq.top + (zq.measuredHeight - measuredHeight) / 2
            val left =cw.right+getDp(60)
            layout(
                left,
                tp,
                left + this.measuredWidth,
                tp + this.measuredHeight
            )
        }
    }

    /**
     * Writes t, s and l into ts, dd and dc in that order; the captions are left as they are.
     */
    fun setInfo(t: String, s: String, l: String) {
        ts.text = t
        dd.text = s
        dc.text = l
    }


}
