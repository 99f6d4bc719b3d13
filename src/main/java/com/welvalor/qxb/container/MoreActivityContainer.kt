/*
 * Builds a full-screen page in code: a status-bar spacer, a centred title with a back icon beside
 * it, a vertical scrolling list of three titled sections each holding a RecyclerView, and a
 * rounded button pinned near the bottom. Every child is a lazy property, but the init block adds
 * scroll, which pulls in content and through it all three sections, so the whole tree is created
 * at construction. onMeasure fixes sizes for back, sure and scroll, and onLayout places each child
 * relative to the one above it.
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
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Plain ViewGroup with hand-written measure and layout; child positions come only from onLayout,
 * not from layout params.
 */
class MoreActivityContainer
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : ViewGroup(context, attrs) {
        val back by lazy {
            AppCompatImageView(context).apply {
                setImageResource(R.drawable.icon_arrow_left_black)
                setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            }
        }

        // Reading content first creates reason, type and custom, in that order, which sets their
        // top-to-bottom order.
        val content by lazy {
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL

                addView(reason)
                addView(type)
                addView(custom)
            }
        }

        val reason by lazy {
            // Section title; the size is in pixels taken from 28f.dp.
            val title by lazy {
                AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                    setTextColor(Color.BLACK)
                    text = "错误原因"
                }
            }

            val content by lazy {
                RecyclerView(context)
            }

            // addView without params gives each child default LinearLayoutCompat.LayoutParams, so
            // the as? casts below succeed; they must run after addView, or the params are still
            // null.
            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL

                addView(title)
                addView(content)

                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 44.dp
                    topMargin = 30.dp
                }

                (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = 676.dp
                    height = ViewGroup.LayoutParams.WRAP_CONTENT

                    marginStart = 44.dp
                    topMargin = 24.dp
                }
            }
        }

        // Same structure and spacing as reason, with a different title.
        val type by lazy {
            val title by lazy {
                AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                    setTextColor(Color.BLACK)
                    text = "错题题型"
                }
            }

            val content by lazy {
                RecyclerView(context)
            }

            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL

                addView(title)
                addView(content)

                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 44.dp
                    topMargin = 30.dp
                }

                (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = 676.dp
                    height = ViewGroup.LayoutParams.WRAP_CONTENT

                    marginStart = 44.dp
                    topMargin = 24.dp
                }
            }
        }

        // Third section, built the same way as reason and type.
        val custom by lazy {
            val title by lazy {
                AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                    setTextColor(Color.BLACK)
                    text = "自定义"
                }
            }

            val content by lazy {
                RecyclerView(context)
            }

            LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.VERTICAL

                addView(title)
                addView(content)

                (title.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    marginStart = 44.dp
                    topMargin = 30.dp
                }

                (content.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                    width = 676.dp
                    height = ViewGroup.LayoutParams.WRAP_CONTENT

                    marginStart = 44.dp
                    topMargin = 24.dp
                }
            }
        }

        private val scroll by lazy {
            NestedScrollView(context).apply {
                addView(content)

                // With clipToPadding off, the bottom 240.dp padding lets the last section scroll
                // up past sure, which covers from 100.dp to 188.dp above the bottom edge.
                clipToPadding = false
                setPadding(0, 0, 0, 240.dp)

                (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }

        val sure by lazy {
            MyTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)

                setTextColor(Color.WHITE)

                // backgroundPaint and setRadii come from MyTextView; the fill is an opaque ARGB
                // colour.
                backgroundPaint.color = 0xFF296CD6.toInt()

                setRadii(44f.dp)

                gravity = Gravity.CENTER

                text = "保存"
            }
        }

        val statusBar by lazy { View(context) }

        private val title: TextView by lazy {
            AppCompatTextView(context).setTitle("更多标签")
        }

        init {
            setBackgroundColor(Color.WHITE)
            addView(statusBar)
            addView(back)
            addView(title)
            addView(scroll)
            addView(sure)
        }

        // Takes the measured size from super, then sets the children's sizes.
        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val width = measuredWidth
            val height = measuredHeight

            back.setLayoutParams(48.dp, 46.dp)

            sure.setLayoutParams(580.dp, 88.dp)

            // Measures every child, scroll included, so that statusBar and title have measured
            // heights before the next line reads them.
            measureChildren(widthMeasureSpec, heightMeasureSpec)

            // Measures scroll again with a fixed size that ends exactly at the bottom edge. Worked
            // example: a height of 2000 px with a 60 px statusBar, a 50 px title and 24.dp at 3
            // px/dp (72 px) gives 2000 - 60 - 50 - 144 = 1746. The two 24.dp terms match the gaps
            // used in onLayout.
            measureChild(scroll.setLayoutParams(width, height - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        }

        override fun onLayout(
            changed: Boolean,
            l: Int,
            t: Int,
            r: Int,
            b: Int,
        ) {
            // Every other child is placed relative to statusBar.bottom, so statusBar is laid out
            // first.
            statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

            val top = statusBar.bottom + 24.dp
            val bottom = top + title.measuredHeight
            // Centres the title horizontally: a 1080 px width and a 300 px title put left at 390.
            val left = (measuredWidth - title.measuredWidth) / 2
            val right = left + title.measuredWidth
            title.layout(left, top, right, bottom)

            // Centres back vertically on the title row, using title.top from the line above. A
            // negative half difference lifts it above the title.
            val top1 = title.top + (title.measuredHeight - back.measuredHeight) / 2
            val bottom1 = top1 + back.measuredHeight
            val left1 = 38.dp
            val right1 = left1 + back.measuredWidth
            back.layout(left1, top1, right1, bottom1)

            // The same 24.dp gap that onMeasure subtracts, so scroll's bottom meets the view's
            // bottom.
            val top2 = title.bottom + 24.dp
            val bottom2 = top2 + scroll.measuredHeight
            val left2 = 0
            val right2 = left2 + scroll.measuredWidth
            scroll.layout(left2, top2, right2, bottom2)

            // sure sits 100.dp above the bottom edge and is centred horizontally, drawn over
            // scroll because it was added later.
            val bottom3 = measuredHeight - 100.dp
            val top3 = bottom3 - sure.measuredHeight
            val left3 = (measuredWidth - sure.measuredWidth) / 2
            val right3 = left3 + sure.measuredWidth
            sure.layout(left3, top3, right3, bottom3)
        }
    }
