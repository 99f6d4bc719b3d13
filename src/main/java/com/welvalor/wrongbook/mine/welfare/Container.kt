/*
 * Builds a fixed screen by hand: a header (status-bar strip, centered title and back icon over a
 * white band), a banner, a heading, and six task rows stacked vertically. Every child is created
 * lazily but forced at construction by addView, so all of them exist from the start. onMeasure
 * measures the children first and then sizes the white header band from the status-bar and title
 * heights. onLayout then places the children top-down, with each row's top taken from the previous
 * child's bottom.
 */
package com.welvalor.wrongbook.mine.welfare

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.welfare.view.ItemContentView
import com.welvalor.wrongbook.mine.welfare.view.ItemContentView2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * Its measured height sets where the title sits and how tall the white header band is.
     */
    val statusBar: View by lazy { View(context) }
    val title: TextView by lazy { AppCompatTextView(context).setTitle("福利社") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context)
            .apply {
                setImageResource(R.mipmap.ic_core_back)
                setPadding(16.dp, 8.dp, 16.dp, 8.dp)
            }
    }
    private val titleBackground: View by lazy {
        View(context)
            .apply {
                setBackgroundColor(Color.WHITE)
            }
    }
    private val banner: com.welvalor.wrongbook.core.view.ImageView by lazy {
        com.welvalor.wrongbook.core.view.ImageView(context)
            .apply {
                setImageResource(R.mipmap.ic_mine_welfare_banner)
            }
    }
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context)
            .apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
                setTextColor(Color.BLACK)
                text = "福利任务"
            }
    }
    val person: ItemContentView by lazy {
        ItemContentView(context)
            .apply {
                icon.setBackgroundResource(R.mipmap.ic_mine_welfare_person)
                des.text = "完善个人资料"
                content.text = "完善账户信息，获赠100巧学点"
                setButtonText("去完善")
            }
    }
    val code: ItemContentView2 by lazy {
        ItemContentView2(context)
            .apply {
                icon.setBackgroundResource(R.mipmap.ic_mine_welfare_code)
                des.text = "填写特权码"
                content.text = "填写特权码，获得VIP天数"
                setButtonText("确定")
            }
    }
    val share: ItemContentView by lazy {
        ItemContentView(context)
            .apply {
                icon.setBackgroundResource(R.mipmap.ic_mine_welfare_share)
                des.text = "我也想推广"
                content.text = "兼职推广，阳光副业，收益可观"
                setButtonText("联系客服")
            }
    }
    val good: ItemContentView by lazy {
        ItemContentView(context)
            .apply {
                icon.setBackgroundResource(R.mipmap.ic_mine_welfare_good)
                des.text = "赏个好评"
                content.text = "应用市场好评，获赠精美礼品"
                setButtonText("去好评")
            }
    }
    val star: ItemContentView by lazy {
        ItemContentView(context)
            .apply {
                icon.setBackgroundResource(R.mipmap.ic_mine_welfare_star)
                des.text = "关注微信公众号"
                content.text = "领取全科知识大全等学习资料"
                setButtonText("去关注")
            }
    }
    val group: ItemContentView by lazy {
        ItemContentView(context)
            .apply {
                icon.setBackgroundResource(R.mipmap.ic_mine_welfare_group)
                des.text = "加群领福利"
                content.text = "加群做任务，领红包"
                setButtonText("去加群")
            }
    }

    init {
        // The hex literal is too large for Int, so Kotlin types it as a Long; toInt keeps the low
        // 32 bits as the ARGB color.
        setBackgroundColor(0xFFF3F3F3.toInt())
        // Children draw in index order, so adding the white band first keeps it behind the status
        // bar, back icon and title.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(banner)
        addView(hint)
        addView(person)
        addView(code)
        addView(share)
        addView(good)
        addView(star)
        addView(group)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The super call fixes measuredWidth from the spec. The lines below read that width, so
        // they must follow it, and the container's own height does not depend on its children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These params are set before measureChildren so this same pass uses them.
        back.setLayoutParams(48.dp, 46.dp)
        banner.setLayoutParams(measuredWidth, LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The band height is the status bar plus the title plus a 24.dp gap above and below the
        // title. For example, with a 60 px status bar, a 40 px title and each gap resolving to 48
        // px, it is 196. It can only be computed after measureChildren, and the band is measured
        // again because that earlier pass used its old params.
        titleBackground
            .setLayoutParams(
                measuredWidth,
                statusBar.measuredHeight + title.measuredHeight +  24.dp + 24.dp
            )
            .let {
                measureChild(it, widthMeasureSpec, heightMeasureSpec)
            }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        var left: Int
        var right: Int
        var top: Int
        var bottom: Int

        // This gap is the first of the two 24.dp terms added into the band height in onMeasure.
        top = statusBar.bottom + 24.dp
        bottom = top + title.measuredHeight
        // Centers the title horizontally: with a width of 1080 and a title 200 wide, left is 440.
        left = (measuredWidth - title.measuredWidth) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        // Centers the back icon on the title's vertical span, using integer division: a 50 px
        // title and a 46 px icon give an offset of 2.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)

        // The band starts at the origin under the status bar. This left of 0 is also reused by the
        // banner below.
        left = 0
        top = 0
        bottom = top + titleBackground.measuredHeight
        right = left + titleBackground.measuredWidth
        titleBackground.layout(left, top, right, bottom)

        // The banner sits directly under the band and keeps left at 0 from the previous block.
        top = titleBackground.bottom
        bottom = top + banner.measuredHeight
        right = left + banner.measuredWidth
        banner.layout(left, top, right, bottom)

        top = banner.bottom + 36.dp
        bottom = top + hint.measuredHeight
        left = 44.dp
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)

        // Rows begin at the hint's bottom. The right edge is computed once from person's measured
        // width and reused for every row below, so all rows get person's width whatever their own
        // measured widths are.
        left = 0
        top = bottom
        bottom = top + person.measuredHeight
        right = left + person.measuredWidth
        person.layout(left, top, right, bottom)

        // Each row's top is the previous row's bottom, so the rows stack with no gaps in the order
        // they appear here.
        top = bottom
        bottom = top + code.measuredHeight
        code.layout(left, top, right, bottom)

        top = bottom
        bottom = top + share.measuredHeight
        share.layout(left, top, right, bottom)

        top = bottom
        bottom = top + good.measuredHeight
        good.layout(left, top, right, bottom)

        top = bottom
        bottom = top + star.measuredHeight
        star.layout(left, top, right, bottom)

        top = bottom
        bottom = top + group.measuredHeight
        group.layout(left, top, right, bottom)
    }
}
