/*
 * Shows the crop screen as a hand-placed layout. A status-bar strip sits on top with the crop view
 * below it, a help icon at the top right, a hint bubble, and a bottom row of one text button and
 * three icon buttons. The addView calls in init create every lazy child during construction.
 * onMeasure fixes child sizes through layout params before measuring, and onLayout places each
 * child by offsets from the parent's edges or from its neighbour.
 */
package com.welvalor.wrongbook.camera.look

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.welvalor.wrongbook.camera.R
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.core.view.TextView
import com.theartofdev.edmodo.cropper.CropImageView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar by lazy { View(context) }
    val content by lazy { View.inflate(context, R.layout.view_crop, null) as CropImageView }
    val help by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_core_title_dialog_help)
            // Hidden in reviewMode, yet still measured and laid out in its top-right slot.
            isVisible = !reviewMode
        }
    }
    val hint by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,20f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0x80000000.toInt()
            radii = 28f.dp
            gravity = Gravity.CENTER
            setPadding(14.dp, 8.dp, 14.dp, 10.dp)
            text = "一次提交一题  裁剪多余信息"
        }
    }
    val capture by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,32f.dp)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = "重拍"
        }
    }
    val vertical by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_camera_flip_vertical) } }
    val rotating by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_camera_rotating) } }
    val sure by lazy { AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_camera_sure) } }

    /**
     * Children draw in add order, so help, added last, draws above the crop view it overlaps.
     */
    init {
        setBackgroundColor(Color.BLACK)
        addView(statusBar)
        addView(content)
        addView(hint)
        addView(capture)
        addView(vertical)
        addView(rotating)
        addView(sure)
        addView(help)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width minus 120dp leaves 60dp per side once centered; height drops the status bar, a
        // 40dp gap above and 176dp below. statusBar.measuredHeight still holds the previous pass's
        // value here, since children are measured only afterwards.
        content.setLayoutParams(measuredWidth - 120.dp,measuredHeight - statusBar.measuredHeight - 176.dp - 40.dp)
        vertical.setLayoutParams(54.dp,54.dp)
        rotating.setLayoutParams(54.dp,54.dp)
        sure.setLayoutParams(72.dp,72.dp)
        help.setLayoutParams(78.dp,ViewGroup.LayoutParams.WRAP_CONTENT)
        // Runs after the params are set so the fixed sizes apply in this pass; hint and capture
        // keep default params and size to their text.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0,0,measuredWidth,statusBar.measuredHeight)
        val top = statusBar.bottom + 40.dp
        val c2 = top + content.measuredHeight
        val l2 = (measuredWidth - content.measuredWidth) / 2
        val r2 = l2 + content.measuredWidth
        content.layout(l2,top, r2, c2)
        // Help starts 10dp above the crop view with its right edge 42dp from the parent's right,
        // so its 78dp width overlaps the crop view's top-right corner.
        val t3 = statusBar.bottom + 30.dp
        val b3 = t3 + help.measuredHeight
        val r3 = measuredWidth - 42.dp
        val l3 = r3 - help.measuredWidth
        help.layout(l3,t3, r3, b3)
        // The crop view ends 176dp above the bottom, so this hint, ending 216dp above it, lies
        // over the crop area's lowest part.
        val b4 = measuredHeight - 216.dp
        val t4 = b4 - hint.measuredHeight
        val l4 = (measuredWidth - hint.measuredWidth) / 2
        val r4 = l4 + hint.measuredWidth
        hint.layout(l4,t4, r4, b4)
        val t5 = measuredHeight - 88.dp - capture.measuredHeight / 2
        val b5 = t5 + capture.measuredHeight
        val l5 = 82.dp
        val r5 = l5 + capture.measuredWidth
        capture.layout(l5,t5, r5, b5)
        val t6 = measuredHeight - 88.dp - vertical.measuredHeight / 2
        val b6 = t6 + vertical.measuredHeight
        // Gaps are fixed (118dp, then 108dp twice), so the row ends 596dp plus capture's width
        // from the left, whatever the parent's width.
        val l6 = r5 + 118.dp
        val r6 = l6 + vertical.measuredWidth
        vertical.layout(l6,t6, r6, b6)
        val t7 = measuredHeight - 88.dp - rotating.measuredHeight / 2
        val b7 = t7 + rotating.measuredHeight
        val l7 = r6 + 108.dp
        val r7 = l7 + rotating.measuredWidth
        rotating.layout(l7,t7, r7, b7)
        val t8 = measuredHeight - 88.dp - sure.measuredHeight / 2
        val b8 = t8 + sure.measuredHeight
        val l8 = r7 + 108.dp
        val r8 = l8 + sure.measuredWidth
        sure.layout(l8,t8, r8, b8)
    }
}
