/*
 * Builds the full-screen label-editing dialog panel by hand. It has a fixed 100dp title bar, a
 * scrolling column of labelled sections, and a save button pinned near the bottom. Each section is
 * a lazily built vertical layout holding a bold header row above a RecyclerView, so the list is
 * reachable only as child 1 of the section. The init block adds the top-level children, which
 * forces every lazy view, including all sections, to be built during construction. onMeasure fixes
 * the bar, button and icon sizes and then gives the scroll area the height that is left over.
 * onLayout places each child by absolute coordinates from those measured sizes.
 */
package com.welvalor.wrongbook.camera.title.dialog

import android.content.Context
import android.text.TextUtils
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
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.common.SIZE_26
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.core.view.TextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Custom ViewGroup with no layout-params logic of its own. Child positions come entirely from
 * onLayout, and fixed sizes come from onMeasure.
 */
class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * Strip behind the title row; onMeasure gives it the full width and 100dp, and the scroll area
     * starts at its bottom edge.
     */
    private val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(0xFFE3E3E3.toInt())
        }
    }

    /**
     * Horizontally centred in the bar during layout; help, back and config are all vertically
     * centred on this view's centre line.
     */
    val title by lazy {
        AppCompatTextView(context)
            .setTitle("标签")
    }

    /**
     * Laid out 10dp to the right of the title's right edge, so it moves with the title's measured
     * width.
     */
    val help by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
        }
    }

    /**
     * Sized to 48dp in onMeasure, so the 12dp padding on each side leaves a 24dp area for the
     * image.
     */
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_label_close)
            setPadding(12.dp, 12.dp, 12.dp, 12.dp)
        }
    }

    /**
     * Placed 38dp in from the right edge, mirroring back's 38dp left inset.
     */
    val config by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_camera_title_dialog_label)
        }
    }

    /**
     * First section. The header goes at child 0 and the list at child 1. The local title and
     * content are not exposed, so code outside can reach the list only through getChildAt(1).
     */
    val subject by lazy {
        // This local delegate shadows the class-level title inside this lambda, so the header here
        // is unrelated to the dialog title.
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF333333.toInt())
                setFontBold(this)
                text = "科目"
            }
        }
        // Over-scroll glow is off, presumably so that only the outer NestedScrollView gives scroll
        // feedback.
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            // The views must be added before their layoutParams are cast, because addView fills in
            // the default LinearLayoutCompat.LayoutParams; before that the cast finds no params
            // and the margin blocks are silently skipped.
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                // 44dp start margin plus 676dp width spans 720dp; the list wraps its height so
                // that the outer NestedScrollView does the scrolling.
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }
    /**
     * Same header-and-list structure and margins as subject, so the list is again child 1.
     */
    val source by lazy {
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF333333.toInt())
                setFontBold(this)
                text = "来源"
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }
    /**
     * Same structure as subject and source; these first three sections are the only ones left
     * visible when built.
     */
    val mastery by lazy {
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF333333.toInt())
                setFontBold(this)
                text = "掌握程度"
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
        }
    }
    /**
     * The header here is a horizontal row holding the label and a grey hint, so child 0 of the
     * section is a layout rather than a text view.
     */
    val knowledge by lazy {
        val title by lazy {
            val label = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF333333.toInt())
                setFontBold(this)
                text = "章节知识点"
            }

            val hint = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                setFontBold(this)
                text = "（非必选）"
            }

            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                // Centres the label and hint vertically against each other inside the row.
                gravity = Gravity.CENTER_VERTICAL

                addView(label)
                addView(hint)
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
            // Starts GONE; onMeasure's measureChildren and the vertical LinearLayoutCompat give
            // GONE sections no space until some caller makes them visible.
            visibility = View.GONE
        }
    }
    /**
     * Same as knowledge: a label-and-hint header row, list at child 1, hidden at creation.
     */
    val reason by lazy {
        val title by lazy {
            val label = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF333333.toInt())
                setFontBold(this)
                text = "错误原因"
            }

            val hint = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                setFontBold(this)
                text = "（非必选），长按可编辑"
            }

            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(label)
                addView(hint)
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
            visibility = View.GONE
        }
    }
    /**
     * Same layout as knowledge and reason, hidden at creation; the hint text here has no
     * surrounding brackets, unlike the others.
     */
    val topicType by lazy {
        val title by lazy {
            val label = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF333333.toInt())
                setFontBold(this)
                text = "题型"
            }

            val hint = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                setFontBold(this)
                text = "非必选"
            }

            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(label)
                addView(hint)
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
            visibility = View.GONE
        }
    }
    /**
     * Last of the hidden header-and-list sections and the last one with a RecyclerView.
     */
    val custom by lazy {
        val title by lazy {
            val label = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF333333.toInt())
                setFontBold(this)
                text = "自定义"
            }

            val hint = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                setFontBold(this)
                text = "（非必选），长按可编辑"
            }

            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(label)
                addView(hint)
            }
        }
        val content by lazy {
            RecyclerView(context).apply {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(title)
            addView(content)
            (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 676.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
            visibility = View.GONE
        }
    }
    /**
     * Built eagerly, not lazily, so it exists before classLabel's lazy block and the init block
     * use it. Child order is fixed: text at 0, arrow at 1, pill-shaped button at 2.
     */
    val classPaper =
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Single line with end ellipsis, so a long name is cut off with an ellipsis instead of
            // wrapping.
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
                setTextColor(0xFF000000.toInt())
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                setMaxMeasuredWidth(464.dp)
                text = "试卷名称"
            }.also {
                addView(it)
            }
            ImageView(context).apply {
                setImageResource(R.mipmap.ic_core_recommend_arrow)
            }.also {
                addView(it)
            }
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.dp)
                setTextColor(0xFF666666.toInt())
                backgroundPaint.color = 0xFFCCCCCC.toInt()
                radii = 26F.dp
                gravity = Gravity.CENTER
                text = "更多"
            }.also {
                addView(it)
            }
            (getChildAt(0).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginEnd = 12.dp
            }
            (getChildAt(1).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                // A fixed 12dp width for the arrow icon; its height wraps the image.
                width = 12.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginEnd = 10.dp
            }
            (getChildAt(2).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                // Fixed 104 by 52dp size; 52dp matches the row height that classLabel gives this
                // row.
                width = 104.dp
                height = 52.dp
            }
        }
    /**
     * Same eager three-child row as classPaper with identical sizes and indices; only the first
     * text differs.
     */
    val classProblem =
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
                setTextColor(0xFF000000.toInt())
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
                setMaxMeasuredWidth(464.dp)
                text = "题号"
            }.also {
                addView(it)
            }
            ImageView(context).apply {
                setImageResource(R.mipmap.ic_core_recommend_arrow)
            }.also {
                addView(it)
            }
            TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.dp)
                setTextColor(0xFF666666.toInt())
                backgroundPaint.color = 0xFFCCCCCC.toInt()
                radii = 26F.dp
                gravity = Gravity.CENTER
                text = "更多"
            }.also {
                addView(it)
            }
            (getChildAt(0).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginEnd = 12.dp
            }
            (getChildAt(1).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 12.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginEnd = 10.dp
            }
            (getChildAt(2).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                width = 104.dp
                height = 52.dp
            }
        }
    /**
     * Combined section with a header row at child 0 and a column at child 1 holding classPaper
     * above classProblem. It is added to content only when reviewMode is false.
     */
    internal val classLabel by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            val title = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                    setTextColor(0xFF333333.toInt())
                    setFontBold(this)
                    text = "试卷名称和题号"
                }.also {
                    addView(it)
                }
                AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                    setTextColor(0xFF999999.toInt())
                    setFontBold(this)
                    text = "（非必选）"
                }.also {
                    addView(it)
                }
            }
            addView(title)
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL

                // classPaper and classProblem can have only one parent, so a second evaluation of
                // this block would throw; the lazy delegate runs it once.
                addView(classPaper)
                addView(classProblem)

                (classPaper.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                    width = 600.dp
                    height = 52.dp
                    marginEnd = 40.dp
                }
                (classProblem.layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                    // Both rows are 600dp wide and 52dp tall; classProblem gets an extra 30dp top
                    // margin to separate it from classPaper.
                    width = 600.dp
                    height = 52.dp
                    marginEnd = 40.dp
                    topMargin = 30.dp
                }
            }.also {
                addView(it)
            }

            (getChildAt(0).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                // Index 0 is the header row added via addView(title), and index 1 is the column
                // added in also; these margins match the other sections' header and list offsets.
                marginStart = 44.dp
                topMargin = 30.dp
            }
            (getChildAt(1).layoutParams as? LinearLayoutCompat.LayoutParams)?.run {
                // The column is 632dp wide, narrower than the 676dp lists in the other sections.
                width = 632.dp
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp
                topMargin = 24.dp
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Section order here is the on-screen top-to-bottom order. reviewMode is read only once, when
     * this lazy block first runs during init, so a later change to it neither adds nor removes
     * classLabel.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(subject)
            addView(source)
            addView(mastery)
            addView(knowledge)
            addView(reason)
            addView(topicType)
            addView(custom)
            if (!reviewMode) addView(classLabel)
        }
    }
    /**
     * Holds content and is measured twice per pass; its final height is set in onMeasure from the
     * space left between the bar and the save button.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // With clipping off, the 20dp bottom padding lets the last section scroll up clear of
            // the edge while still drawing through the padded strip.
            setClipToPadding(false)
            setPadding(0, 0, 0, 20.dp)
            addView(content)
            (content.layoutParams as? FrameLayout.LayoutParams)?.run {
                // NestedScrollView is a FrameLayout, so addView gives FrameLayout params; the
                // column takes full width but wraps its height so it can grow beyond the viewport
                // and scroll.
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
    }
    /**
     * Sized to 580 by 88dp in onMeasure, and laid out horizontally centred with its bottom 10dp
     * above the container's bottom.
     */
    val sure by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44F.dp
            gravity = Gravity.CENTER
            text = "保存"
        }
    }

    /**
     * Each addView reads a lazy property, so all lazies are built here. The add order also sets
     * the drawing order: the bar first, then the title-row views drawn over it, then the scroll
     * area, then sure.
     */
    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(titleBackground)
        addView(back)
        addView(help)
        addView(title)
        addView(config)
        addView(scroll)
        addView(sure)
    }

    /**
     * Measures in two rounds. First it fixes the explicit sizes and measures every child; then it
     * computes the scroll height from those results and measures the scroll area again.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize takes the spec size for AT_MOST and EXACTLY specs, and the suggested
        // minimum only when the spec is UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        // Fixed sizes are reapplied on every measure pass; the bar's width tracks the current spec
        // width.
        titleBackground.setLayoutParams(width, 100.dp)
        back.setLayoutParams(48.dp, 48.dp)
        sure.setLayoutParams(580.dp, 88.dp)
        help.setLayoutParams(78.dp, LayoutParams.WRAP_CONTENT)
        config.setLayoutParams(138.dp, LayoutParams.WRAP_CONTENT)

        // Measures all children with the container's own specs; scroll is measured here with its
        // default params and then measured again below. For example, a 1000dp spec height exceeds
        // 720dp and becomes 1090dp, while a 600dp spec keeps 600dp.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // Tall containers get a fixed dialog height
        setMeasuredDimension(width, if (height > 720.dp) 1090.dp else height)

        // The scroll area fills the space between the title bar and the save button
        scroll.setLayoutParams(
            measuredWidth,
            measuredHeight - titleBackground.measuredHeight - sure.measuredHeight - 10.dp - 10.dp
        )
        // The height is the measured height minus the 100dp bar, the 88dp button and two 10dp
        // gaps. At 1090dp this gives 1090 − 100 − 88 − 20 = 882dp. Re-measuring makes the new
        // params take effect.
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Uses x and y as running coordinates. help reuses x left over from the title, so the order of
     * the title and help blocks matters.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0

        // The bar sits at the top-left origin and sets the vertical band that the title row is
        // centred in.
        titleBackground.run { layout(x, y, x + measuredWidth, y + measuredHeight) }

        title.run {
            // The title is centred in both axes, using the bar's height and the container's width.
            y = (titleBackground.measuredHeight - measuredHeight) / 2
            x = (this@Container.measuredWidth - this.measuredWidth) / 2
            layout(x, y, x + measuredWidth, y + measuredHeight)
        }

        help.run {
            y = title.top + (title.measuredHeight - measuredHeight) / 2
            // x still holds the title's left edge here, so adding the title's width plus 10dp
            // starts help just past the title's right edge.
            x += title.measuredWidth + 10.dp
            layout(x, y, x + measuredWidth, y + measuredHeight)
        }

        back.run {
            y = title.top + (title.measuredHeight - measuredHeight) / 2
            // back and config ignore the running x and use absolute 38dp insets from the left and
            // right edges.
            x = 38.dp
            layout(x, y, x + measuredWidth, y + measuredHeight)
        }

        config.run {
            y = title.top + (title.measuredHeight - measuredHeight) / 2
            x = this@Container.measuredWidth - 38.dp - measuredWidth
            layout(x, y, x + measuredWidth, y + measuredHeight)
        }

        x = 0
        // x is reset because the config block left it at the right inset; the scroll area starts
        // at the bar's bottom, which is 100dp.
        y = titleBackground.bottom
        scroll.run { layout(x, y, x + measuredWidth, y + measuredHeight) }

        sure.run {
            // At a 1090dp height, sure's top is 1090 − 10 − 88 = 992dp, and the scroll area ends
            // at 100 + 882 = 982dp, leaving a 10dp gap between them.
            y = this@Container.measuredHeight - 10.dp
            y -= measuredHeight
            x = (this@Container.measuredWidth - measuredWidth) / 2
            layout(x, y, x + measuredWidth, y + measuredHeight)
        }
    }
}
