/*
 * Builds a white bottom-sheet style panel in code and positions its children by hand rather than
 * through XML. A fixed title and subtitle sit at the top, a confirm button is pinned near the
 * bottom, and a close icon sits in the top-right corner. The scroll area takes whatever height is
 * left in between and holds five stacked sections: save location, theme, genre, custom and
 * abstract. onMeasure measures the fixed children first so their heights are known before the
 * scroll area's height is worked out. onLayout then places every child from those measured sizes.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.BorderTextView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * Subclasses ViewGroup directly, so onMeasure and onLayout below alone decide every child's size
 * and position. The attrs parameter is only forwarded to the superclass.
 */
class SaveDialog5Container constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Being clickable makes the panel consume touches on its empty areas, so they do not reach
     * views underneath. Only the first two corner radii are non-zero, which rounds the top edge
     * and leaves the bottom square.
     */
    init {
        isClickable = true
        background = RoundRectDrawable(
            0xffffffff.toInt(),
            floatArrayOf(20f.dp, 20f.dp, 0f, 0f, 0f, 0f, 0f, 0f)
        )
    }

    val title by lazy {
        AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp);setTextColor(0xff000000.toInt());text = "选择保存位置" }
    }
    val subtitle by lazy {
        AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp);setTextColor(0xff333333.toInt());text = "素材摘要可自动生成，也可手动输入" }
    }
    /**
     * Unlike the other sections, this header is a single text view with no grey "（非必选）" suffix.
     */
    val location by lazy {
        LinearLayoutCompat(context).apply {
            setOrientation(LinearLayoutCompat.VERTICAL)

            val header = AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp);setTextColor(0xff333333.toInt());text =
                "保存位置";
            }
            // Nested scrolling is disabled so the outer NestedScrollView does all the scrolling.
            // No adapter or layout manager is assigned in this class.
            val body = RecyclerView(context).apply {
                setNestedScrollingEnabled(false);setHasFixedSize(true)
            }
            addView(header)
            addView(body)
            (header.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp;topMargin = 30.dp
            }
            (body.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp;height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp;topMargin = 24.dp
            }
        }
    }
    /**
     * Same two-part shape as location, but the header is a horizontal row of a label plus a
     * smaller grey suffix, centred vertically.
     */
    val theme by lazy {
        LinearLayoutCompat(context).apply {
            setOrientation(LinearLayoutCompat.VERTICAL)

            val header = LinearLayoutCompat(context).apply {
                setOrientation(LinearLayoutCompat.HORIZONTAL)
                setGravity(Gravity.CENTER_VERTICAL)

                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp);setTextColor(0xff333333.toInt());text =
                    "主题";
                })
                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp);setTextColor(0xff999999.toInt());text =
                    "（非必选）"
                })
            }
            val body = RecyclerView(context).apply {
                setNestedScrollingEnabled(false);setHasFixedSize(true)
            }
            addView(header)
            addView(body)
            (header.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp;topMargin = 30.dp
            }
            (body.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp;height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp;topMargin = 24.dp
            }
        }
    }
    val genre by lazy {
        LinearLayoutCompat(context).apply {
            setOrientation(LinearLayoutCompat.VERTICAL)

            val header = LinearLayoutCompat(context).apply {
                setOrientation(LinearLayoutCompat.HORIZONTAL)
                setGravity(Gravity.CENTER_VERTICAL)

                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp);setTextColor(0xff333333.toInt());text =
                    "体裁";
                })
                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp);setTextColor(0xff999999.toInt());text =
                    "（非必选）"
                })
            }
            val body = RecyclerView(context).apply {
                setNestedScrollingEnabled(false);setHasFixedSize(true)
            }
            addView(header)
            addView(body)
            (header.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp;topMargin = 30.dp
            }
            (body.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp;height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp;topMargin = 24.dp
            }
        }
    }
    val custom by lazy {
        LinearLayoutCompat(context).apply {
            setOrientation(LinearLayoutCompat.VERTICAL)

            val header = LinearLayoutCompat(context).apply {
                setOrientation(LinearLayoutCompat.HORIZONTAL)
                setGravity(Gravity.CENTER_VERTICAL)

                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp);setTextColor(0xff333333.toInt());text =
                    "自定义";
                })
                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp);setTextColor(0xff999999.toInt());text =
                    "（非必选）"
                })
            }
            val body = RecyclerView(context).apply {
                setNestedScrollingEnabled(false);setHasFixedSize(true)
            }
            addView(header)
            addView(body)
            (header.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp;topMargin = 30.dp
            }
            (body.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                width = 676.dp;height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                marginStart = 44.dp;topMargin = 24.dp
            }
        }
    }
    val abstract by lazy {
        LinearLayoutCompat(context).apply {
            setOrientation(LinearLayoutCompat.VERTICAL)

            val header = LinearLayoutCompat(context).apply {
                setOrientation(LinearLayoutCompat.HORIZONTAL)
                setGravity(Gravity.CENTER_VERTICAL)

                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp);setTextColor(0xff333333.toInt());text =
                    "摘要";
                })
                addView(AppCompatTextView(context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp);setTextColor(0xff999999.toInt());text =
                    "（非必选）"
                })
            }
            // A single-line text with end ellipsis acts as a placeholder-looking field. It shows a
            // grey prompt string rather than accepting input itself.
            val body = AppCompatTextView(context).apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    28f.dp
                );setTextColor(0xff999999.toInt());setGravity(Gravity.CENTER_VERTICAL);setPadding(
                16.dp,
                0,
                18.dp,
                0
            );background = RoundRectDrawable(
                0xffe9e9e9.toInt(),
                10f.dp
            );text = "请输入摘要内容";setSingleLine();ellipsize =
                TextUtils.TruncateAt.END
            }
            addView(header)
            addView(body)
            (header.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                marginStart = 44.dp;topMargin = 30.dp
            }
            (body.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply {
                // Fixed at 80 high and 632 wide, narrower than the 676 used for the list sections.
                width = 632.dp;height = 80.dp
                marginStart = 44.dp;topMargin = 24.dp
            }
        }
    }
    /**
     * Adding the sections here forces each lazy section to be created, and fixes their
     * top-to-bottom order.
     */
    val content by lazy {
        LinearLayoutCompat(context).apply {
            setOrientation(LinearLayoutCompat.VERTICAL)

            addView(location)
            addView(theme)
            addView(genre)
            addView(custom)
            addView(abstract)
        }
    }
    /**
     * Touching this property first creates content and, through it, all five sections.
     */
    private val scroll by lazy {
        NestedScrollView(context).apply {
            setNestedScrollingEnabled(false)
            // With clipping off, the 20 bottom padding becomes extra scrollable space below the
            // last section instead of a cut-off strip.
            setClipToPadding(false)
            setPadding(0, 0, 0, 20.dp)
            addView(content)

            // NestedScrollView is a FrameLayout, so addView gives content FrameLayout params. The
            // content then spans the full width and grows with its sections so it can scroll.
            if (content.layoutParams is FrameLayout.LayoutParams) {
                content.layoutParams.width = LayoutParams.MATCH_PARENT
                content.layoutParams.height = LayoutParams.WRAP_CONTENT
            }
        }
    }
    /**
     * The fill and border paints share one colour, so the border does not show as a separate tint.
     */
    val sure by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp);setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.color = 0xff055ffd.toInt()
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            setRadii(40f.dp)
            gravity = Gravity.CENTER
        }
    }
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_black)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * The call order matters. super.onMeasure fixes the container's own size, and measureChildren
     * then gives sure, title and subtitle their measured heights. Only after that can the scroll's
     * leftover height be derived. The fixed gaps add up to 18+60+18+18+50 = 164. For example, with
     * a measured height of 1000, a title of 48, a subtitle of 40 and sure at 80, the scroll gets
     * 1000-164-80-40-48 = 668.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The sizes are set on every measure pass, before measureChildren, so the button and icon
        // are measured at these exact sizes.
        sure.setLayoutParams(580.dp, 80.dp)
        close.setLayoutParams(48.dp, 48.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // the scroll area gets the height left between the subtitle and the confirm button
        measureChild(
            scroll.setLayoutParams(
                measuredWidth,
                measuredHeight - 18.dp - sure.measuredHeight - 60.dp - 18.dp - subtitle.measuredHeight - 18.dp - title.measuredHeight - 50.dp
            ),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    /**
     * Each vertical step starts from the previous child's bottom, so the order of these blocks
     * must match the stacking order. Horizontally, every child except close is centred by using
     * half of the leftover width.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        top = 50.dp;bottom = top + title.measuredHeight
        left = (measuredWidth - title.measuredWidth) / 2;right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        top = bottom + 18.dp;bottom = top + subtitle.measuredHeight
        left = (measuredWidth - subtitle.measuredWidth) / 2;right = left + subtitle.measuredWidth
        subtitle.layout(left, top, right, bottom)
        // The scroll ends at measuredHeight - 60 - sure height - 18, which leaves an 18 gap above
        // the button, matching the budget taken in onMeasure.
        top = bottom + 18.dp;bottom = top + scroll.measuredHeight
        left = (measuredWidth - scroll.measuredWidth) / 2;right = left + scroll.measuredWidth
        scroll.layout(left, top, right, bottom)
        // The button is anchored from the bottom edge, not stacked under the scroll, so it stays
        // 60 above the bottom whatever the scroll's height.
        bottom = measuredHeight - 60.dp;top = bottom - sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2;right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
        // Close is placed last with a 28 inset from the top and right. It overlaps the title's
        // band but, being added last, it is drawn on top and receives touches first.
        top = 28.dp;bottom = top + close.measuredHeight
        right = measuredWidth - 28.dp;left = right - close.measuredWidth
        close.layout(left, top, right, bottom)
    }

    /**
     * This block must stay below the lazy declarations. Kotlin runs initializers in order, and
     * earlier the delegates would not yet exist. Adding the children here also triggers their lazy
     * creation, and the add order sets the drawing order.
     */
    init {
        addView(title)
        addView(subtitle)
        addView(scroll)
        addView(sure)
        addView(close)
    }
}
