/*
 * Builds a white scrolling panel of labelled sections, each a heading above a list, with a grey
 * strip over its top edge. A vertical column (content) holds the sections and sits inside a
 * NestedScrollView. The strip and the scroll view are the container's own children: onMeasure
 * sizes them and onLayout places both at the origin. Views are created lazily, but the init block
 * forces the whole tree into being at construction, so the set of sections is decided once from
 * reviewMode. Callers reach each section through its public property, and the section's list is
 * its second child.
 */
package com.welvalor.qxb.problem.detail.fragment.label

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.mmkv.reviewMode
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

/**
 * onLayout places only scroll and line, so any other child added to this container is measured but
 * never laid out.
 */
class Container constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Its size comes only from onMeasure: the full measured width and 12 getDp tall.
     */
    private val line by lazy { View(context).apply { setBackgroundColor(0xfff0f0f0.toInt()) } }

    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            // Bottom padding of 240 getDp, with clipToPadding off, lets the last section scroll up
            // past the bottom edge while its content is still drawn inside the padded area.
            setPadding(0, 0, 0, 240.getDp())

            // This content is the class-level column, not a section's local list of the same name,
            // and reading it here builds the whole section tree.
            addView(content)
            // addView without params gives the NestedScrollView its default FrameLayout params,
            // and this rewrites them so the column fills the width but keeps its own height, which
            // lets it grow taller than the viewport and scroll.
            content.layoutParams?.run { if (this is FrameLayout.LayoutParams) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            } }
        }
    }

    /**
     * The heading and list are locals of this block, so afterwards the list can only be reached as
     * getChildAt(1). Every section below follows the same pattern.
     */
    val subject by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        val title by lazy { AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f.getDp())
            setTextColor(0xff000000.toInt())
            text = "科目"
        } }
        // No adapter or layout manager is set on any list here, so one must be supplied from
        // outside before items appear.
        val content by lazy { RecyclerView(context).apply { overScrollMode = RecyclerView.OVER_SCROLL_NEVER } }

        // The heading goes in first and the list second, and that order gives the child index
        // callers use to find the list.
        addView(title)
        addView(content)

        // The params are read after addView, once LinearLayoutCompat has supplied its defaults;
        // the type check leaves any other kind of params untouched.
        title.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            marginStart = 44.getDp()
            topMargin = 30.getDp()
        } }

        // The list has a fixed width of 676 getDp with a 44 start margin instead of matching the
        // parent. Its height wraps its items, so the column's height, and with it the scroll
        // range, grows as items are added.
        content.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            width = 676.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginStart = 44.getDp()
            topMargin = 24.getDp()
        } }
    } }

    /**
     * Same layout as subject; only the heading text differs.
     */
    val source by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        val title by lazy { AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f.getDp())
            setTextColor(0xff000000.toInt())
            text = "来源"
        } }
        val content by lazy { RecyclerView(context).apply { overScrollMode = RecyclerView.OVER_SCROLL_NEVER } }

        addView(title)
        addView(content)

        title.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            marginStart = 44.getDp()
            topMargin = 30.getDp()
        } }

        content.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            width = 676.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginStart = 44.getDp()
            topMargin = 24.getDp()
        } }
    } }

    /**
     * Same layout as subject with its own heading, and like the two sections above it is always
     * shown.
     */
    val mastery by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        val title by lazy { AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f.getDp())
            setTextColor(0xff000000.toInt())
            text = "掌握程度"
        } }
        val content by lazy { RecyclerView(context).apply { overScrollMode = RecyclerView.OVER_SCROLL_NEVER } }

        addView(title)
        addView(content)

        title.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            marginStart = 44.getDp()
            topMargin = 30.getDp()
        } }

        content.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            width = 676.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginStart = 44.getDp()
            topMargin = 24.getDp()
        } }
    } }

    /**
     * First of the four sections left out when reviewMode is set; its heading is a horizontal row
     * rather than a single text view.
     */
    val knowledge by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        // This row shadows the outer title name, and the margins set below apply to the row, so
        // the hint moves together with the heading.
        val title by lazy { LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            val title by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f.getDp())
                setTextColor(0xff000000.toInt())
                text = "所属章节"
            } }
            // A smaller grey hint next to the heading marks the section as optional. Vertical
            // centring in the row lines up the 28 and 20 getDp text sizes.
            val state by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.0f.getDp())
                setTextColor(0xff666666.toInt())
                text = "（非必选）"
            } }

            addView(title)
            addView(state)
        } }
        val content by lazy { RecyclerView(context).apply { overScrollMode = RecyclerView.OVER_SCROLL_NEVER } }

        addView(title)
        addView(content)

        title.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            marginStart = 44.getDp()
            topMargin = 30.getDp()
        } }

        content.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            width = 676.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginStart = 44.getDp()
            topMargin = 24.getDp()
        } }
    } }

    /**
     * Built like knowledge, with a longer hint that also mentions long-press editing.
     */
    val reason by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        val title by lazy { LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            val title by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f.getDp())
                setTextColor(0xff000000.toInt())
                text = "错误原因"
            } }
            val state by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.0f.getDp())
                setTextColor(0xff666666.toInt())
                text = "（非必选），长按可编辑"
            } }

            addView(title)
            addView(state)
        } }
        val content by lazy { RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } }

        addView(title)
        addView(content)

        title.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            marginStart = 44.getDp()
            topMargin = 30.getDp()
        } }

        content.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            width = 676.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginStart = 44.getDp()
            topMargin = 24.getDp()
        } }
    } }

    /**
     * Same structure as knowledge, with its own heading and the short hint.
     */
    val topicType by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        val title by lazy { LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            val title by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f.getDp())
                setTextColor(0xff000000.toInt())
                text = "错题题型"
            } }
            val state by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.0f.getDp())
                setTextColor(0xff666666.toInt())
                text = "（非必选）"
            } }

            addView(title)
            addView(state)
        } }
        val content by lazy { RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } }

        addView(title)
        addView(content)

        title.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            marginStart = 44.getDp()
            topMargin = 30.getDp()
        } }

        content.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            width = 676.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginStart = 44.getDp()
            topMargin = 24.getDp()
        } }
    } }

    /**
     * Shares its hint text with reason, and is the last section in the column.
     */
    val custom by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        val title by lazy { LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL

            val title by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28.0f.getDp())
                setTextColor(0xff000000.toInt())
                text = "自定义"
            } }
            val state by lazy { AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.0f.getDp())
                setTextColor(0xff666666.toInt())
                text = "（非必选），长按可编辑"
            } }

            addView(title)
            addView(state)
        } }
        val content by lazy { RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        } }

        addView(title)
        addView(content)

        title.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            marginStart = 44.getDp()
            topMargin = 30.getDp()
        } }

        content.layoutParams?.run { if (this is LinearLayoutCompat.LayoutParams) {
            width = 676.getDp()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            marginStart = 44.getDp()
            topMargin = 24.getDp()
        } }
    } }

    /**
     * Sections stack from top to bottom in the order they are added: subject, source, mastery,
     * then the four optional ones.
     */
    val content by lazy { LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.VERTICAL

        addView(subject)
        addView(source)
        addView(mastery)

        // reviewMode is read once, when this lazy column is first built during init, so changing
        // it later neither adds nor removes sections on an existing Container.
        if (!reviewMode) {
            addView(knowledge)
            addView(reason)
            addView(topicType)
            addView(custom)
        }
    } }

    /**
     * This block must stay below all the lazy declarations: the delegates are created in
     * declaration order, and touching scroll here builds scroll, then content, then every section.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        // scroll is added before line, which gives line the later drawing order, so the strip is
        // painted over the scroll area.
        addView(scroll)
        addView(line)
    }

    /**
     * View's default measuring takes the container's size from the parent specs, and then both
     * children are pinned to that size through their layout params before they are measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For example, with a measured width of 1080 px, line gets 1080 by 12 getDp and scroll
        // gets 1080 by the full measured height, so the strip covers the top 12 getDp of the
        // scroll area.
        line.setLayoutParams(measuredWidth, 12.getDp())
        scroll.setLayoutParams(measuredWidth, measuredHeight)

        // This must come after the params are set, because measureChildren builds each child's
        // spec from its layout params against the parent specs. Run earlier, the first pass would
        // measure with the defaults from addView.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The given bounds are ignored, and both children are placed from the container's own top-left
     * corner at exactly their measured sizes.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These are zero offsets, not the view's size; inside this method they shadow the View
        // properties of the same names.
        val width = 0
        val height = 0

        scroll.run {
            layout(width, height, width + measuredWidth, height + measuredHeight)
        }

        // The separator strip is drawn over the top edge of the scroll area.
        line.run { layout(width, height, width + measuredWidth, height + measuredHeight) }
    }
}
