/*
 * Draws a share panel 428dp tall on a white background whose top two corners are rounded. Five
 * children are added in init and placed by hand in onLayout: a centred title, two icons on one
 * row, and a divider resting on a full-width cancel text at the bottom. The icons and the cancel
 * text are public so callers can attach click handlers.
 */
package com.welvalor.qxb.container

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class ShareDialogContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val title: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(Color.BLACK)
            text = "请选择"
        }
    }
    val wx: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_login_wechat)
        }
    }
    val more: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_share_more)
        }
    }

    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xFFEBEBEB.toInt())
        }
    }
    val cancel: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32F.dp)
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            text = "取消"
        }
    }


    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }
    }
    /**
     * Built on first access. That access happens in the first dispatchDraw, so the rect uses the
     * size measured before that draw.
     */
    private val rect: RectF by lazy {
        RectF().apply {
            top = 0F
            bottom = measuredHeight.toFloat()
            left = 0F
            right = measuredWidth.toFloat()
        }
    }
    private val radius = 30F.dp
    /**
     * Radii are x,y pairs for the top-left, top-right, bottom-right and bottom-left corners, so
     * only the two top corners get the 30dp rounding.
     */
    private val radii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
    private val path: Path by lazy {
        Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    init {
        addView(title)
        addView(wx)
        addView(more)
        addView(line)
        addView(cancel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always 428dp whatever the height spec says. Width follows the spec through
        // getDefaultSize.
        setMeasuredDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 428.dp)
        // The divider and the cancel text are given the full measured width before
        // measureChildren. The divider is still laid out 12dp in from each side.
        line.setLayoutParams(measuredWidth, 4.dp)
        cancel.setLayoutParams(measuredWidth, 100.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val titleTop = 40.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        val wxTop = titleBottom + 52.dp
        val wxBottom = wxTop + wx.measuredHeight
        val wxLeft = 80.dp
        val wxRight = wxLeft + wx.measuredWidth
        wx.layout(wxLeft, wxTop, wxRight, wxBottom)

        // The second icon is centred horizontally but reuses the first icon's top and bottom, so
        // both sit on one row whatever its own height.
        val moreLeft = (measuredWidth - more.measuredWidth) / 2
        val moreRight = moreLeft + more.measuredWidth
        more.layout(moreLeft, wxTop, moreRight, wxBottom)

        val cancelBottom = measuredHeight
        val cancelTop = cancelBottom - cancel.measuredHeight
        val cancelLeft = 0
        val cancelRight = cancelLeft + cancel.measuredWidth
        cancel.layout(cancelLeft, cancelTop, cancelRight, cancelBottom)

        // The divider ends where the cancel text begins. With the cancel text measured at 100dp,
        // it spans 328dp to 428dp, and the 4dp divider spans 324dp to 328dp.
        val lineBottom = cancelTop
        val lineTop = lineBottom - line.measuredHeight
        val lineLeft = 12.dp
        val lineRight = measuredWidth - 12.dp
        line.layout(lineLeft, lineTop, lineRight, lineBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The rounded white shape is drawn before super.dispatchDraw, so every child paints over
        // it.
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }

}
