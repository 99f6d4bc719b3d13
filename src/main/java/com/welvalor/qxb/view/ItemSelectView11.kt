/*
 * Lays out a fixed-height row split by a divider into two bands: above it, a grade hint on the
 * left and ItemContentView pickers aligned to the right; below it, a knowledge hint on the left
 * and an image button on the right. The children are attached in init, which also triggers their
 * lazy creation. onMeasure sets the fixed sizes of the divider and button and measures all
 * children. onLayout then places each child relative to the divider's top or bottom.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemSelectView11(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val gradeHint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
            setTextColor(0xff666666.toInt())
            text = "当前年级"
        }
    }
    val subject: ItemContentView by lazy {
        ItemContentView(context).apply {
            visibility = View.VISIBLE
        }
    }
    val grade: ItemContentView by lazy {
        ItemContentView(context).apply {
            visibility = View.GONE
        }
    }

    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xffe3e3e3.toInt())
        }
    }

    val knowledgeHint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(26f))
            setTextColor(0xff000000.toInt())
            text = "请选择知识点名称选题组卷"
        }
    }
    val knowledgeButton: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.btn_main_recommend_knowledge_random)
            val padding = getDp(10)
            setPadding(padding, padding, padding, padding)
            visibility = View.GONE
        }
    }

    init {
        addView(gradeHint)
        addView(subject)
        addView(grade)
        addView(line)
        addView(knowledgeHint)
        addView(knowledgeButton)
    }

    /**
     * Height is always getDp(160) whatever the parent allows, while width follows the parent spec
     * through getDefaultSize. The divider and button get fixed layout params before
     * measureChildren, so those sizes are the ones measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        line.setLayoutParams(getDp(720), getDp(2))
        knowledgeButton.setLayoutParams(getDp(152), getDp(46))
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDp(160))
    }

    /**
     * The divider at getDp(78) separates the upper and lower bands, and every other child is
     * centred vertically within its band. For example, if line.top is 78 and gradeHint is 40 tall,
     * top2 = (78 - 40) / 2 = 19.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val top = getDp(78)
        line.layout(0, top, line.measuredWidth, top + line.measuredHeight)
        val top2 = (line.top - gradeHint.measuredHeight) / 2
        gradeHint.layout(getDp(40), top2, getDp(40) + gradeHint.measuredWidth, top2 + gradeHint.measuredHeight)
        val top3 = (line.top - grade.measuredHeight) / 2
        val right = measuredWidth - getDp(40)
        // A hidden grade view collapses to zero width so the subject sits at the right edge
        val gradeLeft = if (grade.visibility == View.VISIBLE) right - grade.measuredWidth else right
        grade.layout(gradeLeft, top3, right, top3 + grade.measuredHeight)
        val top4 = (line.top - subject.measuredHeight) / 2
        // The subject picker always ends getDp(10) left of where the grade picker begins, so its
        // position depends on the grade's visibility.
        val subjectRight = gradeLeft - getDp(10)
        subject.layout(subjectRight - subject.measuredWidth, top4, subjectRight, top4 + subject.measuredHeight)
        // Centres the hint in the space between the divider's bottom and the view's bottom: with
        // line.bottom 80, height 160 and a 36-tall hint, top5 = 80 + (160 - 80 - 36) / 2 = 102.
        val top5 = line.bottom + (measuredHeight - line.bottom - knowledgeHint.measuredHeight) / 2
        knowledgeHint.layout(getDp(40), top5, getDp(40) + knowledgeHint.measuredWidth, top5 + knowledgeHint.measuredHeight)
        val top6 = line.bottom + (measuredHeight - line.bottom - knowledgeButton.measuredHeight) / 2
        knowledgeButton.layout(measuredWidth - getDp(28) - knowledgeButton.measuredWidth, top6, measuredWidth - getDp(28), top6 + knowledgeButton.measuredHeight)
    }

    /**
     * A fixed-size box whose bold label and arrow are centred together as one group, with the
     * arrow getDp(8) to the right of the label.
     */
    class ItemContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

        val name: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30f))
                setTextColor(0xff666666.toInt())
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                paint.isFakeBoldText = true
            }
        }
        val arrow: View by lazy {
            View(context).apply {
                setBackgroundResource(R.drawable.ic_core_arrow_expansion)
            }
        }

        init {
            addView(name)
            addView(arrow)
        }

        /**
         * The label is first measured at its natural width. Only if that width exceeds getDp(150)
         * is the label measured again at a fixed getDp(130), and the single-line end ellipsis then
         * shortens the text. So a label 140 wide keeps 140, while one 160 wide drops to 130.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(getDp(200), getDp(44))
            name.setLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            arrow.setLayoutParams(getDp(18), getDp(10))
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            if (name.measuredWidth > getDp(150)) {
                name.setLayoutParams(getDp(130), LayoutParams.WRAP_CONTENT).also {
                    measureChild(name, widthMeasureSpec, heightMeasureSpec)
                }
            }
        }

        /**
         * Label and arrow are each centred vertically, and the label, gap and arrow are centred
         * horizontally as a group. For example, with width 200, a 100-wide name, an 18-wide arrow
         * and a gap of 8, left = (200 - 100 - 18 - 8) / 2 = 37.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val top = (measuredHeight - name.measuredHeight) / 2
            val left = (measuredWidth - name.measuredWidth - arrow.measuredWidth - getDp(8)) / 2
            name.layout(left, top, left + name.measuredWidth, top + name.measuredHeight)
            val top2 = (measuredHeight - arrow.measuredHeight) / 2
            val left2 = left + name.measuredWidth + getDp(8)
            arrow.layout(left2, top2, left2 + arrow.measuredWidth, top2 + arrow.measuredHeight)
        }
    }
}
