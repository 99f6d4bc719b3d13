/*
 * A fixed-height card that creates its child views lazily and positions them by hand: an icon, a
 * title, a requirement label and star row, a difficulty label and star row, and a purchased tag.
 * All children are added once in init. onMeasure fixes the card height, gives four children
 * explicit sizes and then measures every child. onLayout places each child from the bounds of
 * children already laid out, so the order of its calls matters.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isInvisible
import com.welvalor.qxb.extension.setFontBold
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView44(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Starts invisible rather than gone, so it is still measured and laid out, and its bounds
     * still anchor the requirement row and the title when hidden.
     */
    val icon by lazy {
        AppCompatTextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 50f.dp)
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFF73A6F8.toInt())
            isInvisible = true
        }
    }
    /**
     * Its width is forced to 548dp in onMeasure, so longer text wraps to at most two lines and is
     * then ellipsized.
     */
    val title by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp); setTextColor(0xFF333333.toInt()); maxLines = 2; ellipsize = TextUtils.TruncateAt.END; gravity = Gravity.START or Gravity.CENTER_VERTICAL; setFontBold() } }
    val require by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp); setTextColor(0xFF999999.toInt()) } }
    /**
     * Row container whose width wraps its children; the difficulty label's x position is computed
     * from require.right alone, so a wide star row can run into it.
     */
    val requireStar by lazy { LinearLayoutCompat(context).apply { orientation = LinearLayoutCompat.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL } }
    val difficulty by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp); setTextColor(0xFF999999.toInt()) } }
    val difficultyStar by lazy { LinearLayoutCompat(context).apply { orientation = LinearLayoutCompat.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL } }
    /**
     * Starts invisible; onLayout centres it vertically in the card and horizontally in the space
     * between title.right and the card's right edge.
     */
    val buy by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp); setTextColor(0xFF296CD6.toInt()); text = "已购"; isInvisible = true } }

    /**
     * Adding the children here forces every lazy view to be created during construction.
     */
    init {
        background = RoundRectDrawable(Color.WHITE, 6f.dp)
        addView(icon)
        addView(title)
        addView(require)
        addView(requireStar)
        addView(difficulty)
        addView(difficultyStar)
        addView(buy)
    }

    /**
     * Height is always 130dp whatever the spec says. Layout params are set before measureChildren
     * because it reads each child's LayoutParams; require, difficulty and buy keep the
     * wrap-content defaults that addView assigned.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        setMeasuredDimension(width, 130.dp)
        icon.setLayoutParams(88.dp, 88.dp)
        title.setLayoutParams(548.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        requireStar.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 24.dp)
        difficultyStar.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 24.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The left and top arguments are ignored; children are placed in the card's own coordinates.
     * The title is centred between icon.top and require.top and then raised 6dp; with icon.top
     * 28px, require.top 90px and a title 40px tall, its top is 28 + (90 - 28 - 40) / 2 - 6 = 33px.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        //图标
        icon.layout(
            36.dp,
            28.dp,
            36.dp + icon.measuredWidth,
            28.dp + icon.measuredHeight
        )
        //要求
        require.layout(
            30.dp,
            icon.bottom - require.measuredHeight,
            30.dp + require.measuredWidth,
            icon.bottom
        )
        // Centres the row on the label: a 30px label and a 24px row give a 3px offset.
        requireStar.layout(
            require.right,
            require.top + (require.measuredHeight - requireStar.measuredHeight) / 2,
            require.right + requireStar.measuredWidth,
            require.top + (require.measuredHeight - requireStar.measuredHeight) / 2 + requireStar.measuredHeight
        )
        //难度
        difficulty.layout(
            require.right + 160.dp,
            require.top + (require.measuredHeight - difficulty.measuredHeight) / 2,
            require.right + 160.dp + difficulty.measuredWidth,
            require.top + (require.measuredHeight - difficulty.measuredHeight) / 2 + difficulty.measuredHeight
        )
        // Starts right where the difficulty label ends.
        difficultyStar.layout(
            require.right + 160.dp + difficulty.measuredWidth,
            difficulty.top + (difficulty.measuredHeight - difficultyStar.measuredHeight) / 2,
            require.right + 160.dp + difficulty.measuredWidth + difficultyStar.measuredWidth,
            difficulty.top + (difficulty.measuredHeight - difficultyStar.measuredHeight) / 2 + difficultyStar.measuredHeight
        )
        //标题
        title.layout(
            30.dp,
            icon.top + (require.top - icon.top - title.measuredHeight) / 2 - 6.dp,
            30.dp + title.measuredWidth,
            icon.top + (require.top - icon.top - title.measuredHeight) / 2 - 6.dp + title.measuredHeight
        )

        //已购
        buy.layout(
            title.right + (measuredWidth - title.right - buy.measuredWidth) / 2,
            (getMeasuredHeight() - buy.measuredHeight) / 2,
            title.right + (measuredWidth - title.right - buy.measuredWidth) / 2 + buy.measuredWidth,
            (getMeasuredHeight() - buy.measuredHeight) / 2 + buy.measuredHeight
        )
    }
}
