/*
 * Builds a white, vertically stacked form panel in code, with no XML layout, and pins an icon over
 * its top-right corner. Most sections follow one pattern: a bold title row, optionally followed by
 * a grey note, sits above a content area, and the same margins are applied each time. Every
 * section is created lazily, but the constructor reads `content`, which forces all of them to be
 * built during construction. Some sections start hidden. One section is added only when
 * `reviewMode` is false at that moment. The custom `onMeasure` and `onLayout` methods place just
 * two direct children: the form column at the origin and the icon at a fixed offset from the
 * top-right.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.common.SIZE_26
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.mmkv.reviewMode
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * A bare `ViewGroup` that positions its own two children by hand rather than relying on a stock
 * layout. Each section object is exposed so callers can fill it and toggle its visibility; the
 * inner lists and inputs are not exposed as properties.
 */
class LabelView : ViewGroup {
    /**
     * With no primary constructor, the non-lazy `classPaper` and `classProblem` initializers run
     * after `super(...)` and before this body. This guarantees both exist by the time `classLabel`
     * adds them.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setBackgroundColor(Color.WHITE)
        // Adding `content` first makes it child 0 and `config` child 1, so the icon is drawn on
        // top of the form wherever the two overlap.
        addView(content)
        addView(config)
    }

    /**
     * The corner icon. It is sized only in `onMeasure` and placed only in `onLayout`, so it does
     * not depend on any layout params given here.
     */
    val config by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_problem_dialog_label)
        }
    }

    /**
     * Section pattern: the `title` and `content` locals use `lazy` delegates that exist only
     * inside this initializer. Their only references end up in the returned column, as children 0
     * and 1. Inside this block, `content` means the local `RecyclerView`, not the class's
     * `content` property.
     */
    val subject by lazy {
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "科目"
            }
        }
        // The list has no exposed reference. Outside this block it can be reached only through the
        // section's `getChildAt(1)`.
        val content by lazy {
            RecyclerView(context)
        }
        // `addView` without params makes `LinearLayoutCompat` generate default
        // `LinearLayoutCompat.LayoutParams`. This is why the `is` checks below succeed. For this
        // vertical column, the defaults are full width and wrapped height.
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            // The params object is changed in place after `addView`. This takes effect because it
            // happens before the first measure pass. If the params were ever another type, the
            // `is` guard would silently skip the margins.
            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            // Content width 676 plus start margin 44 gives a row span of 720 dp units. The other
            // sections use the same numbers, so they line up.
            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }
        }
    }

    /**
     * Same structure and spacing as `subject`; only the title text differs.
     */
    val source by lazy {
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "来源"
            }
        }
        val content by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }
        }
    }

    /**
     * Same structure and spacing as `subject`; only the title text differs.
     */
    val mastery by lazy {
        val title by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "掌握程度"
            }
        }
        val content by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }
        }
    }

    /**
     * Here the title is a horizontal row, containing a black bold label followed by a grey note.
     * The section starts `GONE`, so it takes no space until a caller makes it visible.
     */
    val knowledge by lazy {
        val title by lazy {
            val name = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "章节知识点"
            }
            val more = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                paint.isFakeBoldText = true
                text = "（非必选）"
            }
            // A horizontal row's default params wrap both children. Vertical centring keeps the
            // two texts aligned even if their heights differ.
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(name)

                addView(more)
            }
        }
        val content by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }

            // Hidden from the start. A `GONE` child is skipped when the column measures, so it
            // adds nothing to the panel height.
            visibility = GONE
        }
    }

    /**
     * Same title-with-note pattern as `knowledge`, with a longer grey note. It also starts hidden.
     */
    val reason by lazy {
        val title by lazy {
            val name = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "错误原因"
            }
            val more = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                paint.isFakeBoldText = true
                text = "（非必选），长按可编辑"
            }
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(name)

                addView(more)
            }
        }
        val content by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }

            visibility = GONE
        }
    }

    /**
     * Same title-with-note pattern as `knowledge`. It also starts hidden.
     */
    val topicType by lazy {
        val title by lazy {
            val name = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "题型"
            }
            val more = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                paint.isFakeBoldText = true
                text = "（非必选）"
            }
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(name)

                addView(more)
            }
        }
        val content by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }

            visibility = GONE
        }
    }

    /**
     * Same title-with-note pattern as `reason`, including the longer note. It also starts hidden.
     */
    val custom by lazy {
        val title by lazy {
            val name = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "自定义"
            }
            val more = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                paint.isFakeBoldText = true
                text = "（非必选），长按可编辑"
            }
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(name)

                addView(more)
            }
        }
        val content by lazy {
            RecyclerView(context)
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }

            visibility = GONE
        }
    }

    /**
     * A picker row built eagerly, not lazily, so it exists before `classLabel` nests it. The
     * children are configured by index, so the add order below must match the indices 0, 1 and 2
     * used afterwards.
     */
    val classPaper = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Index 0 is a single-line text that is truncated at the end. It wraps its content, with
        // `maxMeasuredWidth` set to 464.
        addView(MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            maxMeasuredWidth = 464.dp
            text = "请点此选择试卷名称"
        })

        // Index 1 is the arrow image. Its width is fixed at 12 below, with a gap of 10 before the
        // next child.
        addView(MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_recommend_arrow)
        })

        // Index 2 is a centred text with its own background colour and radii, fixed at 104 by 52
        // below.
        addView(MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = 0xFFEEEEEE.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "更多"
        })

        // Reordering the `addView` calls above would apply these sizes to the wrong child.
        getChildAt(0).layoutParams.let {
            if (it is LinearLayoutCompat.LayoutParams) {
                it.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.marginEnd = 12.dp
            }
        }

        getChildAt(1).layoutParams.let {
            if (it is LinearLayoutCompat.LayoutParams) {
                it.width = 12.dp
                it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.marginEnd = 10.dp
            }
        }

        getChildAt(2).layoutParams.let {
            if (it is LinearLayoutCompat.LayoutParams) {
                it.width = 104.dp
                it.height = 52.dp
            }
        }
    }

    /**
     * Same three-child row as `classPaper`, in the same index order, differing only in its prompt
     * text.
     */
    val classProblem = LinearLayoutCompat(context).apply {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        addView(MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            maxMeasuredWidth = 464.dp
            text = "请点此选择题号"
        })

        addView(MyImageView(context).apply {
            setImageResource(R.drawable.ic_core_recommend_arrow)
        })

        addView(MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
            setTextColor(0xFF666666.toInt())
            backgroundPaint.color = 0xFFEEEEEE.toInt()
            setRadii(26f.dp)
            gravity = Gravity.CENTER
            text = "更多"
        })

        getChildAt(0).layoutParams.let {
            if (it is LinearLayoutCompat.LayoutParams) {
                it.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.marginEnd = 12.dp
            }
        }

        getChildAt(1).layoutParams.let {
            if (it is LinearLayoutCompat.LayoutParams) {
                it.width = 12.dp
                it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                it.marginEnd = 10.dp
            }
        }

        getChildAt(2).layoutParams.let {
            if (it is LinearLayoutCompat.LayoutParams) {
                it.width = 104.dp
                it.height = 52.dp
            }
        }
    }

    /**
     * The only private section. It is added to the form only when `reviewMode` is false, so when
     * that flag is true it is built but never attached. Child 0 is the title row and child 1 is a
     * column holding the two picker rows.
     */
    private val classLabel by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                    setTextColor(Color.BLACK)
                    paint.isFakeBoldText = true
                    text = "试卷名称和题号"
                })

                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                    setTextColor(0xFF999999.toInt())
                    paint.isFakeBoldText = true
                    text = "（非必选）"
                })
            })

            // Both picker rows are added here. This is the only place in this view that gives them
            // a parent, which a view may have only one of at a time.
            addView(LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL

                addView(classPaper)

                addView(classProblem)
            })

            // The picker rows are sized after they have been added, so their params are the
            // vertical column's generated type. Each row is 600 wide and 52 tall, with an end
            // margin of 40.
            classPaper.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 600.dp
                    it.height = 52.dp
                    it.marginEnd = 40.dp
                }
            }

            // The extra top margin of 30 separates the second picker row from the first.
            classProblem.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 600.dp
                    it.height = 52.dp
                    it.marginEnd = 40.dp
                    it.topMargin = 30.dp
                }
            }

            // Margins for the title row, matching the other section titles: start 44, top 30.
            getChildAt(0).layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            // The picker column is 632 wide, narrower than the 676 used by the list sections, and
            // has the same start and top margins.
            getChildAt(1).layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 632.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }

            // Set explicitly, unlike the `GONE` sections above. Whether it is shown at all is
            // still decided by the `reviewMode` check in `content`.
            visibility = VISIBLE
        }
    }

    /**
     * The content here is a row, not a list: a text input next to an image. Both are 122 tall.
     */
    val answer by lazy {
        val title by lazy {
            val name = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "参考答案"
            }
            val more = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                paint.isFakeBoldText = true
                text = "（非必填）"
            }
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(name)

                addView(more)
            }
        }
        val content by lazy {
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                // A multi-line-sized input with 10 padding on every side and a rounded background.
                // Gravity `START` anchors the text to the leading edge.
                addView(AppCompatEditText(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                    setTextColor(0xFF010101.toInt())
                    setHintTextColor(0xFF666666.toInt())
                    setCursorDrawable()
                    gravity = Gravity.START
                    10.dp.let {
                        setPadding(it, it, it, it)
                    }
                    background = RoundRectDrawable(0xFFE9E9E9.toInt(), 8f.dp)
                    hint = "输入参考答案..."
                })

                addView(AppCompatImageView(context).apply {
                    setImageResource(R.drawable.ic_camera_problem_pztj)
                })

                // The input is index 0 and the image is index 1. Widths 460 + 20 + 158 = 638 fit
                // within the 676 content width set below.
                getChildAt(0).layoutParams.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = 460.dp
                        it.height = 122.dp
                    }
                }

                getChildAt(1).layoutParams.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = 158.dp
                        it.height = 122.dp
                        it.marginStart = 20.dp
                    }
                }
            }
        }
        // The outer column uses the same title and content margins as the list sections, so the
        // input row lines up with them.
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }
        }
    }

    /**
     * A copy of the `answer` structure with different title and hint text. Its input and image are
     * likewise reachable only through child indices.
     */
    val remark by lazy {
        val title by lazy {
            val name = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(Color.BLACK)
                paint.isFakeBoldText = true
                text = "添加备注"
            }
            val more = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_26)
                setTextColor(0xFF999999.toInt())
                paint.isFakeBoldText = true
                text = "（非必填）"
            }
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(name)

                addView(more)
            }
        }
        // Shadows the class's `content` inside this block, as in the other sections. It holds the
        // input at index 0 and the image at index 1.
        val content by lazy {
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                addView(AppCompatEditText(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
                    setTextColor(0xFF010101.toInt())
                    setHintTextColor(0xFF666666.toInt())
                    setCursorDrawable()
                    gravity = Gravity.START
                    10.dp.let {
                        setPadding(it, it, it, it)
                    }
                    background = RoundRectDrawable(0xFFE9E9E9.toInt(), 8f.dp)
                    hint = "输入备注..."
                })

                addView(AppCompatImageView(context).apply {
                    setImageResource(R.drawable.ic_camera_problem_pztj)
                })

                getChildAt(0).layoutParams.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = 460.dp
                        it.height = 122.dp
                    }
                }

                getChildAt(1).layoutParams.let {
                    if (it is LinearLayoutCompat.LayoutParams) {
                        it.width = 158.dp
                        it.height = 122.dp
                        it.marginStart = 20.dp
                    }
                }
            }
        }
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL

            addView(title)
            addView(content)

            title.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.marginStart = 44.dp
                    it.topMargin = 30.dp
                }
            }

            content.layoutParams.let {
                if (it is LinearLayoutCompat.LayoutParams) {
                    it.width = 676.dp
                    it.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    it.marginStart = 44.dp
                    it.topMargin = 24.dp
                }
            }
        }
    }

    /**
     * Reading this property for the first time builds every section, because each `addView`
     * touches that section's lazy value. The first access happens in the constructor. The order of
     * the calls below is the top-to-bottom order on screen.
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
            // `reviewMode` is read only once, when this column is built. Changing it later does
            // not add or remove `classLabel`.
            if (!reviewMode) {
                addView(classLabel)
            }
            addView(answer)
            addView(remark)
        }
    }

    /**
     * The width comes from the parent's spec, and the height follows the form column. The icon
     * does not affect this view's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For `EXACTLY` and `AT_MOST` specs, this is the spec size. For `UNSPECIFIED`, it falls
        // back to `suggestedMinimumWidth`.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The children's params are set again on every measure pass. This means that params
        // assigned elsewhere never survive to layout: the icon is always 138 wide and the column
        // always matches the parent width.
        config.setLayoutParams(138.dp, LayoutParams.WRAP_CONTENT)
        content.setLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Each child is measured against this view's own specs. Under an `AT_MOST` height, the
        // wrap-content column is capped at the spec size; under `UNSPECIFIED`, it grows to the
        // full height of all visible sections.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Example: a column measured at 1500 gives a height of 1500 + 20.dp. Hidden sections and a
        // tall icon do not change this result.
        setMeasuredDimension(width, content.measuredHeight + 20.dp)
    }

    /**
     * Ignores the bounds it is given and positions both children relative to this view's own
     * origin. The local `var`s shadow the parameters.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var left = 0
        var top = 0
        var right = left + content.measuredWidth
        var bottom = top + content.measuredHeight
        // The column is laid out at (0, 0) using its measured size. With `MATCH_PARENT`, this
        // fills the view's width.
        content.layout(left, top, right, bottom)

        // The icon's top edge is fixed at 26 from the top. Its height is the height it measured
        // at.
        top = 26.dp
        bottom = top + config.measuredHeight
        // The icon is right-aligned with a 38 inset. For example, a measured width of 720 and an
        // icon width of 138 give right = 720 − 38 = 682 and left = 682 − 138 = 544.
        right = measuredWidth - 38.dp
        left = right - config.measuredWidth
        config.layout(left, top, right, bottom)
    }
}
