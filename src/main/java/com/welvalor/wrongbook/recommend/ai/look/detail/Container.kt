/*
 * Builds a full-screen detail page as a custom ViewGroup: a top strip, a centered title with a
 * back icon beside it, a scrolling list, a thin divider, and a bottom bar with two
 * icon-and-caption pairs and a wide button. Every child is created lazily but first touched by
 * init, which adds each child once. onMeasure fixes the sizes of the fixed-size children, measures
 * all of them, then gives the list whatever height is left. onLayout stacks views downward from
 * the top strip and anchors the button to the bottom, so the gaps subtracted in onMeasure must
 * match the offsets used in onLayout.
 */
package com.welvalor.wrongbook.recommend.ai.look.detail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * The two-argument constructor lets the view be inflated from XML as well as built in code.
 */
class Container(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * Nothing is set on this view here; whatever height it measures to pushes the title down and
     * is taken out of the list's height.
     */
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle() }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).also { view ->
            view.setImageResource(R.mipmap.ic_core_back)
            view.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * With clipToPadding off, the bottom padding becomes extra scroll room, so the last rows can
     * scroll up past the padding instead of being cut at it.
     */
    val content: RecyclerView by lazy {
        RecyclerView(context).also { view ->
            view.overScrollMode = View.OVER_SCROLL_NEVER
            view.layoutManager = LinearLayoutManager(context)
            view.setClipToPadding(false)
            view.setPadding(0, 0, 0, 50.dp)
            view.setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    /**
     * Divider placed directly under the list, full width and 2.dp tall, with both sizes set in
     * onMeasure.
     */
    private val line2: View by lazy {
        View(context).also { view ->
            view.setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    val printIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).also { view ->
            view.setImageResource(R.mipmap.ic_core_detail_print)
        }
    }
    val printDes: AppCompatTextView by lazy {
        AppCompatTextView(context).also { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            view.setTextColor(0xff999999.toInt())
            view.text = "打印试卷"
        }
    }
    val paperIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).also { view ->
            view.setImageResource(R.mipmap.ic_core_detail_paper)
        }
    }
    val paperDes: AppCompatTextView by lazy {
        AppCompatTextView(context).also { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
            view.setTextColor(0xff999999.toInt())
            view.text = "再次组卷"
        }
    }
    val button: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).also { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            view.setTextColor(Color.WHITE)
            view.backgroundPaint.color = 0xff296cd6.toInt()
            view.setRadii(44f.dp)
            view.gravity = Gravity.CENTER
        }
    }

    /**
     * The order of addView calls is the drawing order, so later children such as the title draw
     * over earlier ones such as back where they overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(line2)
        addView(printIcon)
        addView(printDes)
        addView(paperIcon)
        addView(paperDes)
        addView(button)
    }

    /**
     * super runs first so that measuredWidth and measuredHeight hold this view's size before they
     * are read for the divider width and the list height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(width = 48.dp, height = 46.dp)
        line2.setLayoutParams(width = measuredWidth, height = 2.dp)
        printIcon.setLayoutParams(width = 44.dp, height = 44.dp)
        paperIcon.setLayoutParams(width = 44.dp, height = 44.dp)
        button.setLayoutParams(width = 360.dp, height = 88.dp)
        // This pass measures content with its previous params, so only the second measure below
        // gives it the computed height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The two 24.dp match the gaps above the title and above the list in onLayout; one 14.dp
        // is the margin under the button, and the other is what remains between the divider and
        // the button. For example, with height 2000, top strip 60, title 80, button 180, divider 4
        // and the four gaps totalling 160, the list gets 1516.
        content.setLayoutParams(width = measuredWidth,
            height = measuredHeight - statusBar.measuredHeight
                    - title.measuredHeight - button.measuredHeight - line2.measuredHeight
                    - 14.dp - 14.dp - 24.dp - 24.dp)
        // Because measureChild turns a fixed size in the params into an exact spec, the list ends
        // up exactly the height computed above.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // Centers back on the title's height with integer division: a title 80 tall and an icon 92
        // tall give an offset of -6, so the icon starts 6 px above the title.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)

        content.layout(0, title.bottom + 24.dp, content.measuredWidth,
            title.bottom + 24.dp + content.measuredHeight)
        line2.layout(
            0, content.bottom,
            line2.measuredWidth,
            content.bottom + line2.measuredHeight
        )
        // The button is anchored from the right and bottom edges, while the icons below are placed
        // from the left edge.
        button.layout(
            measuredWidth - 40.dp - button.measuredWidth,
            measuredHeight - 14.dp - button.measuredHeight,
            measuredWidth - 40.dp,
            measuredHeight - 14.dp
        )
        // Centers the icon, the 10.dp gap and the caption as one block within the button's height,
        // then moves the block 2.dp down. For example, button 176, icon 88, caption 30 and gap 20
        // give (176-88-30-20)/2 = 19.
        printIcon.layout(
            80.dp,
            button.top + (button.measuredHeight - printIcon.measuredHeight - printDes.measuredHeight - 10.dp) / 2 + 2.dp,
            80.dp + printIcon.measuredWidth,
            button.top + (button.measuredHeight - printIcon.measuredHeight - printDes.measuredHeight - 10.dp) / 2 + 2.dp + printIcon.measuredHeight
        )
        // Centers the caption under its icon; a caption wider than the icon gets a negative offset
        // and extends past the icon on both sides.
        printDes.layout(
            printIcon.left + (printIcon.measuredWidth - printDes.measuredWidth) / 2,
            printIcon.bottom + 10.dp,
            printIcon.left + (printIcon.measuredWidth - printDes.measuredWidth) / 2 + printDes.measuredWidth,
            printIcon.bottom + 10.dp + printDes.measuredHeight
        )
        // Placed 70.dp right of the first icon, using the same vertical centering against the
        // button.
        paperIcon.layout(
            printIcon.right + 70.dp,
            button.top + (button.measuredHeight - paperIcon.measuredHeight - paperDes.measuredHeight - 10.dp) / 2 + 2.dp,
            printIcon.right + 70.dp + paperIcon.measuredWidth,
            button.top + (button.measuredHeight - paperIcon.measuredHeight - paperDes.measuredHeight - 10.dp) / 2 + 2.dp + paperIcon.measuredHeight
        )
        paperDes.layout(
            paperIcon.left + (paperIcon.measuredWidth - paperDes.measuredWidth) / 2,
            paperIcon.bottom + 10.dp,
            paperIcon.left + (paperIcon.measuredWidth - paperDes.measuredWidth) / 2 + paperDes.measuredWidth,
            paperIcon.bottom + 10.dp + paperDes.measuredHeight
        )
    }
}
