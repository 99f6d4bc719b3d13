/*
 * Builds a fixed-height home row with a tutorial icon at the left, a bold title over a grey
 * description beside it, a video image at the right and a thin divider along the bottom. Init
 * forces every lazy child into existence and adds them in draw order. Later, onMeasure fixes the
 * image and divider sizes, and onLayout places each child by hand from the measured sizes.
 */
package com.welvalor.wrongbook.main.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.common.SIZE_TITLE
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class ItemTutorialView(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * The image is chosen by reviewMode when init first touches this view. A later change to
     * reviewMode does not swap it.
     */
    val icon by lazy {
        AppCompatImageView(context).apply {
            if (reviewMode) {
                setImageResource(R.mipmap.ic_main_home_driving_tutorial)
            } else {
                setImageResource(R.mipmap.ic_main_home_tutorial)
            }
        }
    }

    private val title by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, SIZE_TITLE)
            setTextColor(Color.BLACK)
            text = "新手指南"
            setFontBold()
        }
    }

    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xFF9C9B9B.toInt())
            text = "30 秒带你了解巧学宝"
        }
    }

    private val video by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_main_home_tutorial_video)
        }
    }

    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFECECEC.toInt())
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(icon)
        addView(title)
        addView(des)
        addView(video)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 142dp, whatever the parent asks. Width follows the spec: EXACTLY or
        // AT_MOST gives the offered size, and UNSPECIFIED gives the minimum width.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 142.dp)
        // Params must be set before measureChildren, which builds each child's spec from them.
        // Title and des keep the wrap-content params that addView gave them.
        icon.setLayoutParams(136.dp, 122.dp)
        video.setLayoutParams(58.dp, 58.dp)
        line.setLayoutParams(720.dp, 1.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With the 142dp height and the 122dp icon, this comes to about 10dp from the top.
        val iconTop = (measuredHeight - icon.measuredHeight) / 2
        val iconLeft = 30.dp
        icon.layout(iconLeft, iconTop, iconLeft + icon.measuredWidth, iconTop + icon.measuredHeight)

        // Title and description are centred vertically as one block, separated by a 16dp gap
        val titleTop = (measuredHeight - title.measuredHeight - des.measuredHeight - 16.dp) / 2
        val titleBottom = titleTop + title.measuredHeight
        // Text starts 36dp past the icon's right edge, which sits at 30dp + 136dp from the left.
        val titleLeft = icon.right + 36.dp
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleBottom)

        val desTop = titleBottom + 16.dp
        val desLeft = icon.right + 36.dp
        des.layout(desLeft, desTop, desLeft + des.measuredWidth, desTop + des.measuredHeight)

        val videoTop = (measuredHeight - video.measuredHeight) / 2
        // The video is centred vertically, with its right edge 64dp in from the row's right side.
        val videoRight = measuredWidth - 64.dp
        video.layout(videoRight - video.measuredWidth, videoTop, videoRight, videoTop + video.measuredHeight)

        line.layout(0, measuredHeight - line.measuredHeight, line.measuredWidth, measuredHeight)
    }
}
