/*
 * A fixed-height card that positions seven child views by hand: an icon square that starts
 * invisible, a bold two-line title, a "require" label with a star row, a "difficulty" label with a
 * star row, and a purchased tag that also starts invisible. The children are created lazily and
 * attached once in init. onMeasure must run before onLayout. It fixes the sizes of the icon, title
 * and star rows, then measures every child. onLayout places each child from those measured sizes
 * and from the bounds of children already laid out, so the order of the layout calls matters.
 */
package com.welvalor.wrongbook.word.practice.error.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.welvalor.wrongbook.core.extension.setFontBold
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ItemContentView(context: Context, attr: AttributeSet? = null) : ViewGroup(context, attr) {

    val icon by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 50F.dp)
            setTextColor(Color.WHITE)
            setBackgroundColor(0xff73a6f8.toInt())
            gravity = Gravity.CENTER
            visibility = INVISIBLE
        }
    }

    val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24F.dp)
            maxLines = 2
            setTextColor(0xff333333.toInt())
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setFontBold()
        }
    }

    val require by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.dp)
            setTextColor(0xff999999.toInt())
        }
    }

    /**
     * Empty horizontal row, centred vertically. Nothing here adds children to it, so with a
     * wrap-content width its size depends on whatever is added to it later.
     */
    val requireStar by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    val difficulty by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 22F.dp)
            setTextColor(0xff999999.toInt())
        }
    }

    val difficultyStar by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    val buy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 20F.dp)
            setTextColor(0xff296cd6.toInt())
            text = "已购"
            visibility = INVISIBLE
        }
    }

    init {
        background = RoundRectDrawable(Color.WHITE, 6F.dp)
        addView(icon)
        addView(title)
        addView(require)
        addView(requireStar)
        addView(difficulty)
        addView(difficultyStar)
        addView(buy)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent's spec through getDefaultSize. Height is always 130.dp,
        // whatever the height spec asks for.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            130.dp
        )
        // The layout params are set again on every measure pass and before measureChildren, so
        // each child is measured with these sizes; -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        icon.setLayoutParams(88.dp, 88.dp)
        title.setLayoutParams(548.dp, -2)
        requireStar.setLayoutParams(-2, 24.dp)
        difficultyStar.setLayoutParams(-2, 24.dp)
        // measureChildren skips only GONE children, so the invisible icon and buy tag still get
        // measured sizes here.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The icon is pinned 36dp from the left and 28dp from the top. With its 88dp height, its
        // bottom edge sits at 116dp, and the label row lines up on that edge.
        icon.layout(
            36.dp, 28.dp, 36.dp + icon.measuredWidth, 28.dp + icon.measuredHeight
        )
        // The bottom of require is aligned to icon.bottom, so require must be laid out after the
        // icon.
        require.layout(
            30.dp,
            icon.bottom - require.measuredHeight,
            30.dp + require.measuredWidth,
            icon.bottom
        )
        // The star row sits just right of the require label and is centred on it vertically. For
        // example, a 30px label and a 24px row give a top offset of (30 - 24) / 2 = 3px.
        requireStar.layout(
            require.right,
            require.top + (require.measuredHeight - requireStar.measuredHeight) / 2,
            require.right + requireStar.measuredWidth,
            require.top + (require.measuredHeight - requireStar.measuredHeight) / 2 + requireStar.measuredHeight
        )
        // difficulty starts 160dp to the right of require's right edge, on require's top line.
        difficulty.layout(
            require.right + 160.dp,
            require.top + (difficulty.measuredHeight - difficulty.measuredHeight) / 2,
            require.right + 160.dp + difficulty.measuredWidth,
            require.top + (difficulty.measuredHeight - difficulty.measuredHeight) / 2 + difficulty.measuredHeight
        )
        difficultyStar.layout(
            require.right + 160.dp + difficulty.measuredWidth,
            difficulty.top + (difficulty.measuredHeight - difficultyStar.measuredHeight) / 2,
            require.right + 160.dp + difficulty.measuredWidth + difficultyStar.measuredWidth,
            difficulty.top + (difficulty.measuredHeight - difficultyStar.measuredHeight) / 2 + difficultyStar.measuredHeight
        )
        // The title is centred in the vertical gap between icon.top and require.top, then raised
        // by 6dp, so it depends on require already being placed. For example, with icon.top 28,
        // require.top 86 and a 40px title, the top is 28 + (86 - 28 - 40) / 2 - 6 = 31.
        title.layout(
            30.dp,
            icon.top + (require.top - icon.top - title.measuredHeight) / 2 - 6.dp,
            title.measuredWidth + 30.dp,
            icon.top + (require.top - icon.top - title.measuredHeight) / 2 - 6.dp + title.measuredHeight
        )
        // buy is centred horizontally in the space between title.right and the card's right edge,
        // and centred vertically in the whole card.
        buy.layout(
            title.right + (measuredWidth - title.right - buy.measuredWidth) / 2,
            (measuredHeight - buy.measuredHeight) / 2,
            title.right + (measuredWidth - title.right - buy.measuredWidth) / 2 + buy.measuredWidth,
            (measuredHeight - buy.measuredHeight) / 2 + buy.measuredHeight
        )
    }
}
