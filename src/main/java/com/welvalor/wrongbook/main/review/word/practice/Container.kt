/*
 * Builds a fixed panel of four tiles, each a rounded bordered card with an icon above a text
 * label, and places them by hand in a two-by-two grid. The twelve child views are created lazily
 * and attached in init, so each one exists before the first measure pass. onMeasure gives borders
 * and icons fixed sizes and then measures every child. onLayout reads those measured sizes to
 * place each border first, then the icon and label inside it. Labels get no explicit size, so only
 * they vary with their text.
 */
package com.welvalor.wrongbook.main.review.word.practice

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.word.practice.view.BorderView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * The (Context, AttributeSet) constructor lets the view be inflated from XML; attrs defaults to
 * null when it is built in code.
 */
class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * All four borders are set up the same way, with a white fill, a light gray stroke and the
     * same corner radius; only their positions in onLayout differ. Each is built on first read,
     * which happens in init.
     */
    val formulaBorder: BorderView by lazy {
        BorderView(context).apply {
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.LTGRAY
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 12f.dp
        }
    }

    /**
     * The drawable differs per tile, but the icon's size comes from the values passed to
     * setLayoutParams in onMeasure, 76 by 64 for this one.
     */
    val formulaIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_review_main_word_formula)
        }
    }

    /**
     * The size is given in raw pixels (COMPLEX_UNIT_PX), so the value from the dp extension is
     * used as is, with no further scaling by the text view.
     */
    val formulaDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "易错题"
        }
    }

    val expandBorder: BorderView by lazy {
        BorderView(context).apply {
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.LTGRAY
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 12f.dp
        }
    }

    val expandIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_review_main_word_expand)
        }
    }

    val expandDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "图片题"
        }
    }

    val historyBorder: BorderView by lazy {
        BorderView(context).apply {
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.LTGRAY
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 12f.dp
        }
    }

    val historyIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_review_main_word_history)
        }
    }

    val historyDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "文字题"
        }
    }

    val errorBorder: BorderView by lazy {
        BorderView(context).apply {
            backgroundPaint.color = Color.WHITE
            backgroundBorderPaint.color = Color.LTGRAY
            backgroundBorderPaint.strokeWidth = 2f.dp
            border = 1f.dp
            radii = 12f.dp
        }
    }

    val errorIcon: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_review_main_word_error)
        }
    }

    val errorDes: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(Color.BLACK)
            text = "图标"
        }
    }

    /**
     * The order of adding sets the default drawing order, so each border is drawn beneath the icon
     * and label added after it.
     */
    init {
        addView(formulaBorder)
        addView(formulaIcon)
        addView(formulaDes)
        addView(expandBorder)
        addView(expandIcon)
        addView(expandDes)
        addView(historyBorder)
        addView(historyIcon)
        addView(historyDes)
        addView(errorBorder)
        addView(errorIcon)
        addView(errorDes)
    }

    /**
     * Borders and icons get their layout params here, before measureChildren, because
     * measureChildren builds each child's spec from its current layout params. Labels keep the
     * default wrap-content params that addView gives them and are sized by their text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets this view's own measured size from the incoming specs; onLayout later reads
        // measuredWidth to right-align the second column.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        formulaBorder.setLayoutParams(210.dp, 210.dp)
        expandBorder.setLayoutParams(210.dp, 210.dp)
        historyBorder.setLayoutParams(210.dp, 210.dp)
        errorBorder.setLayoutParams(210.dp, 210.dp)
        formulaIcon.setLayoutParams(76.dp, 64.dp)
        expandIcon.setLayoutParams(66.dp, 62.dp)
        historyIcon.setLayoutParams(70.dp, 70.dp)
        errorIcon.setLayoutParams(62.dp, 66.dp)
        // For a fixed layout size such as 210, the child spec is EXACTLY that size whatever the
        // parent allows. Wrap-content labels are instead limited by the parent spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    // Borders form a 2x2 grid; each icon and its label are centered as a group inside their border.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Borders are laid out before icons and labels because those read the borders' left, top
        // and measured sizes. The first tile is anchored 76 in from the left and 32 down.
        formulaBorder.layout(
            76.dp,
            32.dp,
            76.dp + formulaBorder.measuredWidth,
            32.dp + formulaBorder.measuredHeight
        )
        // The second column is placed from this view's right edge, with right = measuredWidth -
        // 76. With 210-wide tiles, the two columns touch or overlap once the view is narrower than
        // 76 + 210 + 210 + 76 = 572.
        expandBorder.layout(
            measuredWidth - 76.dp - expandBorder.measuredWidth,
            formulaBorder.top,
            measuredWidth - 76.dp,
            formulaBorder.bottom
        )
        // The second row starts 50 below the first and reuses the first tile's horizontal bounds.
        historyBorder.layout(
            formulaBorder.left,
            formulaBorder.bottom + 50.dp,
            formulaBorder.right,
            formulaBorder.bottom + 50.dp + historyBorder.measuredHeight
        )
        errorBorder.layout(
            expandBorder.left,
            historyBorder.top,
            expandBorder.right,
            historyBorder.bottom
        )
        // The block's height is icon + 14 gap + label. Counting in dp with a label 30 tall, the
        // icon top is 32 + (210 - 64 - 30 - 14) / 2 = 83 and its left is 76 + (210 - 76) / 2 =
        // 143. Integer division drops an odd pixel. A block taller than the border makes the
        // offset negative, which puts the icon above the border's top.
        formulaIcon.layout(
            formulaBorder.left + (formulaBorder.measuredWidth - formulaIcon.measuredWidth) / 2,
            formulaBorder.top + (formulaBorder.measuredHeight - formulaIcon.measuredHeight - formulaDes.measuredHeight - 14.dp) / 2,
            formulaBorder.left + (formulaBorder.measuredWidth - formulaIcon.measuredWidth) / 2 + formulaIcon.measuredWidth,
            formulaBorder.top + (formulaBorder.measuredHeight - formulaIcon.measuredHeight - formulaDes.measuredHeight - 14.dp) / 2 + formulaIcon.measuredHeight
        )
        // The label must be placed after its icon, since its top is the icon's bottom plus the
        // same 14 gap counted in the block height. It is centered horizontally on its own width.
        formulaDes.layout(
            formulaBorder.left + (formulaBorder.measuredWidth - formulaDes.measuredWidth) / 2,
            formulaIcon.bottom + 14.dp,
            formulaBorder.left + (formulaBorder.measuredWidth - formulaDes.measuredWidth) / 2 + formulaDes.measuredWidth,
            formulaIcon.bottom + 14.dp + formulaDes.measuredHeight
        )
        // Uses the same centering formula as the first tile; only this icon's 66 by 62 size
        // changes the result.
        expandIcon.layout(
            expandBorder.left + (expandBorder.measuredWidth - expandIcon.measuredWidth) / 2,
            expandBorder.top + (expandBorder.measuredHeight - expandIcon.measuredHeight - expandDes.measuredHeight - 14.dp) / 2,
            expandBorder.left + (expandBorder.measuredWidth - expandIcon.measuredWidth) / 2 + expandIcon.measuredWidth,
            expandBorder.top + (expandBorder.measuredHeight - expandIcon.measuredHeight - expandDes.measuredHeight - 14.dp) / 2 + expandIcon.measuredHeight
        )
        expandDes.layout(
            expandBorder.left + (expandBorder.measuredWidth - expandDes.measuredWidth) / 2,
            expandIcon.bottom + 14.dp,
            expandBorder.left + (expandBorder.measuredWidth - expandDes.measuredWidth) / 2 + expandDes.measuredWidth,
            expandIcon.bottom + 14.dp + expandDes.measuredHeight
        )
        // The third tile sits at the first tile's left and the second row's top; its 70 by 70 icon
        // is centered with the same formula.
        historyIcon.layout(
            historyBorder.left + (historyBorder.measuredWidth - historyIcon.measuredWidth) / 2,
            historyBorder.top + (historyBorder.measuredHeight - historyIcon.measuredHeight - historyDes.measuredHeight - 14.dp) / 2,
            historyBorder.left + (historyBorder.measuredWidth - historyIcon.measuredWidth) / 2 + historyIcon.measuredWidth,
            historyBorder.top + (historyBorder.measuredHeight - historyIcon.measuredHeight - historyDes.measuredHeight - 14.dp) / 2 + historyIcon.measuredHeight
        )
        historyDes.layout(
            historyBorder.left + (historyBorder.measuredWidth - historyDes.measuredWidth) / 2,
            historyIcon.bottom + 14.dp,
            historyBorder.left + (historyBorder.measuredWidth - historyDes.measuredWidth) / 2 + historyDes.measuredWidth,
            historyIcon.bottom + 14.dp + historyDes.measuredHeight
        )
        errorIcon.layout(
            errorBorder.left + (errorBorder.measuredWidth - errorIcon.measuredWidth) / 2,
            errorBorder.top + (errorBorder.measuredHeight - errorIcon.measuredHeight - errorDes.measuredHeight - 14.dp) / 2,
            errorBorder.left + (errorBorder.measuredWidth - errorIcon.measuredWidth) / 2 + errorIcon.measuredWidth,
            errorBorder.top + (errorBorder.measuredHeight - errorIcon.measuredHeight - errorDes.measuredHeight - 14.dp) / 2 + errorIcon.measuredHeight
        )
        // As in the other three tiles, this label is placed after its icon because its top depends
        // on errorIcon.bottom.
        errorDes.layout(
            errorBorder.left + (errorBorder.measuredWidth - errorDes.measuredWidth) / 2,
            errorIcon.bottom + 14.dp,
            errorBorder.left + (errorBorder.measuredWidth - errorDes.measuredWidth) / 2 + errorDes.measuredWidth,
            errorIcon.bottom + 14.dp + errorDes.measuredHeight
        )
    }
}
