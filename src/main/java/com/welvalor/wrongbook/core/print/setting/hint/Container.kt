/*
 * Builds a white rounded panel with a close icon at the top right, a centred message, and two
 * bottom buttons split by a horizontal rule and a vertical divider. onMeasure first fixes each
 * child's size through its layout params, then measures the children. onLayout places each child
 * at fixed offsets from the panel's edges. The icon and the three text views are public, so an
 * owner can set their text and click listeners; the two dividers stay private.
 */
package com.welvalor.wrongbook.core.print.setting.hint

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class Container(context : Context , attrs : AttributeSet? = null) : ViewGroup(context , attrs) {
        /**
         * Padding of getDp(10) on every side, inside the getDp(56) square given in onMeasure,
         * leaves a smaller area for the image.
         */
        val close:AppCompatImageView={
            AppCompatImageView(context).apply{
                setImageResource(R.mipmap.ic_core_print_setting_close)
                val dp=getDp(10)
                setPadding(dp, dp, dp, dp)
            }
        }.invoke()
        /**
         * Sizes in COMPLEX_UNIT_PX come from getDp, so the text scales with the layout and ignores
         * the system font scale.
         */
        val content:AppCompatTextView={
            AppCompatTextView(context).apply{
                setTextSize(TypedValue.COMPLEX_UNIT_PX,getDp(26F))
                setTextColor(Color.rgb(102,102,102))
                gravity=Gravity.CENTER
            }
        }.invoke()
        val cancel:AppCompatTextView={
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,getDp(30F))
                setTextColor(Color.rgb(102,102,102))
                gravity=Gravity.CENTER
            }
        }.invoke()
        /**
         * Black text, unlike the grey cancel, sets the confirming button apart.
         */
        val sure:AppCompatTextView={
            AppCompatTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX,getDp(30F))
                setTextColor(Color.rgb(0,0,0))
                gravity=Gravity.CENTER
            }
        }.invoke()
    /**
     * Full-width horizontal rule drawn along the top edge of the buttons.
     */
    private val line:View={
        View(context).apply {
            setBackgroundColor(Color.rgb(220,220,220))
        }
    }.invoke()
    /**
     * Vertical divider between the cancel and sure buttons.
     */
    private val line2:View={
        View(context).apply {
            setBackgroundColor(Color.rgb(220,220,220))
        }
    }.invoke()

        init {
            // A clickable panel consumes taps on its empty areas, so those taps do not reach views
            // behind it.
            isClickable=true
            background=RoundRectDrawable(Color.WHITE,getDp(20F))
            addView(close)
            addView(content)
            addView(cancel)
            addView(sure)
            addView(line)
            addView(line2)
        }
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Each child's size must be set before measureChildren, because measureChildren reads
            // it from the layout params.
            setLayoutParams(close,getDp(56),getDp(56))
            setLayoutParams(content,getDp(440),ViewGroup.LayoutParams.WRAP_CONTENT)
            setLayoutParams(cancel,getDp(280),getDp(80))
            setLayoutParams(sure,getDp(280),getDp(80))
            // Uses measuredWidth, which only exists after super.onMeasure, so this line cannot
            // move above that call.
            setLayoutParams(line,measuredWidth,getDp(2))
            setLayoutParams(line2,getDp(2),getDp(80))
            measureChildren(widthMeasureSpec, heightMeasureSpec)
        }
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The close icon sits getDp(22) below the top and getDp(18) in from the right edge.
            val cTop=getDp(22)
            val cBottom=cTop+close.measuredHeight
            val cRight=measuredWidth-getDp(18)
            val cLeft=cRight-close.measuredWidth
            close.layout(cLeft,cTop,cRight,cBottom)
            // Cancel is pinned to the bottom-left corner and sure to the bottom-right corner.
            val cancelBottom=measuredHeight
            val cancelTop=cancelBottom-cancel.measuredHeight
            val cancelLeft=0
            val cancelRight=cancelLeft+cancel.measuredWidth
            cancel.layout(cancelLeft,cancelTop,cancelRight,cancelBottom)
            val sureBottom=measuredHeight
            val sureTop=sureBottom-sure.measuredHeight
            val sureRight=measuredWidth
            val sureLeft=sureRight-sure.measuredWidth
            sure.layout(sureLeft,sureTop,sureRight,sureBottom)
            // Reads cancel.top, which holds a value only because cancel.layout ran above, so the
            // rule ends where the buttons begin.
            val lineBottom=cancel.top
            val lineTop=lineBottom-line.measuredHeight
            val lineLeft=0
            val lineRight=lineLeft+line.measuredWidth
            line.layout(lineLeft,lineTop,lineRight,lineBottom)
            val line2Bottom=measuredHeight
            val line2Top=line2Bottom-line2.measuredHeight
            // Starting at getDp(280) puts the divider right at cancel's right edge. Sure's left
            // edge meets it only when the panel is about getDp(562) wide.
            val line2Right=getDp(280)+line2.measuredWidth
            val line2Left=getDp(280)
            line2.layout(line2Left,line2Top,line2Right,line2Bottom)
            // Fixed top of getDp(146) with horizontal centring: at width 562 and content 440 in
            // getDp units, left is (562-440)/2 = 61.
            val contentTop=getDp(146)
            val contentBottom=contentTop+content.measuredHeight
            val contentLeft=(measuredWidth-content.measuredWidth)/2
            val contentRight=contentLeft+content.measuredWidth
            content.layout(contentLeft,contentTop,contentRight,contentBottom)
        }
    }
