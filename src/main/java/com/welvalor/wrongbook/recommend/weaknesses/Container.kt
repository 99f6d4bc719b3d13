/*
 * Builds a full-screen form as a custom ViewGroup: a white header holding a status-bar spacer, a
 * centred title, a back icon and a grey divider, above a scrolling column of input rows that ends
 * in a rounded confirm button. Every child is a lazy property, and init attaches them, so all of
 * them exist before the first measure pass. onMeasure works in a fixed order: each later size is
 * built from sizes measured just before it. onLayout then stacks the header, divider and scroll
 * view from top to bottom with hand-computed offsets.
 */
package com.welvalor.wrongbook.recommend.weaknesses

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.recommend.R
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemInputView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeContentView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeInputView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemModeView
import com.welvalor.wrongbook.recommend.weaknesses.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class Container constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context)
    }

    val title by lazy {
        AppCompatTextView(context).setTitle("找弱项")
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    /**
     * It is added first in init, so it draws behind the status bar, back icon and title that sit
     * on top of it.
     */
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xffe0e0e0.toInt())
        }
    }

    val input by lazy {
        ItemInputView(context)
    }
    val select by lazy {
        ItemSelectView(context)
    }
    val mode by lazy {
        ItemModeView(context)
    }
    val difficulty by lazy {
        ItemModeContentView(context).apply {
            des.text = "难易程度："
            content.text = "全部"
        }
    }
    val count by lazy {
        ItemModeInputView(context).apply {
            name.text = "题目数量："
            content.hint = "请输入题数"
        }
    }
    val source by lazy {
        ItemModeContentView(context).apply {
            des.text = "来源"
            content.text = "全部"
        }
    }
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "确认组卷"
        }
    }
    /**
     * It is a separate vertical column that holds only the count row, placed between difficulty
     * and the confirm button.
     */
    val child by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(count)
        }
    }
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(input)
            addView(select)
            addView(mode)
            addView(difficulty)
            addView(child)
            addView(
                sure, LinearLayoutCompat.LayoutParams(580.dp, 88.dp).apply {
                    topMargin = 40.dp
                    bottomMargin = 60.dp
                }
            )
            (difficulty.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                topMargin = 20.dp
            }
        }
    }
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // NestedScrollView gives the content FrameLayout params, so the casts below succeed
            // and make the column span the full width while keeping its natural height.
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.width = LayoutParams.MATCH_PARENT
            (content.layoutParams as? FrameLayout.LayoutParams)?.height = LayoutParams.WRAP_CONTENT
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line)

        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call fills in measuredWidth and measuredHeight, and the header sizes below are
        // derived from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        // back and line get their fixed params first, so this pass measures them, the status bar
        // and the title before the header background reads those heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The background spans the status bar, the title and 24.dp of padding above and below it.
        // With a 60 px status bar, a 50 px title and 24.dp taken as 24 px, that is 60 + 50 + 48 =
        // 158.
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
        // This runs last because it needs the background height. With a 2000 px view, a 158 px
        // background and a 4 px divider, the scroll view gets 1838 px.
        measureChild(
            scroll.setLayoutParams(measuredWidth, measuredHeight - titleBackground.measuredHeight - line.measuredHeight),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The title is centred horizontally: a 1080 px view and a 200 px title give a left edge of
        // 440.
        var leftCenter = 0 + (measuredWidth - title.measuredWidth) / 2
        var rightCenter = leftCenter + title.measuredWidth
        var topCenter = statusBar.bottom + 24.dp
        var bottomCenter = topCenter + title.measuredHeight
        title.layout(leftCenter, topCenter, rightCenter, bottomCenter)

        // back
        leftCenter = 0 + 38.dp
        rightCenter = leftCenter + back.measuredWidth
        // The back icon is centred vertically on the title: a 50 px title and a 46 px icon put the
        // icon 2 px below the title's top.
        topCenter = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottomCenter = topCenter + back.measuredHeight
        back.layout(leftCenter, topCenter, rightCenter, bottomCenter)

        leftCenter = 0
        rightCenter = leftCenter + titleBackground.measuredWidth
        topCenter = 0
        bottomCenter = topCenter + titleBackground.measuredHeight
        titleBackground.layout(leftCenter, topCenter, rightCenter, bottomCenter)

        leftCenter = 0
        rightCenter = leftCenter + line.measuredWidth
        // This equals the background's bottom edge (status bar plus 24.dp, the title, then 24.dp),
        // so the divider sits directly under the white header.
        topCenter = title.bottom + 24.dp
        bottomCenter = topCenter + line.measuredHeight
        line.layout(leftCenter, topCenter, rightCenter, bottomCenter)

        leftCenter = 0
        rightCenter = leftCenter + scroll.measuredWidth
        // The scroll view starts at the divider's bottom, and its measured height fills exactly
        // the space left below it.
        topCenter = line.bottom
        bottomCenter = topCenter + scroll.measuredHeight
        scroll.layout(leftCenter, topCenter, rightCenter, bottomCenter)
    }
}
