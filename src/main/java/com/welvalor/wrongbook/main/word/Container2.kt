/*
 * Draws a centred title row (a text label followed by a help icon 10 dp to its right, 88 dp from
 * the top) and a short underline 6 dp below the label. Below that it stacks a 4 dp full-width
 * divider and a content frame pinned to the bottom. onMeasure fixes the child sizes and measures
 * everything once, then remeasures the frame with whatever height is left. onLayout uses those
 * measured sizes, so the divider ends up directly under the underline.
 */
package com.welvalor.wrongbook.main.word

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class Container2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val practice: TextView by lazy {
        AppCompatTextView(context).setTitle("练习")
    }

    private val practiceLine: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFF296CD6.toInt())
            // isInvisible keeps the underline measured and laid out, so it still takes up its 2 dp
            // of height even while hidden.
            isInvisible = true
        }
    }

    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }

    val help: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
            // In reviewMode the icon is GONE. measureChildren skips GONE children, so the centring
            // maths below only sees whatever measuredWidth the icon last had.
            if (reviewMode) {
                visibility = GONE
            }
        }
    }

    val content: FrameLayout by lazy {
        FrameLayout(context).apply {
            // The id gives fragment transactions a container to add into; WordFragment2 adds its
            // practice fragments here.
            id = R.id.content
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        // The add order sets the draw order, so help, added last, draws above the content frame.
        addView(practice)
        addView(practiceLine)
        addView(line)
        addView(content)
        addView(help)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure fills measuredWidth and measuredHeight from the specs; the divider width
        // and content height below read them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        practiceLine.setLayoutParams(getDp(104), getDp(2))
        line.setLayoutParams(measuredWidth, getDp(4))
        help.setLayoutParams(getDp(78), LayoutParams.WRAP_CONTENT)
        // This measures every visible child, including content with its previous size; content is
        // measured again below once its height is known.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The content area takes whatever height is left below the title row
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - practice.measuredHeight - practiceLine.measuredHeight - line.measuredHeight - getDp(
                6
            ) - getDp(88)
        ).run {
            // Measuring again makes content.measuredHeight match the new params, which onLayout
            // relies on.
            measureChild(content, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getDp(88).let {
            // The label, the 10 dp gap and the icon are centred together. For example, with width
            // 1080, label 120, icon 78 and getDp(10)=10, the left edge is (1080-120-78-10)/2 =
            // 436, so the label spans 436..556 and the icon 566..644.
            practice.layout(
                (measuredWidth - practice.measuredWidth - help.measuredWidth - getDp(10)) / 2,
                it,
                (measuredWidth - practice.measuredWidth - help.measuredWidth - getDp(10)) / 2 + practice.measuredWidth,
                getDp(88) + practice.measuredHeight
            )


            // The icon is vertically centred on the label's top and height.
            help.layout(
                (measuredWidth - practice.measuredWidth - help.measuredWidth - getDp(10)) / 2 + practice.measuredWidth + getDp(
                    10
                ),
                practice.top + (practice.measuredHeight - help.measuredHeight) / 2,
                (measuredWidth - practice.measuredWidth - help.measuredWidth - getDp(10)) / 2 + practice.measuredWidth + getDp(
                    10
                ) + help.measuredWidth,
                practice.top + (practice.measuredHeight - help.measuredHeight) / 2 + help.measuredHeight
            )
        }
        getDp(6).let {
            // The underline is centred horizontally on the label.
            practiceLine.layout(
                practice.left + (practice.measuredWidth - practiceLine.measuredWidth) / 2,
                practice.bottom + it,
                practice.left + (practice.measuredWidth - practiceLine.measuredWidth) / 2 + practiceLine.measuredWidth,
                practice.bottom + it + practiceLine.measuredHeight
            )
        }
        measuredHeight.let {
            content.layout(
                0,
                it - content.measuredHeight,
                content.measuredWidth,
                it
            )

            // The divider sits right above content. With height 1000, label 40, underline 2,
            // divider 4 and getDp values equal to their arguments, content is 860 high and the
            // divider top is 136, which is 88+40+6+2.
            line.layout(
                0,
                it - content.measuredHeight - line.measuredHeight,
                content.measuredWidth,
                it - content.measuredHeight
            )
        }
    }
}
