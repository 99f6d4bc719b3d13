/*
 * Builds a report screen as a hand-positioned view group: a status-bar strip, a centred title with
 * a back arrow, a top image, a white scrolling card, and two buttons on a bottom white band. Each
 * child is created lazily and added once in init. That order sets drawing order, so later views
 * paint over earlier ones. onMeasure sizes the fixed-size children first, then gives the scroll
 * card whatever height is left. onLayout places each view from the parent's edges or from views it
 * has already placed, so title and cancel must be laid out before back and sure.
 */
package com.welvalor.qxb.container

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.TJView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class AnswerReportContainer(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar by lazy {
        View(context).apply {

        }
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("练习报告").apply {
            setTextColor(Color.WHITE)
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            setColorFilter(Color.WHITE)
        }
    }

    val lxbgtbj by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_main_recommend_lxbg)
        }
    }

    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xff999999.toInt())
            text = "交卷时间："
        }
    }

    val tj by lazy {
        TJView(context)
    }


    val dxtTitle by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(Color.BLACK)
            text = "单项选择题"
        }
    }

    /**
     * Six equal columns. Because the list is 600dp wide, each cell gets 100dp.
     */
    val rvDxtContent by lazy {
        RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context,6)
        }
    }

    /**
     * A LinearLayoutCompat gives its children LinearLayoutCompat.LayoutParams when they are added,
     * so the type checks below pass. Only the fields of those params are changed, which is safe
     * here because the views are not attached yet.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(date)
            addView(tj)
            addView(dxtTitle)
            addView(rvDxtContent)

            date.layoutParams.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    marginStart = 32.dp
                    topMargin = 32.dp
                }
            }
            tj.layoutParams.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.WRAP_CONTENT
                }
            }
            dxtTitle.layoutParams.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    width = LayoutParams.WRAP_CONTENT
                    height = LayoutParams.WRAP_CONTENT
                    marginStart = 36.dp
                    bottomMargin = 32.dp
                }
            }
            rvDxtContent.layoutParams.apply {
                if (this is LinearLayoutCompat.LayoutParams) {
                    width = 600.dp
                    height = LayoutParams.WRAP_CONTENT
                    marginStart = 16.dp
                    bottomMargin = 32.dp
                }
            }

        }
    }

    /**
     * NestedScrollView extends FrameLayout, so content receives FrameLayout.LayoutParams and the
     * check below matches. With clipToPadding false, the 52dp bottom padding lets the last rows
     * scroll up past the card's bottom edge while content still draws inside the padding.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0,0,0,52.dp)
            addView(content)
            content.layoutParams.apply {
                if (this is FrameLayout.LayoutParams) {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.WRAP_CONTENT
                }
            }
            background = RoundRectDrawable(-1, 10f.dp)
        }
    }

    /**
     * A -1 colour int is opaque white. This band is pinned to the bottom in onLayout, and cancel
     * and sure sit on top of it.
     */
    val lxbgbbj by lazy {
        View(context).apply {
            setBackgroundColor(-1)
        }
    }
    val cancel by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(0xff0360fd.toInt())
            paint.isFakeBoldText = true
            backgroundPaint.color = -1
            backgroundBorderPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "错题解析"
        }
    }

    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(-1)
            paint.isFakeBoldText = true
            backgroundPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.color = 0xff0360fd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            setBorder(1f.dp)
            setRadii(10f.dp)
            gravity = Gravity.CENTER
            text = "全部解析"
        }
    }

    /**
     * The add order below is also the draw order. lxbgtbj is added before back and title, so those
     * two paint over the top image.
     */
    init {
        setBackgroundColor(0xffe9e9e9.toInt())
        addView(statusBar)
        addView(lxbgtbj)
        addView(lxbgbbj)
        addView(back)
        addView(title)
        addView(scroll)
        addView(cancel)
        addView(sure)
    }

    /**
     * super.onMeasure fixes this view's own size from the specs, and the scroll height below reads
     * it. The layout params are applied again on every pass before any child is measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        lxbgtbj.setLayoutParams(720.dp, LayoutParams.WRAP_CONTENT)
        lxbgbbj.setLayoutParams(720.dp, 132.dp)
        cancel.setLayoutParams(278.dp, 88.dp)
        sure.setLayoutParams(278.dp, 88.dp)
        // Every child is measured first, so statusBar, title and lxbgbbj have heights before the
        // scroll card's remaining height is worked out from them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // the scroll area fills the height left between the title and the bottom bar
        measureChild(
            scroll.setLayoutParams(
                652.dp,
                measuredHeight - statusBar.measuredHeight - title.measuredHeight - lxbgbbj.measuredHeight - 52.dp - 52.dp - 24.dp
            ),
            widthMeasureSpec,
            heightMeasureSpec
        )
    }

    /**
     * Each vertical gap here matches a term subtracted in onMeasure: 24dp above the title, 52dp
     * below it, and 52dp between the card and the bottom band. So the card's bottom lands exactly
     * 52dp above lxbgbbj.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Centred horizontally and placed 24dp below the status strip. The measuredWidth and
        // measuredHeight inside apply are the title's own.
        title.apply {
            val top = 24.dp + statusBar.bottom
            val bottom = measuredHeight + top
            val left = (this@AnswerReportContainer.measuredWidth - measuredWidth) / 2
            val right = measuredWidth + left
            layout(left, top, right, bottom)
        }
        // Vertically centred on the title, so it needs title.top from the step above. For example,
        // a title 60px tall and an arrow 46px tall give top = title.top + 7.
        back.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        lxbgtbj.apply {
            val top = 0
            val bottom = measuredHeight
            val left = 0
            val right = measuredWidth
            layout(left, top, right, bottom)
        }
        // The left offset of 34dp plus the 652dp width plus 34dp equals 720dp. So on a container
        // 720dp wide, the card is centred.
        scroll.apply {
            val top = title.bottom + 52.dp
            val bottom = top + measuredHeight
            val left = 34.dp
            val right = measuredWidth + left
            layout(left, top, right, bottom)
        }
        lxbgbbj.apply {
            val bottom = this@AnswerReportContainer.measuredHeight
            val top = bottom - measuredHeight
            val left = 0
            val right = measuredWidth
            layout(left, top, right, bottom)
        }
        // Bottom is 22dp above the parent's bottom. With the 278dp width, the button spans 36dp to
        // 314dp from the left edge.
        cancel.apply {
            val bottom = this@AnswerReportContainer.measuredHeight - 22.dp
            val top = bottom - measuredHeight
            val left = 36.dp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        // Mirrors cancel: it copies cancel's top and bottom and sits 36dp in from the right. On a
        // 720dp width it spans 406dp to 684dp, leaving a 92dp gap between the two buttons.
        sure.apply {
            val top = cancel.top
            val right = this@AnswerReportContainer.measuredWidth - 36.dp
            val bottom = cancel.bottom
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }
}
