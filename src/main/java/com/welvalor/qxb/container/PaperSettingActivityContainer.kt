/*
 * Builds a full-screen settings page in code: a status bar strip, a back arrow beside a centred
 * title, a hint line, a scrolling list, a thin divider and a bottom button, stacked top to bottom.
 * Each child is created lazily and added in `init`, so all of them exist once construction
 * finishes, and the public ones can be reached by callers. `onMeasure` fixes the sizes of the rows
 * first and only then gives the list the height that is left. `onLayout` places each row relative
 * to the bottom of the one above it.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PaperSettingActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy {
        View(this.context)
    }
    val title: TextView by lazy {
        AppCompatTextView(this.context).setTitle("答题区域设置")
    }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(this.context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val hint: AppCompatTextView by lazy {
        AppCompatTextView(this.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(0xFF333333.toInt())
            text = "答题区域默认为4厘米，每次增加或减少1厘米高度"
        }
    }
    val content: RecyclerView by lazy {
        RecyclerView(this.context).apply {
            layoutManager = LinearLayoutManager(this.context)
            // With clipping off and 50dp of bottom padding, items still draw into the padding, and
            // the last item can scroll up clear of the list's bottom edge.
            clipToPadding = false
            setPadding(0.dp, 0.dp, 0.dp, 50.dp)
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    private val line2: View by lazy {
        View(this.context).apply {
            setBackgroundColor(0xFFF3F3F3.toInt())
        }
    }
    val button: MyTextView by lazy {
        MyTextView(this.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xFFFFFFFF.toInt())
            backgroundPaint.color = 0xFF296CD6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "设置完成"
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(hint)
        addView(content)
        addView(line2)
        addView(button)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These layout params are set before `measureChildren`, so the fixed sizes take effect in
        // the same measure pass.
        back.setLayoutParams(48.dp, 46.dp)

        // `measuredWidth` is only valid here because `super.onMeasure` has already run.
        line2.setLayoutParams(measuredWidth, 2.dp)

        button.setLayoutParams(360.dp, 88.dp)

        // This also measures the list with its old params, which is harmless because the list is
        // measured again below with its real height.
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // The list takes whatever height is left after the other rows and their margins
        content.setLayoutParams(
            measuredWidth,
            measuredHeight - statusBar.measuredHeight - title.measuredHeight - button.measuredHeight - line2.measuredHeight - hint.measuredHeight - 20.dp - 14.dp - 14.dp - 30.dp - 24.dp
        )
            .apply {
                // The constant margins add up to 102dp: 24 above the title, 30 above the hint, 20
                // above the list and 14 above and below the button. For example, with a 1000dp
                // page and other rows totalling 210dp, the list gets 1000 − 210 − 102 = 688dp. The
                // extension returns the view, which `measureChild` then measures.
                measureChild(this, widthMeasureSpec, heightMeasureSpec)
            }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var left = 0

        statusBar.layout(
            left,
            top,
            left + measuredWidth,
            top + statusBar.measuredHeight
        )

        top = statusBar.bottom + 24.dp
        left = (measuredWidth - title.measuredWidth) / 2
        title.layout(
            left,
            top,
            left + title.measuredWidth,
            top + title.measuredHeight
        )

        // Centres the back arrow vertically on the title row, whatever the title's height.
        top = title.top + (title.measuredHeight - back.measuredHeight) / 2
        left = 38.dp
        back.layout(
            left,
            top,
            left + back.measuredWidth,
            top + back.measuredHeight
        )

        top = title.bottom + 30.dp
        left = 26.dp
        hint.layout(
            left,
            top,
            left + hint.measuredWidth,
            top + hint.measuredHeight
        )

        // This gap must match the 20dp subtracted in `onMeasure`, or the rows below shift off
        // their places.
        top = hint.bottom + 20.dp
        left = 0
        content.layout(
            left,
            top,
            left + content.measuredWidth,
            top + content.measuredHeight
        )

        top = content.bottom
        left = 0
        line2.layout(
            left,
            top,
            left + line2.measuredWidth,
            top + line2.measuredHeight
        )

        // The button is anchored to the bottom edge, not to the divider; the height maths in
        // `onMeasure` is what leaves exactly 14dp between the divider and the button.
        top = measuredHeight - 14.dp - button.measuredHeight
        left = (measuredWidth - button.measuredWidth) / 2
        button.layout(
            left,
            top,
            left + button.measuredWidth,
            top + button.measuredHeight
        )
    }
}
