/*
 * Builds a screen from plain child views and places each one by hand. The screen has a title row
 * with back, switch and "all" controls, and an optional subject strip with an arrow and grade
 * view. Below that sit a grey scrolling list area and an empty-state view. onMeasure fixes several
 * child sizes, measures everything, then gives the scroll area the leftover height. onLayout
 * stacks the children from those sizes, and both methods branch on whether subject is visible.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.EmptyView
import com.welvalor.qxb.view.GradeView
import com.welvalor.qxb.view.SwitchView3
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class WDSCActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * These views are lazy, but init adds every one, so all are created during construction.
     */
    val statusBar by lazy { View(context) }
    private val title by lazy { AppCompatTextView(context).setTitle("") }
    val back by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.icon_arrow_left_black)
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    } }
    val switch by lazy { SwitchView3(context) }
    val all by lazy { AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_PX,26f.dp)
        setTextColor(0xFF0360FD.toInt())
        setPadding(10.dp,10.dp,10.dp,10.dp)
        text="显示全部"
        visibility=GONE
    } }
    val line by lazy { View(context).apply {
        this.setBackgroundColor(-0x1)
    } }
    val subject by lazy { RecyclerView(context).apply {
        layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        overScrollMode=OVER_SCROLL_NEVER
        clipToPadding=false
        setPadding(20.dp,0,50.dp,0)
        visibility= GONE
    } }
    val subjectMore by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.selector_arrow_gray_down_up)
        setPadding(10.dp,10.dp,10.dp,10.dp)
        visibility= GONE
    } }
    val grade by lazy { GradeView(context).apply {
        visibility= GONE
    } }
    /**
     * With clipToPadding off, rows are drawn in the 66dp bottom padding instead of being cut off
     * there.
     */
    val KnowledgeContent by lazy { RecyclerView(context).apply {
        overScrollMode= OVER_SCROLL_NEVER
        layoutManager=LinearLayoutManager(context)
        clipToPadding=false
        setPadding(0,0,0,66.dp)
    } }
    val content by lazy { LinearLayoutCompat(context).apply {
        orientation= LinearLayoutCompat.VERTICAL
        addView(KnowledgeContent)
        // The params are edited only if addView gave a LinearLayoutCompat.LayoutParams: 652dp
        // wide, 34dp start margin, 10dp top margin.
        KnowledgeContent.layoutParams.run {
            if (this is LinearLayoutCompat.LayoutParams) {
                width=652.dp
                height= LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                topMargin=10.dp
                marginStart=34.dp
            }
        }
    } }
    private val scroll by lazy { NestedScrollView(context).apply {
        overScrollMode=OVER_SCROLL_NEVER
        clipToPadding=false
        setPadding(0,10.dp,0,200.dp)
        addView(content)
        // NestedScrollView is a FrameLayout, so content gets full width and wraps its height,
        // letting it grow past the viewport and scroll.
        content.layoutParams.run {
            if (this is FrameLayout.LayoutParams) {
                width=FrameLayout.LayoutParams.MATCH_PARENT
                height=FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
        setBackgroundColor(0xFFE9E9E9.toInt())
    } }

    val empty by lazy { EmptyView(context).apply {
        des.text="暂无收藏"
        visibility=INVISIBLE
    } }

    /**
     * Add order is drawing order, so empty, added last, draws above the scroll area.
     */
    init {
        setBackgroundColor(-0x1)
        addView(statusBar)
        addView(back)
        addView(switch)
        addView(all)
        addView(line)
        addView(subject)
        addView(subjectMore)
        addView(title)
        addView(grade)
        addView(scroll)
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes are reapplied on every measure pass, so other changes to these views'
        // params do not last.
        back.setLayoutParams(48.dp,46.dp)
        line.setLayoutParams(720.dp,2.dp)
        subjectMore.setLayoutParams(38.dp,34.dp)
        subject.setLayoutParams(650.dp,80.dp)
        // This pass yields the row heights the scroll height is derived from; scroll is measured
        // here with old params and again below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Scroll gets what the rows above leave, minus the 24dp gaps below the status bar and the
        // title. At 1px per dp, height 1600, status bar 50, title 60, subject 80, grade 100:
        // 1600-50-60-100-80-48 = 1262.
        if (subject.visibility==VISIBLE){
            // 设置Width和Height，返回this
            scroll.setLayoutParams(measuredWidth, measuredHeight-statusBar.measuredHeight-title.measuredHeight-grade.measuredHeight-subject.measuredHeight-24.dp-24.dp)
            // The params hold exact pixels, so measureChild makes an exact spec and scroll gets
            // precisely that size.
            measureChild(scroll,widthMeasureSpec, heightMeasureSpec)
        }else{
            scroll.setLayoutParams(measuredWidth, measuredHeight-statusBar.measuredHeight-title.measuredHeight-24.dp-24.dp)
            measureChild(scroll,widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Order matters: later children read edges of earlier ones, such as title.top, subject.bottom
     * and grade.bottom.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var cl: Int
        var cr: Int
        var ct: Int
        var cb: Int

        cl=0
        ct=0
        cr=cl+measuredWidth
        cb=ct+statusBar.measuredHeight
        statusBar.layout(cl,ct,cr,cb)

        ct=statusBar.bottom + 24.dp
        cb=ct+title.measuredHeight
        // Centres the title horizontally; cr holds the left edge and cl the right, passed to
        // layout in that order.
        cr=(measuredWidth-title.measuredWidth)/2
        cl=cr+title.measuredWidth
        title.layout(cr,ct,cl,cb)

        // back, switch and all are centred on the title row by half the height difference.
        ct=title.top+(title.measuredHeight-back.measuredHeight)/2
        cb=ct+back.measuredHeight
        cl=38.dp
        cr=cl+back.measuredWidth
        back.layout(cl,ct,cr,cb)

        ct=title.top+(title.measuredHeight-switch.measuredHeight)/2
        cb=ct+switch.measuredHeight
        cl=(measuredWidth-switch.measuredWidth)/2
        cr=cl+switch.measuredWidth
        switch.layout(cl,ct,cr,cb)

        ct=title.top+(title.measuredHeight-all.measuredHeight)/2
        cb=ct+all.measuredHeight
        cr=measuredWidth-26.dp
        cl=cr-all.measuredWidth
        all.layout(cl,ct,cr,cb)

        // Must mirror onMeasure, which reserves subject and grade heights only in this branch.
        if (subject.visibility==VISIBLE){

            ct=title.bottom+24.dp
            cb=ct+subject.measuredHeight
            cl=0
            cr=cl+subject.measuredWidth
            subject.layout(cl,ct,cr,cb)

            ct=subject.top+(subject.measuredHeight-subjectMore.measuredHeight)/2
            cb=ct+subjectMore.measuredHeight
            cr=measuredWidth - 26.dp
            cl=cr-subjectMore.measuredWidth
            subjectMore.layout(cl,ct,cr,cb)

            ct=subject.bottom
            cb=ct+grade.measuredHeight
            cl=0
            cr=cl+grade.measuredWidth
            grade.layout(cl,ct,cr,cb)

            ct=grade.bottom
            cb=ct+scroll.measuredHeight
            cl=0
            cr=cl+scroll.measuredWidth
            scroll.layout(cl,ct,cr,cb)
        }else{
            ct=title.bottom+24.dp
            cb=ct+scroll.measuredHeight
            cl=0
            cr=cl+scroll.measuredWidth
            scroll.layout(cl,ct,cr,cb)
        }

        // The divider's bottom edge meets the subject strip's top.
        cb=subject.top
        ct=cb-line.measuredHeight
        cl=0
        cr=cl+line.measuredWidth
        line.layout(cl,ct,cr,cb)

        // INVISIBLE keeps the empty view laid out, 44dp below the scroll top, ready to show.
        ct=scroll.top+44.dp
        cb=ct+empty.measuredHeight
        cl=0
        cr=cl+empty.measuredWidth
        empty.layout(cl,ct,cr,cb)
    }
}
