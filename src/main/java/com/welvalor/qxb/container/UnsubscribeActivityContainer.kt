/*
 * Builds a deregistration screen in code: a custom ViewGroup creates its children lazily, adds
 * them once in init, fixes their sizes while measuring and places each one by hand in onLayout.
 * Title, back arrow, divider, picture and input are stacked downward from the status bar. The
 * confirm button and its notice are stacked upward from the bottom edge. statusBar, back, picture,
 * input, hint and sure are public; title and line stay private.
 */
package com.welvalor.qxb.container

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
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.BorderTextView
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class UnsubscribeActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * This class never sets layout params on statusBar, so its height is whatever measureChildren
     * gives it; it is then stretched across the full width.
     */
    val statusBar: View by lazy { View(context) }
    private val title: TextView by lazy { AppCompatTextView(context).setTitle("注销账号") }
    val back: AppCompatImageView by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.icon_arrow_left_black);setPadding(16.dp, 8.dp, 16.dp, 8.dp) } }
    val picture: MyImageView by lazy { MyImageView(context).apply { setImageResource(R.drawable.bg_mine_unsubscribe_content2) } }
    val input: AppCompatEditText by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp)
            setTextColor(-0xcccccd)
            setHintTextColor(-0x434344)
            setSingleLine()
            setCursorDrawable()
            paint.isFakeBoldText = true
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            setPadding(16.dp, 0, 0, 0)
            hint = "请输入以上文字..."
            background = null
        }
    }
    val hint: AppCompatTextView by lazy { AppCompatTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.dp);setTextColor(-0xffed);this.paint.isFakeBoldText = true;this.text = "点击\"确认注销\"后，系统将自动开始执行注销流程，注销操作将无法撤回，请知晓。" } }
    val sure: BorderTextView by lazy { BorderTextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp);setTextColor(-0x1);backgroundPaint.color = -0x7d4f02;backgroundBorderPaint.color = -0x7d4f02;backgroundBorderPaint.strokeWidth = 4f.dp;paint.isFakeBoldText = true;this.setBorder(2f.dp);this.setRadii(10f.dp);gravity = Gravity.CENTER;this.text = "确认注销" } }
    private val line: View by lazy { View(context).apply { setBackgroundColor(-0xf0f10) } }

    /**
     * Children are drawn in the order they are added, so input, added after picture, is drawn over
     * the picture where their bounds overlap.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(picture)
        addView(sure)
        addView(hint)
        addView(input)
        addView(line)
    }

    /**
     * The parent's own size comes from super.onMeasure. Children are measured only after their
     * layout params are replaced, so these fixed sizes are the ones used. They are reset on every
     * measure pass. Picture and hint take their content height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        picture.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        hint.setLayoutParams(648.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        sure.setLayoutParams(608.dp, 92.dp)
        input.setLayoutParams(660.dp, 78.dp)
        line.setLayoutParams(720.dp, 6.dp)
        // The fixed sizes become exact pixel specs. picture and hint use WRAP_CONTENT, so their
        // heights are limited by the parent's own specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // title is centered horizontally, 24dp below the status bar. It has no layout params set
        // here, so its size comes from its own content.
        var top = statusBar.bottom + 24.dp
        var bottom = top + title.measuredHeight
        var left = (measuredWidth - title.measuredWidth) / 2
        var right = left + title.measuredWidth
        title.layout(left, top, right, bottom)
        // Centers back vertically on the title. For example, a 60px title and a 46px arrow give a
        // top of title.top + 7.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        bottom = top + back.measuredHeight
        left = 38.dp
        right = left + back.measuredWidth
        back.layout(left, top, right, bottom)
        top = title.bottom + 24.dp
        bottom = top + line.measuredHeight
        // The divider starts at x = 0 and is 720dp wide rather than the parent's width, and
        // picture sits directly beneath it.
        line.layout(0, top, line.measuredWidth, bottom)
        top = line.bottom
        bottom = top + picture.measuredHeight
        picture.layout(0, top, picture.measuredWidth, bottom)
        // input is placed 348dp below the divider, not below the picture, so its position does not
        // change with the picture's height.
        top = line.bottom + 348.dp
        bottom = top + input.measuredHeight
        left = (measuredWidth - input.measuredWidth) / 2
        right = left + input.measuredWidth
        input.layout(left, top, right, bottom)
        // sure is anchored 52dp above the parent's bottom edge. It must be laid out before hint,
        // because hint's position is computed from the top of sure.
        bottom = measuredHeight - 52.dp
        top = bottom - sure.measuredHeight
        left = (measuredWidth - sure.measuredWidth) / 2
        right = left + sure.measuredWidth
        sure.layout(left, top, right, bottom)
        // hint's bottom is 38dp above the button's top, so a taller notice grows upward rather
        // than pushing the button down.
        bottom = top - 38.dp
        top = bottom - hint.measuredHeight
        left = (measuredWidth - hint.measuredWidth) / 2
        right = left + hint.measuredWidth
        hint.layout(left, top, right, bottom)
    }
}
