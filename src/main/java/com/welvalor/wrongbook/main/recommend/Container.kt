/*
 * Builds a full-screen panel in code: a centered heading, a thin divider under it, and a vertical
 * scrolling column of three rounded picture banners, followed by a hidden subheading and a hidden
 * horizontal row of two pictures. Every child view is created lazily. The init block that adds the
 * heading, divider and scroller is what first builds the whole tree, since the scroller's
 * initializer pulls in the column and the column pulls in its children. onMeasure gives the
 * scroller the height left below the heading area, and onLayout stacks the heading and divider
 * from the top and pins the scroller to the bottom edge so the two regions meet.
 */
package com.welvalor.wrongbook.main.recommend

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.extension.setParams
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.setLayoutParams

class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {
    private val title: TextView by lazy {
        setTitle(AppCompatTextView(context), "AI荐题")
    }

    val line: View by lazy {
        View(context).apply {
            setBackgroundColor(-2039584)
        }
    }

    val findWeaknesses: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            val bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_main_recommend_find_weaknesses
            )
            // Decodes the bitmap once, when the view is first built, and draws it through a
            // rounded-rectangle drawable with a 10dp radius; ai and learning repeat this pattern
            // with their own images.
            setImageDrawable(RoundRectPictureDrawable(bitmap, 10f.getDp()))
        }
    }

    val ai: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            val bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_main_recommend_ai
            )
            setImageDrawable(RoundRectPictureDrawable(bitmap, 10f.getDp()))
        }
    }

    val learning: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            val bitmap = BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.ic_main_recommend_learning
            )
            setImageDrawable(RoundRectPictureDrawable(bitmap, 10f.getDp()))
        }
    }

    internal val subTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp().toFloat())
            setTextColor(-16777216)
            text = "热门专题"
            // Starts GONE, as do both pictures in subContent, so the column takes space only for
            // the three banners until their visibility is changed.
            visibility = View.GONE
        }
    }

    val collegeEntranceAxamination: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_recommend_college_entrance_examination)
            visibility = View.GONE
        }
    }

    val highSchoolEntranceExamination: ImageView by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_main_recommend_high_school_entrance_examination)
            visibility = View.GONE
        }
    }

    internal val subContent: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            addView(collegeEntranceAxamination)
            addView(highSchoolEntranceExamination)
            // addView has already given each child default layout params from this
            // LinearLayoutCompat, so this safe-call block runs; both pictures get a 300dp width,
            // and the second also receives an extra 32dp argument.
            collegeEntranceAxamination.layoutParams?.apply {
                setParams(
                        300.getDp(),
                        LayoutParams.WRAP_CONTENT
                )
            }
            highSchoolEntranceExamination.layoutParams?.apply {
                setParams(
                        300.getDp(),
                        LayoutParams.WRAP_CONTENT,
                        32.getDp()
                )
            }
        }
    }

    internal val content: LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(findWeaknesses)
            addView(ai)
            addView(learning)
            addView(subTitle)
            addView(subContent)
            // All three banners share a 632 by 210 dp size and a 44dp third argument; only the
            // first uses 68dp instead of 60dp for its fourth.
            findWeaknesses.layoutParams?.apply {
                setParams(
                        632.getDp(),
                        210.getDp(),
                        44.getDp(),
                        68.getDp(),
                )
            }
            ai.layoutParams?.apply {
                setParams(
                        632.getDp(),
                        210.getDp(),
                        44.getDp(),
                        60.getDp(),
                )
            }
            learning.layoutParams?.apply {
                setParams(
                        632.getDp(),
                        210.getDp(),
                        44.getDp(),
                        60.getDp(),
                )
            }
            subTitle.layoutParams?.apply {
                setParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                        44.getDp(),
                        86.getDp(),
                )
            }
            subContent.layoutParams?.apply {
                setParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                        44.getDp(),
                        26.getDp(),
                )
            }
        }
    }

    private val scroll: NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            // With clipToPadding off, content scrolls into the 100dp bottom padding instead of
            // being cut at it, leaving empty room after the last item.
            setPadding(0, 0, 0, 100.getDp())
            addView(content)
            // NestedScrollView is a FrameLayout, so the default params it assigns pass this check;
            // the column fills the width and grows with its content, which is what lets it scroll.
            content.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    it.width = LayoutParams.MATCH_PARENT
                    it.height = LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    init {
        setBackgroundColor(-1)
        addView(title)
        addView(line)
        addView(scroll)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For exact or at-most specs, View's default measuring takes the spec sizes, giving the
        // measuredWidth and measuredHeight used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setLayoutParams(line, measuredWidth, 4.getDp())
        // Measures all three children so that title and line have heights before the scroller's
        // height is derived; the scroller is measured here with its earlier params and measured
        // again below.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Reserves the 88dp top offset, the title, the 22dp gap and the line. For example, with
        // the dp values converting to 88 and 22 pixels, a 1600 pixel container, a 50 pixel title
        // and a 4 pixel line leave 1600 - 50 - 4 - 22 - 88 = 1436 pixels.
        setLayoutParams(
                scroll,
                measuredWidth,
                measuredHeight - title.measuredHeight - line.measuredHeight - 22.getDp() - 88.getDp()
        )
        measureChild(scroll, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the title horizontally, with its top 88dp below the container's top, matching
        // the 88dp subtracted in onMeasure.
        title.run {
            layout(
                    (this@Container.measuredWidth - title.measuredWidth) / 2,
                    88.getDp(),
                    (this@Container.measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
                    88.getDp() + title.measuredHeight
            )
        }
        // Must come after the title's layout, because it reads title.bottom; spans the measured
        // width 22dp below the title.
        line.run {
            layout(
                    0.getDp(),
                    title.bottom + 22.getDp(),
                    0.getDp() + line.measuredWidth,
                    title.bottom + 22.getDp() + line.measuredHeight
            )
        }
        // Anchored to the bottom edge rather than to line.bottom; when its measured height equals
        // the height set in onMeasure, its top lands exactly on the line's bottom.
        scroll.run {
            layout(
                    0,
                    this@Container.measuredHeight - scroll.measuredHeight,
                    0 + scroll.measuredWidth,
                    this@Container.measuredHeight
            )
        }
    }
}
