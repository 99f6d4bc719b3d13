/*
 * A custom list-item card that creates a fixed set of child views, sizes them with hard-coded
 * dimensions and positions them by hand instead of through a layout file. The children are built
 * lazily, then attached in one init pass, which sets their z-order. onMeasure assigns layout
 * params, measures, and derives the card height from one of two branches: a text row when content
 * is visible, otherwise a stack of up to three pictures. onLayout re-checks the same visibility
 * flags to choose the same branch, so the content, picture2 and picture3 visibility must not
 * change between measure and layout. dispatchDraw paints a white rounded background before the
 * children draw on top of it.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView15 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val selector: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.selector_radio_button)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            // Starts in the selected state, so the drawable shows its selected look until a caller
            // clears it.
            isSelected = true
        }
    }

    val state: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            // The size is already converted through dp, so the raw pixel unit is used to stop the
            // platform from scaling it a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF296CD6.toInt())
            gravity = Gravity.CENTER
        }
    }

    val progress: MyProgressView by lazy {
        MyProgressView(context).apply {
            progress = 0
        }
    }

    val date: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val rightCount: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            backgroundPaint.color = 0xFF838383.toInt()
            setRadii(8f.dp)
        }
    }

    val errorCount: MyTextView by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER
            backgroundPaint.color = 0xFF838383.toInt()
            setRadii(8f.dp)
        }
    }

    val content: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val picture: MyImageView2 by lazy {
        MyImageView2(context)
    }

    val picture2: MyImageView2 by lazy {
        MyImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val picture3: MyImageView2 by lazy {
        MyImageView2(context).apply {
            visibility = View.GONE
        }
    }

    val affiliation: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            background = RoundRectDrawable(0xFFCCCCCC.toInt(), 26f.dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.CENTER
        }
    }

    val point: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF666666.toInt())
            background = RoundRectDrawable(0xFFCCCCCC.toInt(), 26f.dp)
            setPadding(16.dp, 0, 16.dp, 0)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    val code: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF999999.toInt())
        }
    }

    val similar: View by lazy {
        View(context).apply {
            setBackgroundResource(R.drawable.selector_hold1_against3)
            visibility = View.INVISIBLE
        }
    }

    val similarTitle: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF055FFD.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            gravity = Gravity.CENTER_VERTICAL
            // An 8dp-wide blue bar is used as a left-side marker in front of the title text.
            val drawable = RoundRectDrawable(0xFF055FFD.toInt(), 4f.dp)
            compoundDrawablePadding = 10.dp
            // setCompoundDrawables uses these bounds as given, so the bar is 24dp tall, spanning
            // 1dp to 25dp, rather than its intrinsic size.
            drawable.setBounds(0, 1.dp, 8.dp, 25.dp)
            setCompoundDrawables(drawable, null, null, null)
            isClickable = true
            // Hidden at first. Because it is added late and has an opaque white background,
            // showing it covers the header row it overlaps.
            visibility = View.INVISIBLE
        }
    }

    val look: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_problem_look)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    /**
     * Adding a view reads its lazy property, which creates it here. The add order is the drawing
     * order, so later views paint over earlier ones. This block runs before path and radius below
     * are initialized, so any code added here must not touch them.
     */
    init {
        addView(selector)
        addView(state)
        addView(progress)
        addView(date)
        addView(rightCount)
        addView(errorCount)
        addView(code)
        addView(content)
        addView(picture)
        addView(picture2)
        addView(picture3)
        addView(affiliation)
        addView(point)
        addView(similar)
        addView(similarTitle)
        addView(look)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }

    private val path = Path()
    private val radius = 10f.dp
    /**
     * Eight values give the x and y radius for each of the four corners, so every corner is
     * rounded by the same 10dp.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the spec size for EXACTLY or AT_MOST, and falls back to suggestedMinimumWidth when
        // the spec is UNSPECIFIED.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        selector.setLayoutParams(46.dp, 46.dp)
        state.setLayoutParams(WRAP_CONTENT, 46.dp)
        rightCount.setLayoutParams(88.dp, 42.dp)
        errorCount.setLayoutParams(88.dp, 42.dp)
        // Subtracting 30dp for each side matches the 30dp left offset used in onLayout, leaving a
        // symmetric gutter.
        content.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        picture.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        // Extra pictures get params only while visible. measureChildren skips GONE children, so
        // hidden ones cost nothing.
        if (picture2.visibility == VISIBLE) {
            picture2.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        }
        if (picture3.visibility == VISIBLE) {
            picture3.setLayoutParams(width - 30.dp - 30.dp, WRAP_CONTENT)
        }
        affiliation.setLayoutParams(WRAP_CONTENT, 52.dp)
        point.setLayoutParams(WRAP_CONTENT, 52.dp)
        similar.setLayoutParams(146.dp, 52.dp)
        similarTitle.setLayoutParams(width - 30.dp - 12.dp, 42.dp)
        look.setLayoutParams(62.dp, 62.dp)
        // Each non-GONE child is measured against its fixed layout params; a pixel width from
        // those params becomes an exact size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // point wraps its text but is capped at 320dp. Its single line then ellipsizes at the end,
        // so the affiliation row cannot push off the card.
        if (point.measuredWidth > 320.dp) {
            measureChild(point.setLayoutParams(320.dp, 52.dp), widthMeasureSpec, heightMeasureSpec)
        }
        if (content.visibility == VISIBLE) {
            // Adds a 14dp top margin, the state row, a 10dp gap, the content and 20dp of bottom
            // space. For example, with state at 46dp and content at 100dp: 14+46+10+100+20 =
            // 190dp, and a visible 52dp affiliation adds 30+52 for 272dp.
            var height = 14.dp + state.measuredHeight + 10.dp + content.measuredHeight + 20.dp
            if (affiliation.visibility == VISIBLE) {
                height += 30.dp + affiliation.measuredHeight
            }
            setMeasuredDimension(width, height)
        } else {
            // The picture branch always reserves the affiliation row. For example, a 200dp picture
            // gives 14+46+10+200+30+52+20 = 372dp, and a visible 150dp picture2 adds 160dp for
            // 532dp.
            var height = 14.dp + state.measuredHeight + 10.dp + picture.measuredHeight + 30.dp + affiliation.measuredHeight + 20.dp
            if (picture2.visibility == VISIBLE) {
                height += 10.dp + picture2.measuredHeight
            }
            if (picture3.visibility == VISIBLE) {
                height += 10.dp + picture3.measuredHeight
            }
            setMeasuredDimension(width, height)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var top1: Int
        var top2: Int
        var top3: Int
        var right1: Int
        selector.layout(
            20.dp,
            14.dp,
            20.dp + selector.measuredWidth,
            14.dp + selector.measuredHeight
        )
        // Both views are 46dp tall, so the centering offset is zero and state sits at 14dp, right
        // of the selector.
        top1 = selector.top + (selector.measuredHeight - state.measuredHeight) / 2
        state.layout(selector.right, top1, selector.right + state.measuredWidth, top1 + state.measuredHeight)
        top2 = state.top + (state.measuredHeight - progress.measuredHeight) / 2
        progress.layout(state.right + 10.dp, top2, state.right + 10.dp + progress.measuredWidth, top2 + progress.measuredHeight)
        top3 = state.top + (state.measuredHeight - date.measuredHeight) / 2
        // date is right-aligned 28dp from the card's right edge and vertically centered on the
        // state row.
        right1 = measuredWidth - 28.dp
        date.layout(right1 - date.measuredWidth, top3, right1, top3 + date.measuredHeight)
        if (content.visibility == VISIBLE) {
            content.layout(
                30.dp,
                state.bottom + 10.dp,
                30.dp + content.measuredWidth,
                state.bottom + 10.dp + content.measuredHeight
            )
            affiliation.layout(
                30.dp,
                content.bottom + 30.dp,
                30.dp + affiliation.measuredWidth,
                content.bottom + 30.dp + affiliation.measuredHeight
            )
        } else {
            picture.layout(
                30.dp,
                state.bottom + 10.dp,
                30.dp + picture.measuredWidth,
                state.bottom + 10.dp + picture.measuredHeight
            )
            if (picture2.visibility == VISIBLE) {
                picture2.layout(
                    30.dp,
                    picture.bottom + 10.dp,
                    30.dp + picture2.measuredWidth,
                    picture.bottom + 10.dp + picture2.measuredHeight
                )
            }
            if (picture3.visibility == VISIBLE) {
                picture3.layout(
                    30.dp,
                    picture2.bottom + 10.dp,
                    30.dp + picture3.measuredWidth,
                    picture2.bottom + 10.dp + picture3.measuredHeight
                )
            }
            // Places affiliation 30dp below the lowest visible picture, mirroring the 30dp gap
            // counted in onMeasure.
            affiliation.layout(
                30.dp,
                (if (picture3.visibility == VISIBLE) picture3.bottom else if (picture2.visibility == VISIBLE) picture2.bottom else picture.bottom) + 30.dp,
                30.dp + affiliation.measuredWidth,
                (if (picture3.visibility == VISIBLE) picture3.bottom else if (picture2.visibility == VISIBLE) picture2.bottom else picture.bottom) + 30.dp + affiliation.measuredHeight
            )
        }
        // point follows affiliation 26dp to its right and is vertically centered on it, so it
        // depends on affiliation being placed first.
        top1 = affiliation.top + (affiliation.measuredHeight - point.measuredHeight) / 2
        point.layout(affiliation.right + 26.dp, top1, affiliation.right + 26.dp + point.measuredWidth, top1 + point.measuredHeight)
        top2 = affiliation.top + (affiliation.measuredHeight - similar.measuredHeight) / 2
        right1 = measuredWidth - 30.dp
        // similar is right-aligned 30dp from the edge on the affiliation row.
        similar.layout(right1 - similar.measuredWidth, top2, right1, top2 + similar.measuredHeight)
        // similarTitle is laid over the state row, starting at state's left edge, instead of
        // taking a row of its own.
        top3 = state.top + (state.measuredHeight - similarTitle.measuredHeight) / 2
        similarTitle.layout(state.left, top3, state.left + similarTitle.measuredWidth, top3 + similarTitle.measuredHeight)
        // look is centered vertically against the whole card height, so it moves as the card
        // grows, 20dp from the right.
        top1 = (measuredHeight - look.measuredHeight) / 2
        right1 = measuredWidth - 20.dp
        look.layout(right1 - look.measuredWidth, top1, right1, top1 + look.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The path object is reused across draws and cleared each time so shapes from earlier
        // frames do not build up.
        path.reset()
        // White rounded card background, inset 12dp horizontally
        path.addRoundRect(12f.dp, 0f, measuredWidth.toFloat() - 12f.dp, measuredHeight.toFloat(), radii, Path.Direction.CW)
        canvas?.drawPath(path, paint)
        // Painting the path before calling super keeps the card background behind every child.
        super.dispatchDraw(canvas)
    }
}
