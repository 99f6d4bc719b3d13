/*
 * Lays out a white card with a close icon at the top right, a two-part heading centered level with
 * it, and a large image. The other images and a caption are placed relative to that image. Init
 * adds every lazy child, content first and close last, so close draws above the rest. onLayout
 * places each child from the edges of one laid out earlier, so its blocks must keep their order.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class HBDialogContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ViewGroup(context, attrs) {
    val close: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray2)
            getDp(10).run { setPadding(this, this, this, this) }
        }
    }
    val content: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_camera_dialog_hb2)
        }
    }
    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(32f))
            setTextColor(Color.BLACK)
            this.paint.isFakeBoldText = true
            text = "限时福利"
        }
    }
    val titleTime: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(28f))
            setTextColor(-0x99999a)
            this.paint.isFakeBoldText = true
            text = "10秒"
        }
    }
    val djj: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_dialog_hb2_djj)
        }
    }
    val button: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_dialog_hb2_lqhb)
        }
    }
    val wx: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_camera_dialog_hb_tjwx)
        }
    }
    val wxts: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "点击添加客服微信"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(18f))
            setTextColor(0xff432304.toInt())
        }
    }

    init {
        background = RoundRectDrawable(
            Color.WHITE, floatArrayOf(
                getDp(24f),
                getDp(24f),
                getDp(24f),
                getDp(24f),
                0f,
                0f,
                0f,
                0f
            )
        )
        // Being clickable makes the card consume touches, so taps on its empty areas do not reach
        // views behind it.
        isClickable = true

        addView(content)
        addView(title)
        addView(titleTime)
        addView(djj)
        addView(button)
        addView(wx)
        addView(wxts)
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        close.setLayoutParams(getDp(72), getDp(72))
        content.setLayoutParams(getDp(662), LayoutParams.WRAP_CONTENT)
        djj.setLayoutParams(getDp(504), LayoutParams.WRAP_CONTENT)
        button.setLayoutParams(getDp(274), LayoutParams.WRAP_CONTENT)
        wx.setLayoutParams(getDp(78), LayoutParams.WRAP_CONTENT)
        // This runs after the size settings above so children are measured with them. The text
        // views get no settings and keep the default parameters from addView.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = getDp(4)
        var bottom = top + close.measuredHeight
        var right = measuredWidth-getDp(20)
        var left = right - close.measuredWidth
        close.layout(left, top, right, bottom)

        // Centers the title vertically on the close icon, which is why close is laid out first.
        top = close.top + (close.measuredHeight - title.measuredHeight) / 2
        bottom = top + title.measuredHeight
        // Centers title, gap and titleTime as one group. With width 700, title 128, titleTime 56
        // and a gap of 22, left is (700-128-56-22)/2 = 247. titleTime then ends at 453, leaving
        // 247 on each side.
        left = (measuredWidth - title.measuredWidth - titleTime.measuredWidth - getDp(22)) / 2
        right = left + title.measuredWidth
        title.layout(left, top, right, bottom)

        top = close.top + (close.measuredHeight - titleTime.measuredHeight) / 2
        bottom = top + titleTime.measuredHeight
        // Starts titleTime after the gap, using the right edge left over from the title block
        // above.
        left = right + getDp(22)
        right = left + titleTime.measuredWidth
        titleTime.layout(left, top, right, bottom)

        top = getDp(102)
        bottom = top + content.measuredHeight
        left = (measuredWidth - content.measuredWidth) / 2
        right = left + content.measuredWidth
        content.layout(left, top, right, bottom)

        // djj and button are positioned from content's final top, so content must be laid out
        // before them.
        top = content.top + getDp(28)
        bottom = top + djj.measuredHeight
        left = (measuredWidth - djj.measuredWidth) / 2
        right = left + djj.measuredWidth
        djj.layout(left, top, right, bottom)

        top = content.top + getDp(220)
        bottom = top + button.measuredHeight
        // The button is right-aligned inside content's right edge, not the container's.
        right = content.right - getDp(32)
        left = right - button.measuredWidth
        button.layout(left, top, right, bottom)

        // wx sits below djj and shares its left edge, so it depends on djj's layout above.
        top = djj.bottom + getDp(20)
        bottom = top + wx.measuredHeight
        left = djj.left
        right = left + wx.measuredWidth
        wx.layout(left, top, right, bottom)

        top = wx.bottom + getDp(8)
        bottom = top + wxts.measuredHeight
        // Centers the caption under wx. If the caption is wider, the difference is negative and it
        // overhangs both sides equally: wx 78 wide and caption 120 wide puts left at wx.left - 21.
        left = wx.left + (wx.measuredWidth - wxts.measuredWidth) / 2
        right = left + wxts.measuredWidth
        wxts.layout(left, top, right, bottom)
    }
}
