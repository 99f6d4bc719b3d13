/*
 * Builds a white header panel that shows a banner image above a row of two tappable item cards.
 * The cards are the generate and look items, and each is an ItemContentView. The outer view
 * centres the banner at the top. It then places the two cards side by side below it, separated by
 * fixed gaps scaled with getDp. Each card has a fixed width and takes its height from its
 * background image. It centres a title and a subtitle pill as one block over that image.
 */
package com.welvalor.wrongbook.recommend.ai.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.recommend.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.drawable.RoundRectPictureDrawable
import com.evrorel.extension.setLayoutParams

class TopContentView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    companion object {
        const val VERTICAL_SPACE = 32
        const val HORIZONTAL_SPACE = 40
    }

    /**
     * Because init passes this to addView, the lazy block runs during construction, so the bitmap
     * is decoded then. The picture drawable rounds it with a radius of 10f.getDp().
     */
    val banner: AppCompatImageView by lazy {
        val appCompatImageView = AppCompatImageView(context)
        appCompatImageView.setImageDrawable(
            RoundRectPictureDrawable(
                BitmapFactory.decodeResource(
                    appCompatImageView.resources,
                    R.mipmap.ic_recommend_ai_banner
                ), 10f.getDp()
            )
        )
        appCompatImageView
    }
    val generate: ItemContentView by lazy {
        ItemContentView(context).apply {
            title.text = "智能组卷"
            subTitle.apply {
                text = "快来生成试卷吧~"
                background = RoundRectDrawable(0XFFE2636F.toInt(), 10f.getDp())
            }
            backgroundImage.setImageResource(R.mipmap.ic_recommend_ai_generate_paper)
        }
    }
    val look: ItemContentView by lazy {
        ItemContentView(context).apply {
            title.text = "查看试卷"
            subTitle.apply {
                background = RoundRectDrawable(0XFFEE9F41.toInt(), 10f.getDp())
            }
            backgroundImage.setImageResource(R.mipmap.ic_recommend_ai_look_paper)
        }
    }

    /**
     * Children are added in this order, which sets the default drawing order and the child
     * indexes.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(banner)
        addView(generate)
        addView(look)
    }

    /**
     * The width follows the parent's spec. The height is the banner, then the gap, then only the
     * look card's height. The banner's fixed size is applied before measureChildren so that it
     * takes effect during measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        banner.setLayoutParams(644.getDp(), 258.getDp())
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            finalWidth,
            banner.measuredHeight + VERTICAL_SPACE.getDp() + look.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // These banner variables are reused below for the card row.
        var bannerTop = 0
        var bannerBottom = 0 + banner.measuredHeight
        // This centres the banner horizontally. For example, a width of 1000 and a banner of 644
        // give a left edge of 178.
        var bannerLeft = (measuredWidth - banner.measuredWidth) / 2
        banner.layout(bannerLeft, bannerTop, bannerLeft + banner.measuredWidth, bannerBottom)

        // The card row starts VERTICAL_SPACE.getDp() below the banner. The generate card sits
        // 38.getDp() from the left, and look follows HORIZONTAL_SPACE.getDp() after it.
        bannerTop = bannerBottom + VERTICAL_SPACE.getDp()
        bannerBottom = bannerTop + generate.measuredHeight
        bannerLeft = 38.getDp()
        generate.layout(
            bannerLeft,
            bannerTop,
            bannerLeft + generate.measuredWidth,
            bannerBottom
        )

        bannerLeft += generate.measuredWidth + HORIZONTAL_SPACE.getDp()
        look.layout(
            bannerLeft,
            bannerTop,
            bannerLeft + look.measuredWidth,
            bannerBottom
        )
    }

    /**
     * This card is sized by its background image. The title and subtitle are centred over that
     * image.
     */
    class ItemContentView(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {
        companion object {
            const val VERTICAL_SPACE = 18
        }

        val backgroundImage: ImageView by lazy {
            ImageView(context)
        }
        val title: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
                setTextColor(Color.BLACK)
            }
        }
        val subTitle: AppCompatTextView by lazy {
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.getDp())
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }
        }

        /**
         * The background image is added first, so it is drawn beneath the title and subtitle.
         */
        init {
            setBackgroundColor(Color.WHITE)
            addView(backgroundImage)
            addView(title)
            addView(subTitle)
        }

        /**
         * The width is always 302.getDp(), whatever the parent's spec. The height comes from the
         * background image after it has been measured at that width.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = 302.getDp()
            backgroundImage.setLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            subTitle.setLayoutParams(260.getDp(), 42.getDp())
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(width, backgroundImage.measuredHeight)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // This centres the title, the gap and the subtitle as one block. For example, a height
            // of 200, a title of 40, a subtitle of 42 and a gap of 18 give a top of
            // (200-40-42-18)/2 = 50.
            var top =
                (measuredHeight - title.measuredHeight - subTitle.measuredHeight - VERTICAL_SPACE.getDp()) / 2
            var bottom = top + title.measuredHeight
            var left = (measuredWidth - title.measuredWidth) / 2
            title.layout(left, top, left + title.measuredWidth, bottom)

            // This reads title.bottom, which is valid only because title.layout ran just above.
            top = title.bottom + VERTICAL_SPACE.getDp()
            bottom = top + subTitle.measuredHeight
            left = (measuredWidth - subTitle.measuredWidth) / 2
            subTitle.layout(left, top, left + subTitle.measuredWidth, bottom)

            // The image is aligned to the bottom edge and starts at the left edge.
            bottom = measuredHeight
            top = bottom - backgroundImage.measuredHeight
            backgroundImage.layout(0, top, backgroundImage.measuredWidth, bottom)
        }
    }
}
