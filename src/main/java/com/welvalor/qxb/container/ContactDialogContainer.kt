/*
 * Builds a white, rounded dialog body in code, with a bold centred title, a QR-code image, a save
 * button and a close icon in the top-right corner. The four children are created lazily and added
 * once in init. onMeasure gives them fixed dp sizes. onLayout then stacks them from fixed dp
 * offsets. The children are public properties, so callers can reach them directly.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class ContactDialogContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * 关闭按钮
     */
    val close by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_close_gray4)
            // With the 46dp box set in onMeasure, 10dp on each side leaves 26dp for the image
            // inside a larger touch area.
            val padding = 10.getDp()
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * 文案
     */
    val title by lazy {
        AppCompatTextView(context).apply {
            // getDp already returns pixels, so COMPLEX_UNIT_PX stops the size from being scaled a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "扫码添加客服微信"
        }
    }

    /**
     * 二维码
     */
    val content by lazy {
        MyImageView(context).apply {
            setImageResource(R.drawable.ic_main_mine_cjwt_dialog_contact)
        }
    }

    /**
     * 保存到手机
     */
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp())
            setTextColor(Color.WHITE)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            background = RoundRectDrawable(-0xfc9f03, 10f.getDp())
            text = "保存二维码到手机相册"
        }
    }

    init {
        // A clickable view consumes taps, so touches on empty areas of the dialog do not pass to
        // views behind it.
        isClickable = true
        background = RoundRectDrawable(Color.WHITE, 18f.getDp())

        addView(title)
        addView(content)
        addView(sure)
        // Children draw in the order they are added, so close is drawn above any child it
        // overlaps.
        addView(close)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The container takes its own size from the parent's specs, not from its children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //content
        content.setLayoutParams(250.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)

        //close
        close.setLayoutParams(46.getDp(), 46.getDp())

        //sure
        sure.setLayoutParams(348.getDp(), 78.getDp())

        // Fixed dp sizes are measured exactly, whatever the parent spec. The title has default
        // wrap-content params, so it sizes to its text.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        //close
        val closeTop = 18.getDp()
        val closeBottom = closeTop + close.measuredHeight
        val closeRight = measuredWidth - 18.getDp()
        val closeLeft = closeRight - close.measuredWidth
        close.layout(closeLeft, closeTop, closeRight, closeBottom)

        //title
        val titleTop = 64.getDp()
        val titleBottom = titleTop + title.measuredHeight
        // Integer division rounds odd gaps down. For example, (601 - 400) / 2 gives 100, which
        // leaves the spare pixel on the right.
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        //content
        val contentTop = titleBottom + 40.getDp()
        val contentBottom = contentTop + content.measuredHeight
        val contentLeft = (measuredWidth - content.measuredWidth) / 2
        val contentRight = contentLeft + content.measuredWidth
        content.layout(contentLeft, contentTop, contentRight, contentBottom)

        //sure
        val sureTop = contentBottom + 62.getDp()
        val sureBottom = sureTop + sure.measuredHeight
        val sureLeft = (measuredWidth - sure.measuredWidth) / 2
        val sureRight = sureLeft + sure.measuredWidth
        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}
