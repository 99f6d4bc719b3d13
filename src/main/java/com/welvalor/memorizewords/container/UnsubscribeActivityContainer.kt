/*
 * Builds a confirmation screen in code: a header with a centered title and a back icon, a divider,
 * a full-width picture, a single-line text input, a red warning text and a confirm button.
 * onMeasure gives most children fixed sizes before measuring them all. onLayout places the header,
 * divider, picture and input downward from the top. It places the button and the warning upward
 * from the bottom edge. The two groups are positioned independently, so their spacing depends on
 * the container height.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setCursorDrawable
import com.welvalor.memorizewords.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.memorizewords.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class UnsubscribeActivityContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    val statusBar: View by lazy {
        View(
            context
        )
    }
    private val title: TextView by lazy {
        AppCompatTextView(context).setTitle("注销账号")
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }


    val picture: MyImageView by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.bg_mine_unsubscribe_content2)
        }
    }


    val input: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xff333333.toInt())
            setHintTextColor(0xffbcbcbc.toInt())
            isSingleLine = true
            setCursorDrawable()
            // Fake bold thickens the strokes without needing a bold typeface.
            paint.isFakeBoldText = true
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 0, 0)
            hint = "请输入以上文字..."
            // Removes the default EditText background, so only the text and the 16.dp left inset
            // remain.
            background = null
        }
    }
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(0xffff0013.toInt())
            paint.isFakeBoldText = true
            text =
                "点击\"确认注销\"后，系统将自动开始执行注销流程，注销操作将无法撤回，请知晓。"
        }
    }
    val sure: BorderTextView by lazy {
        BorderTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff82b0fe.toInt()
            // The fill and the border use the same color, so the border does not show as a
            // separate color.
            backgroundBorderPaint.color = 0xff82b0fe.toInt()
            backgroundBorderPaint.strokeWidth = 4f.dp
            paint.isFakeBoldText = true
            border = 2f.dp
            radii = 10f.dp
            gravity = Gravity.CENTER
            text = "确认注销"
        }
    }

    /**
     * A thin divider between the header and the picture.
     */
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }


    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(picture)
        addView(sure)
        addView(hint)
        // Children draw in the order they are added, so input and line paint over picture wherever
        // they overlap.
        addView(input)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These params are reapplied on every measure, before measureChildren, so the fixed sizes
        // hold for this pass. The widths do not follow measuredWidth, so on a narrower container
        // the centered children get a negative left edge.
        back.setLayoutParams(width = 48.dp, height = 46.dp)
        picture.setLayoutParams(width = 720.dp, height = LayoutParams.WRAP_CONTENT)
        hint.setLayoutParams(width = 648.dp, height = LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(width = 608.dp, height = 92.dp)
        input.setLayoutParams(width = 660.dp, height = 78.dp)
        line.setLayoutParams(width = 720.dp, height = 6.dp)

        // Status bar and title keep whatever params they already have. Picture's height comes from
        // its content.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        var titleT = statusBar.bottom + 24.dp
        var titleB = titleT + title.measuredHeight
        var titleL = (measuredWidth - title.measuredWidth) / 2
        var titleR = titleL + title.measuredWidth
        title.layout(titleL, titleT, titleR, titleB)

        var backT = title.top + (title.measuredHeight - back.measuredHeight) / 2
        var backB = backT + back.measuredHeight
        var backL = 38.dp
        var backR = backL + back.measuredWidth
        back.layout(backL, backT, backR, backB)


        // The divider starts 24.dp below the title and spans 720.dp from the left edge.
        var lineT = title.bottom + 24.dp
        var lineB = lineT + line.measuredHeight
        var lineL = 0
        var lineR = lineL + line.measuredWidth

        line.layout(lineL, lineT, lineR, lineB)

        // The picture sits directly under the divider, left-aligned.
        var pT = line.bottom
        var pB = pT + picture.measuredHeight
        var pL = 0
        var pR = pL + picture.measuredWidth
        picture.layout(pL, pT, pR, pB)

        // The input's offset below the divider is a fixed 348.dp. It does not depend on the
        // picture's height, so the input may sit over the picture.
        var iT = line.bottom + 348.dp
        var iB = iT + input.measuredHeight
        var iL = (measuredWidth - input.measuredWidth) / 2
        var iR = iL + input.measuredWidth
        input.layout(iL, iT, iR, iB)

        // Example: with a measured height of 1600, 52.dp at 52 and a 92-tall button, sB is 1548
        // and sT is 1456.
        var sB = measuredHeight - 52.dp
        var sT = sB - sure.measuredHeight
        var sL = (measuredWidth - sure.measuredWidth) / 2
        var sR = sL + sure.measuredWidth
        sure.layout(sL, sT, sR, sB)


        // The warning follows the button: with sT at 1456 and 38.dp at 38, its bottom is 1418, and
        // its top is that minus its wrapped height.
        var hB = sT - 38.dp
        var hT = hB - hint.measuredHeight
        var hL = (measuredWidth - hint.measuredWidth) / 2
        var hR = hL + hint.measuredWidth
        hint.layout(hL, hT, hR, hB)
    }

}
