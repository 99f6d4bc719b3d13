/*
 * Builds a white label form as a vertical column of nine titled sections inside one
 * LinearLayoutCompat, with a single image placed near the top-right corner over it. Each section
 * property is lazy. Reading `content` in init forces all nine to be built, in the order they are
 * added. The title and body views inside each section are locals of its lazy block, so from
 * outside they can only be reached as the section's children: title at index 0, body at index 1.
 * onMeasure takes the full incoming width and derives the height from the column, and onLayout
 * then places the column at the origin and the image against the right edge. The subject,
 * knowledge, reason, topic type and custom sections start GONE, while source, mastery, answer and
 * remark start visible.
 */
package com.welvalor.qxb.problem.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_26
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * 标注
 */
class LabelView(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * 配置
     */
    val config: MyImageView by lazy {
        // Built on first read, which happens in init when it is added after content. Being the
        // later child, it is drawn on top of the column wherever they overlap. Its size is set in
        // onMeasure and its position in onLayout, not here.
        MyImageView(context).also {
            it.setImageResource(R.drawable.ic_core_problem_dialog_label)
        }
    }
    /**
     * 科目
     */
    val subject: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).also {
                // The size unit is COMPLEX_UNIT_PX, so SIZE_26 is used as raw pixels and
                // setTextSize applies no density scaling to it. The answer and remark bodies use
                // 24f.dp instead.
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                // Fake bold draws a thicker stroke on the regular typeface rather than switching
                // to a bold font. Every title and hint text in this view uses it.
                it.paint.isFakeBoldText = true
                it.text = "科目"
            }
        }
        /**
         * 内容
         */
        val content: RecyclerView by lazy {
            // Created empty, with no layout manager or adapter set here. Because this val is local
            // to the lazy block, anything that fills it must reach it as child 1 of subject.
            RecyclerView(context)
        }
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            // Title and list are added before their params are read because addView without params
            // asks the parent for default LinearLayoutCompat.LayoutParams. Read any earlier,
            // layoutParams would still be null and the margins below would be skipped.
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            // The null and type checks guard the cast. Since a vertical LinearLayoutCompat hands
            // out its own LayoutParams type, the branch runs and the title gets a 44.dp start
            // inset and 30.dp of space above.
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                // The list has a fixed 676.dp width and sits 44.dp in from the start, so its end
                // edge lies 720.dp from the section's start whatever width this view is given.
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
            // Subject is hidden at creation. As GONE it takes no space in the column, so source
            // becomes the topmost visible section until subject is shown.
            it.visibility = View.GONE
        }
    }
    /**
     * 来源
     */
    val source: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "来源"
            }
        }
        /**
         * 内容
         */
        val content: RecyclerView by lazy {
            RecyclerView(context)
        }
        // Source follows the same title-plus-list pattern as subject, but nothing here sets it
        // GONE, so it shows as soon as the column is attached.
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
        }
    }
    /**
     * 掌握程度
     */
    val mastery: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "掌握程度"
            }
        }
        /**
         * 内容
         */
        val content: RecyclerView by lazy {
            RecyclerView(context)
        }
        // Mastery is also left visible. Its list, like the others, is created without an adapter,
        // so it contributes no height until filled.
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
        }
    }
    /**
     * 知识点
     */
    val knowledge: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: LinearLayoutCompat by lazy {
            // For this and the later sections the title is a horizontal row of two texts, so the
            // section's child 0 is a LinearLayoutCompat rather than a text view. Code that looks
            // up the title must expect that type here.
            val name = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "章节知识点"
            }
            val hint = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                // The grey 153,153,153 colour sets the hint apart from the black name, while
                // keeping the same pixel size and fake bold.
                it.setTextColor(Color.rgb(153, 153, 153))
                it.paint.isFakeBoldText = true
                it.text = "（非必选）"
            }
            // A horizontal LinearLayoutCompat gives both texts wrap-content default params, and
            // CENTER_VERTICAL lines them up on a common centre. The row's own margins are set only
            // after it is added to the section below.
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.HORIZONTAL
                it.gravity = Gravity.CENTER_VERTICAL
                it.addView(name)
                it.addView(hint)
            }
        }
        /**
         * 内容
         */
        val content: RecyclerView by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            // The margins go on the whole row, so the name and hint share one 44.dp start inset
            // and one 30.dp top gap.
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
            // Knowledge starts hidden like subject, so its title row and list take no space until
            // made visible.
            it.visibility = View.GONE
        }
    }
    /**
     * 错误原因
     */
    val reason: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: LinearLayoutCompat by lazy {
            val name = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "错误原因"
            }
            val hint = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.rgb(153, 153, 153))
                it.paint.isFakeBoldText = true
                // This hint is longer than the knowledge one. Nothing in this view attaches a
                // long-press listener, so here the text is only a label.
                it.text = "（非必选），长按可编辑"
            }
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.HORIZONTAL
                it.gravity = Gravity.CENTER_VERTICAL
                it.addView(name)
                it.addView(hint)
            }
        }
        /**
         * 内容
         */
        val content: RecyclerView by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
            // Reason starts hidden; its list stays empty and off-screen until another part of the
            // program shows the section.
            it.visibility = View.GONE
        }
    }
    /**
     * 题型
     */
    val topicType: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: LinearLayoutCompat by lazy {
            val name = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "题型"
            }
            val hint = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.rgb(153, 153, 153))
                it.paint.isFakeBoldText = true
                it.text = "（非必选）"
            }
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.HORIZONTAL
                it.gravity = Gravity.CENTER_VERTICAL
                it.addView(name)
                it.addView(hint)
            }
        }
        /**
         * 内容
         */
        val content: RecyclerView by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
            // Topic type starts hidden too, matching subject, knowledge and reason.
            it.visibility = View.GONE
        }
    }
    /**
     * 自定义
     */
    val custom: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: LinearLayoutCompat by lazy {
            val name = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "自定义"
            }
            val hint = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.rgb(153, 153, 153))
                it.paint.isFakeBoldText = true
                it.text = "（非必选），长按可编辑"
            }
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.HORIZONTAL
                it.gravity = Gravity.CENTER_VERTICAL
                it.addView(name)
                it.addView(hint)
            }
        }
        /**
         * 内容
         */
        val content: RecyclerView by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
            // Custom is the last section that starts hidden. The sections after it, answer and
            // remark, are visible from creation.
            it.visibility = View.GONE
        }
    }
    /**
     * 答案
     */
    val answer: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: LinearLayoutCompat by lazy {
            val name = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "参考答案"
            }
            val hint = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.rgb(153, 153, 153))
                it.paint.isFakeBoldText = true
                it.text = "（非必填）"
            }
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.HORIZONTAL
                it.gravity = Gravity.CENTER_VERTICAL
                it.addView(name)
                it.addView(hint)
            }
        }
        /**
         * 内容
         */
        val content: LinearLayoutCompat by lazy {
            // The body here is a vertical LinearLayoutCompat holding a grey text box and an image
            // tile, not a RecyclerView. Child 1 of answer therefore has a different type than in
            // the earlier sections.
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.VERTICAL
                val editText = AppCompatTextView(context).also {
                    // Body text uses 24f.dp as its pixel size, so it goes through the dp
                    // extension, while the titles use SIZE_26 as given.
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                    it.setTextColor(Color.rgb(102, 102, 102))
                    // A 10.dp padding on every side keeps the text clear of the rounded edge of
                    // the 8f.dp-radius background.
                    it.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                    it.background = RoundRectDrawable(
                        Color.rgb(233, 233, 233),
                        8f.dp
                    )
                    // This is fixed text on an AppCompatTextView. No input type or listener is set
                    // on it here, so it displays but does not take typing.
                    it.text = "输入参考答案..."
                }
                val image = AppCompatImageView(context).also {
                    it.setImageResource(R.drawable.ic_core_problem_pztj)
                    // The 212.dp side padding and 35.dp top and bottom padding inside the 632.dp
                    // by 122.dp box leave 632 - 424 = 208.dp by 122 - 70 = 52.dp for the drawable.
                    // The image's default fit-centre scaling places it in the middle of the light
                    // blue tile.
                    it.setPadding(212.dp, 35.dp, 212.dp, 35.dp)
                    it.background = RoundRectDrawable(
                        Color.rgb(218, 232, 255),
                        8f.dp
                    )
                }
                // Both children are added before their params are read, for the same
                // default-params reason as the section titles. The vertical defaults are
                // match-parent wide, which the fixed widths below replace.
                it.addView(editText)
                it.addView(image)
                val editTextParams = editText.layoutParams
                if (editTextParams != null && editTextParams is LinearLayoutCompat.LayoutParams) {
                    // Both boxes are 632.dp by 122.dp, and the 18.dp bottom margin on the text box
                    // is the only gap between them. The body's wrap-content height therefore works
                    // out to 122 + 18 + 122 = 262.dp.
                    editTextParams.width = 632.dp
                    editTextParams.height = 122.dp
                    editTextParams.bottomMargin = 18.dp
                }
                val imageParams = image.layoutParams
                if (imageParams != null && imageParams is LinearLayoutCompat.LayoutParams) {
                    imageParams.width = 632.dp
                    imageParams.height = 122.dp
                }
            }
        }
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                // The body column is 676.dp wide, wider than its 632.dp children. They sit at its
                // start edge with 44.dp left unused at the end.
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
        }
    }
    /**
     * 备注
     */
    val remark: LinearLayoutCompat by lazy {
        /**
         * 标题
         */
        val title: LinearLayoutCompat by lazy {
            val name = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.BLACK)
                it.paint.isFakeBoldText = true
                it.text = "添加备注"
            }
            val hint = AppCompatTextView(context).also {
                it.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    SIZE_26
                )
                it.setTextColor(Color.rgb(153, 153, 153))
                it.paint.isFakeBoldText = true
                it.text = "（非必填）"
            }
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.HORIZONTAL
                it.gravity = Gravity.CENTER_VERTICAL
                it.addView(name)
                it.addView(hint)
            }
        }
        /**
         * 内容
         */
        val content: LinearLayoutCompat by lazy {
            // Built the same way as the answer body but with its own new views, since a view can
            // have only one parent and the two sections cannot share children.
            LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.VERTICAL
                val editText = AppCompatTextView(context).also {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                    it.setTextColor(Color.rgb(102, 102, 102))
                    it.setPadding(10.dp, 10.dp, 10.dp, 10.dp)
                    it.background = RoundRectDrawable(
                        Color.rgb(233, 233, 233),
                        8f.dp
                    )
                    it.text = "输入备注..."
                }
                val image = AppCompatImageView(context).also {
                    it.setImageResource(R.drawable.ic_core_problem_pztj)
                    it.setPadding(212.dp, 35.dp, 212.dp, 35.dp)
                    it.background = RoundRectDrawable(
                        Color.rgb(218, 232, 255),
                        8f.dp
                    )
                }
                it.addView(editText)
                it.addView(image)
                val editTextParams = editText.layoutParams
                if (editTextParams != null && editTextParams is LinearLayoutCompat.LayoutParams) {
                    editTextParams.width = 632.dp
                    editTextParams.height = 122.dp
                    editTextParams.bottomMargin = 18.dp
                }
                val imageParams = image.layoutParams
                if (imageParams != null && imageParams is LinearLayoutCompat.LayoutParams) {
                    imageParams.width = 632.dp
                    imageParams.height = 122.dp
                }
            }
        }
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(title)
            it.addView(content)
            val titleLayoutParams = title.layoutParams
            if (titleLayoutParams != null && titleLayoutParams is LinearLayoutCompat.LayoutParams) {
                titleLayoutParams.marginStart = 44.dp
                titleLayoutParams.topMargin = 30.dp
            }
            val contentLayoutParams = content.layoutParams
            if (contentLayoutParams != null && contentLayoutParams is LinearLayoutCompat.LayoutParams) {
                contentLayoutParams.width = 676.dp
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentLayoutParams.marginStart = 44.dp
                contentLayoutParams.topMargin = 24.dp
            }
        }
    }
    /**
     * 内容
     */
    val content: LinearLayoutCompat by lazy {
        // Adding the nine sections reads each lazy property, so building content also builds every
        // section. This order is the top-to-bottom order on screen, and GONE sections are skipped
        // in the stack.
        LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
            it.addView(subject)
            it.addView(source)
            it.addView(mastery)
            it.addView(knowledge)
            it.addView(reason)
            it.addView(topicType)
            it.addView(custom)
            it.addView(answer)
            it.addView(remark)
        }
    }

    init {
        // The ViewGroup draws this white background beneath both the column and the config image.
        setBackgroundColor(Color.WHITE)
        // Content is added first and config second, so config is child 1 and is drawn after the
        // column, above it wherever they overlap.
        addView(content)
        addView(config)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and suggestedMinimumWidth
        // only for UNSPECIFIED. For example, an EXACTLY 1080 spec gives a width of 1080 whatever
        // the children need.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Params are assigned on every measure pass, before measureChildren, because each child's
        // spec is built from its layout params. Config gets a 138.dp width and wrap-content
        // height.
        config.setLayoutParams(138.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Match-parent width makes the column as wide as the incoming spec allows, and
        // wrap-content height lets it total its visible sections.
        content.setLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // measureChildren skips GONE children and measures each other child against this view's
        // specs, with this view's padding removed but no margins.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Height comes only from the column plus 20.dp below it; config's height is not counted.
        // For example, a 500 px column with 20.dp equal to 40 px gives a measured height of 540
        // px.
        setMeasuredDimension(width, content.measuredHeight + 20.dp)
    }

    /**
     * The left, top, right and bottom arguments are not used. Children are placed in this view's
     * own coordinates from their measured sizes alone.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val contentLeft = 0
        val contentTop = 0
        // The column sits at the top-left corner at its measured size, so the extra 20.dp from
        // onMeasure stays empty beneath it.
        val contentBottom = contentTop + content.measuredHeight
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)
        // Config is anchored 26.dp from the top and 38.dp in from the right edge. For example,
        // with a measuredWidth of 1080 px, 38.dp as 76 px and a 276 px wide config, configRight is
        // 1004 and configLeft is 728.
        val configBottom = 26.dp + config.measuredHeight
        val configRight = measuredWidth - 38.dp
        val configLeft = configRight - config.measuredWidth
        val configTop = 26.dp
        config.layout(configLeft, configTop, configRight, configBottom)
    }
}
