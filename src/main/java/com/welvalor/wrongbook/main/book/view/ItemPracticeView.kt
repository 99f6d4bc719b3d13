/*
 * Draws a white rounded card with a bold title above two image buttons on one row. The camera
 * button is held to the left edge and the paper button to the right, each given a width of
 * getDp(328). The card's height is derived from its children, so onMeasure measures them before
 * sizing itself. onLayout stacks the title and the button row from fixed offsets. dispatchDraw
 * paints the rounded background under them. camera and paper are exposed so callers can attach
 * listeners.
 */
package com.welvalor.wrongbook.main.book.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setFontBold
import com.welvalor.wrongbook.core.view.ImageView
import com.welvalor.wrongbook.main.R
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams

class ItemPracticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val des by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDp(30F))
            setTextColor(0xFF333333.toInt())
            setFontBold()
            text = "拍照练习"
        }
    }
    val camera by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.btn_main_book_camera)
        }
    }
    val paper by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.btn_main_book_paper)
        }
    }

    init {
        addView(des)
        addView(camera)
        addView(paper)
    }

    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFFFFFFF.toInt()
        }
    }
    private val path: Path = Path()
    private val radius = getDp(10F)
    private val radii = floatArrayOf(
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius,
        radius
    )

    /**
     * measureChildren must run before setMeasuredDimension because the height reads des and camera
     * measured heights. The height is 26 above the title, 14 between title and buttons, and 14
     * below. paper's height is not counted, so the card follows camera alone.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        camera.setLayoutParams(getDp(328), ViewGroup.LayoutParams.WRAP_CONTENT)
        paper.setLayoutParams(getDp(328), ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDp(26) + getDp(14) + getDp(14) + des.measuredHeight + camera.measuredHeight
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val desT = getDp(26)
        val desB = des.measuredHeight + desT
        val desL = getDp(14)
        val desR = des.measuredWidth + desL
        des.layout(desL, desT, desR, desB)

        // The camera sits 14 below the title and 10 from the left. The paper shares its top and
        // sits 10 from the right, so the two stay apart only when the width is at least 10 + 328 +
        // 328 + 10 = 676.
        val cameraT = des.bottom + getDp(14)
        val cameraB = camera.measuredHeight + cameraT
        val cameraL = getDp(10)
        val cameraR = camera.measuredWidth + cameraL
        camera.layout(cameraL, cameraT, cameraR, cameraB)

        val paperT = camera.top
        val paperB = paper.measuredHeight + paperT
        val paperR = measuredWidth - getDp(10)
        val paperL = paperR - paper.measuredWidth
        paper.layout(paperL, paperT, paperR, paperB)
    }

    /**
     * The path is rebuilt each draw from the current size. The fill goes down before super so the
     * title and buttons paint over it.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        path.reset()
        path.addRoundRect(
            0F,
            0F,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            radii,
            Path.Direction.CW
        )
        canvas?.drawPath(path, paint)
        super.dispatchDraw(canvas)
    }
}
