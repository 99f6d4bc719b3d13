/*
 * Builds a review-paper screen in code: a top bar with back, title, help and close controls, two
 * tabs, and a FrameLayout for the page content. The init block adds every child, so each lazy
 * property is created at construction. onMeasure gives the children fixed dp sizes on each pass,
 * measures them, and then sizes the content frame from the height that is left. onLayout places
 * the top bar downward from the status bar, then stacks the content, tabs and white line upward
 * from the bottom edge. Callers use the public properties to attach listeners or toggle
 * visibility.
 */
package com.welvalor.wrongbook.word.paper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.word.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null)
    : ViewGroup(context, attrs) {
    //顶部导航栏================
    val back: AppCompatImageView by lazy { AppCompatImageView(context).also {
        it.setImageResource(R.mipmap.ic_core_back)
        it.setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    } }
    val title: TextView by lazy { AppCompatTextView(context).setTitle("复习试卷") }
    private val paperLine: View by lazy { View(context).apply { setBackgroundColor(0xFF296CD6.toInt()) } }
    val line: View by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val help: ImageView by lazy { ImageView(context).also {
        it.setImageResource(R.mipmap.ic_core_title_dialog_help)
        // In review mode the help icon is hidden; GONE still leaves it laid out at its measured
        // size beside back.
        if (reviewMode) it.visibility = View.GONE
    } }
    //容器
    val content: FrameLayout by lazy { FrameLayout(context).also {
        // A fixed id lets this frame serve as a fragment container.
        it.id = R.id.content
    } }
    //底部导航栏================
    val tabPaper: AppCompatTextView by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(Color.WHITE)
        setBackgroundColor(0xFF296CD6.toInt())
        gravity = Gravity.CENTER
        text = "试卷"
    } }
    val tabProblem: AppCompatTextView by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
        setTextColor(0xFF666666.toInt())
        setBackgroundColor(0xFFE4E4E4.toInt())
        gravity = Gravity.CENTER
        text = "错题卷"
    } }
    val close: AppCompatImageView by lazy{ AppCompatImageView(context).also {
        it.setImageResource(R.mipmap.ic_word_paper_close)
        it.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        // Starts invisible, so it keeps its slot in the top bar until it is shown.
        it.visibility = View.INVISIBLE
    } }
    val statusBar: View by lazy { View(context) }

    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(title)
        addView(back)
        addView(paperLine)
        addView(line)
        addView(content)
        addView(tabPaper)
        addView(tabProblem)
        addView(help)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        paperLine.setLayoutParams(104.dp, 2.dp)
        tabPaper.setLayoutParams(360.dp, 70.dp)
        tabProblem.setLayoutParams(360.dp, 70.dp)
        // The full width is valid here only because super.onMeasure has already set measuredWidth.
        line.setLayoutParams(measuredWidth, 4.dp)
        help.setLayoutParams(78.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        close.setLayoutParams(46.dp, 46.dp)
        // Children must be measured before their heights are read in the next statement.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        //高度
        val contentHeight = measuredHeight - title.measuredHeight - paperLine.measuredHeight -
                line.measuredHeight - tabPaper.measuredHeight - 6.dp - 88.dp
        content.setLayoutParams(measuredWidth, contentHeight)
        // The content is measured again so its new layout params take effect.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0,0,measuredWidth,statusBar.measuredHeight)
        // The title sits 24dp below the status bar and is centred horizontally.
        var cT = statusBar.bottom+24.dp
        var cB = cT + title.measuredHeight
        var cL = (measuredWidth - title.measuredWidth) / 2
        var cR = cL + title.measuredWidth
        title.layout(cL, cT, cR, cB)
        //后退
        cT = title.top + (title.measuredHeight - back.measuredHeight) / 2
        cB = cT + back.measuredHeight
        cL = 38.dp
        cR = cL + back.measuredWidth
        back.layout(cL, cT, cR, cB)
        //帮助
        cT = title.top + (title.measuredHeight - help.measuredHeight) / 2
        cB = cT + help.measuredHeight
        cL = back.right + 10.dp
        cR = cL + help.measuredWidth
        help.layout(cL, cT, cR, cB)
        //关闭
        cT = title.top + (title.measuredHeight - close.measuredHeight) / 2
        cB = cT + close.measuredHeight
        cR = measuredWidth - 38.dp
        cL = cR - close.measuredWidth
        close.layout(cL, cT, cR, cB)
        //试卷分割线
        cT = title.bottom + 6.dp
        cB = cT + paperLine.measuredHeight
        // The blue underline is centred under the title, 6dp below it.
        cL = title.left + (title.measuredWidth - paperLine.measuredWidth) / 2
        cR = cL + paperLine.measuredWidth
        paperLine.layout(cL, cT, cR, cB)
        //底部
        //容器
        cB = measuredHeight
        cT = cB - content.measuredHeight
        cL = 0
        cR = cL + content.measuredWidth
        content.layout(cL, cT, cR, cB)
        //标签
        cB = cT
        cT = cB - tabPaper.measuredHeight
        cL = 0
        cR = cL + tabPaper.measuredWidth
        tabPaper.layout(cL, cT, cR, cB)
        // The second tab starts where the first ends; both are a fixed 360dp, so together they
        // span 720dp at any width.
        cL = cR
        cR = cL + tabProblem.measuredWidth
        tabProblem.layout(cL, cT, cR, cB)
        //分割线
        cB = cT
        cT = cB - line.measuredHeight
        cL = 0
        cR = cL + line.measuredWidth
        line.layout(cL, cT, cR, cB)
        //关闭
        cT = title.top + (title.measuredHeight - close.measuredHeight) / 2
        cB = cT + close.measuredHeight
        cR = measuredWidth - 38.dp
        cL = cR - close.measuredWidth
        close.layout(cL, cT, cR, cB)
    }
}
