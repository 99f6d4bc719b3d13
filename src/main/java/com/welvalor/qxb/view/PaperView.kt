/*
 * Builds a printable sheet: a header row with the logo, paper name, user name and QR code, a gray
 * rule, a vertical column of ProblemView2 items, and a tiled watermark over everything. setInfo
 * fills the column and the QR code. onMeasure stretches the total height to a whole number of
 * paper pages, onLayout places each child at fixed dp offsets, and dispatchDraw draws a dashed
 * line at each page boundary. paperWidth and paperHeight are used by all three passes and must be
 * set before measuring, because paperHeight is a divisor.
 */
package com.welvalor.qxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setQr
import com.welvalor.qxb.mmkv.getUserName
import com.welvalor.qxb.print.bean.NormalPaper
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

@SuppressLint("ViewConstructor")
class PaperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val logo by lazy {
        ImageView3(context).apply {
            setImageResource(R.drawable.ic_core_print_paper_logo_normal)
        }
    }

    private val paperName by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(Color.BLACK)
        }
    }

    /**
     * The user name is read only once, when init first touches this lazy field, so later changes
     * to the stored name do not show here.
     */
    private val userName by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 18f.dp)
            setTextColor(Color.BLACK)
            setText(getUserName())
        }
    }

    private val qr by lazy {
        AppCompatImageView(context)
    }

    private val grayLine by lazy {
        View(context).apply {
            setBackgroundColor(0xFF333333.toInt())
        }
    }

    /**
     * It is added last in init, so it draws above all other children; the bitmap repeats in both
     * directions over whatever size onMeasure gives it.
     */
    val watermark by lazy {
        AppCompatImageView(context).apply {
            setBackgroundDrawable(BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.ic_core_print_watermark)).apply {
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                setDither(true)
            })
        }
    }

    private val content by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
        }
    }

    /**
     * This is the vertical offset where the problem column starts. onMeasure adds it to the column
     * height, and onLayout puts the gray rule 5dp above it.
     */
    private val contentTop = 86.dp

    init {
        setBackgroundColor(Color.WHITE)
        addView(logo)
        addView(paperName)
        addView(userName)
        addView(qr)
        addView(grayLine)
        addView(content)
        addView(watermark)
    }

    private val dottedLinePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 1f.dp
            pathEffect = DashPathEffect(floatArrayOf(1f.dp, 1f.dp), 0f)
            color = 0xFF333333.toInt()
        }
    }

    /**
     * The caller sets these before layout. The view takes exactly paperWidth as its width and
     * ignores the parent's width spec. A paperHeight of 0 makes the remainder in onMeasure and the
     * division in dispatchDraw throw.
     */
    var paperWidth = 0
    var paperHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The logo keeps its own width at a fixed 50dp height.
        logo.setLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 50.dp)//平铺自适应
        qr.setLayoutParams(50.dp, 50.dp)//固定正方形
        grayLine.setLayoutParams(672.dp, 2.dp)//固定大小
        content.setLayoutParams(672.dp, ViewGroup.LayoutParams.WRAP_CONTENT)//固定大小

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // extend the height up to the next page boundary
        val contentTotalHeight = contentTop + content.measuredHeight
        // Example: paperHeight 1000 and contentTotalHeight 2300 give 1000 - 300 + 2300 = 3000,
        // which is three pages. A total of exactly 2000 also gives 1000 - 0 + 2000 = 3000.
        val mHeight = paperHeight - (contentTotalHeight%paperHeight) + contentTotalHeight
        // Because the params hold an explicit pixel size, measureChild gives the watermark an
        // exact spec, so it covers the whole sheet.
        measureChild(watermark.setLayoutParams(paperWidth, mHeight), widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(paperWidth, mHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val logoLeft = 40.dp
        val logoTop = 16.dp
        logo.layout(logoLeft, logoTop, logoLeft + logo.measuredWidth, logoTop + logo.measuredHeight)

        var qrRight = paperWidth - 40.dp
        // The QR code, user name and paper name are each centered vertically on the logo's 50dp
        // row. With the 50dp QR code, qrTop equals logo.top, which is 16dp.
        var qrTop = logo.top + (logo.measuredHeight - qr.measuredHeight) / 2
        var qrBottom = qrTop + qr.measuredHeight
        qr.layout(qrRight - qr.measuredWidth, qrTop, qrRight, qrBottom)

        // The user name is right-aligned 20dp left of the QR code, so a long name grows leftward
        // toward the paper name.
        var userNameRight = qr.left - 20.dp
        var userNameTop = logo.top + (logo.measuredHeight - userName.measuredHeight) / 2
        var userNameBottom = userNameTop + userName.measuredHeight
        userName.layout(
            userNameRight - userName.measuredWidth,
            userNameTop,
            userNameRight,
            userNameBottom
        )

        var paperNameLeft = logo.right + 30.dp
        var paperNameTop = logo.top + (logo.measuredHeight - paperName.measuredHeight) / 2
        var paperNameBottom = paperNameTop + paperName.measuredHeight
        paperName.layout(
            paperNameLeft,
            paperNameTop,
            paperNameLeft + paperName.measuredWidth,
            paperNameBottom
        )

        var grayLineTop = contentTop - 5.dp
        var grayLineBottom = grayLineTop + grayLine.measuredHeight
        var grayLineLeft = 24.dp
        grayLine.layout(
            grayLineLeft,
            grayLineTop,
            grayLineLeft + grayLine.measuredWidth,
            grayLineBottom
        )

        var contentTop = this.contentTop
        var contentBottom = contentTop + content.measuredHeight
        var contentLeft = 24.dp
        content.layout(
            contentLeft,
            contentTop,
            contentLeft + content.measuredWidth,
            contentBottom
        )

        watermark.layout(0, 0, watermark.measuredWidth, watermark.measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        LogUtils.error("canvas.width: ${canvas?.width}, canvas.height: ${canvas?.height}")
        // An exception while drawing the children is printed and swallowed, so the page lines
        // below are still drawn.
        try {
            super.dispatchDraw(canvas)
        }catch (e: Exception){
            e.printStackTrace()
        }

        // dashed line at every page boundary
        var count = measuredHeight / paperHeight
        for (i in 1..count) {
            var y = (paperHeight * i).toFloat()
            canvas?.drawLine(0f, y, measuredWidth.toFloat(), y, dottedLinePaint)
        }
    }

    /**
     * Sets the name in the header and puts the first content's id in the QR code. Each content
     * becomes a ProblemView2 in the column, replacing any views from an earlier call. Empty
     * contents leave the QR code unchanged.
     */
    fun setInfo(name: String, contents: ArrayList<NormalPaper.Content>, qyhc: ArrayList<Int>) {
        LogUtils.error("qyhc.size: ${qyhc.size}")
        LogUtils.error("contents: ${GsonUtils.toJson(contents)}")
        paperName.setText(name)
        if(contents.isNotEmpty()){
            qr.setQr(contents[0].id)
        }
        content.removeAllViews()
        if(qyhc.isEmpty()) {
            contents.forEach { con ->
                var problemView = ProblemView2(context).apply {
                    setInfo(con)
                }
                content.addView(problemView)
                problemView.setLayoutParams(LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }else {
            contents.forEachIndexed { index, con ->
                var problemView = ProblemView2(context).apply {
                    setInfo(con)
                }
                content.addView(problemView)
                var marginBottom = 0
                try{
                    // Each qyhc entry adds 20dp of bottom space per unit under the matching item,
                    // so 3 gives 60dp. When qyhc is shorter than contents, the index error is
                    // caught and the margin stays 0.
                    marginBottom = (qyhc[index] * 20).dp
                }catch (e: Exception){
                    e.printStackTrace()
                }
                problemView.setLayoutParams(LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = marginBottom
                })
            }
        }
    }
}
