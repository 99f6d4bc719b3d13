/*
 * Lays out a textbook-choice screen: a status-bar spacer, a title row with a back arrow on the
 * left and a confirm label on the right, and a vertical list below. onMeasure measures every
 * child, then measures the list again with the exact height left over. onLayout stacks the views
 * from the top and centres the back and confirm views vertically on the title. Several positions
 * read the edges of views placed just before them, so the layout order matters.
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
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class TextbookActivityContainer
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    val statusBar by lazy<View> {
        View(context)
    }
    val title by lazy<TextView> {
        AppCompatTextView(context).setTitle("选择教材")
    }
    val back by lazy<AppCompatImageView> {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val sure by lazy<AppCompatTextView> {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            setTextColor(-0xd6932a)
            gravity = Gravity.CENTER
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            text = "完成"
        }
    }
    val content by lazy<RecyclerView> {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    init {
        setBackgroundColor(-0x1)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(sure)
        addView(content)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the back button gets a fixed size here; the other small views are measured from
        // their existing params.
        back.setLayoutParams(48.dp, 46.dp)
        // This pass also gives the status bar and title their heights, which the list formula
        // below reads. For example, with a 1600 px container, a 50 px status bar, a 60 px title
        // and 24 dp = 24 px, the list gets 1600 - 50 - 60 - 48 = 1442.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The list fills the height left below the status bar and the title row
        measureChild(
            content.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - 24.dp - 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(
            0, 0,
            0 + measuredWidth,
            0 + statusBar.measuredHeight
        )
        // The title's top reads statusBar.bottom, so the status bar must be laid out before this
        // line.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // The back button is centred vertically on the title through title.top, which is why the
        // title is placed first. For example, a 60 px title and a 46 px back button give an offset
        // of (60 - 46) / 2 = 7.
        back.layout(
            38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        sure.layout(
            (measuredWidth - 38.dp) - sure.measuredWidth, title.top + (title.measuredHeight - sure.measuredHeight) / 2,
            measuredWidth - 38.dp,
            title.top + (title.measuredHeight - sure.measuredHeight) / 2 + sure.measuredHeight
        )
        // The list starts 24 dp below the title. Together with the gap above the title, these are
        // the two 24 dp gaps subtracted in onMeasure, so the list reaches exactly to the
        // container's bottom.
        content.layout(
            0, title.bottom + 24.dp,
            0 + content.measuredWidth,
            title.bottom + 24.dp + content.measuredHeight
        )
    }
}
