/*
 * Builds an export panel in code as a ViewGroup, with a centered tab on top, a select-all row with
 * a count label, a horizontal RecyclerView and a stack of rounded action rows, all over a tiled
 * watermark image. Each child is created lazily, but init forces all of them by adding them in a
 * fixed drawing order. onMeasure gives most children fixed dp sizes and then measures them.
 * onLayout places each child relative to the bottoms of tab and content. Callers set
 * watermarkWidth and watermarkHeight before a measure pass, and call setCTSL to refresh the
 * mistake-export labels.
 */
package com.welvalor.qxb.dialog.export3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.export.view.ItemTabView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

@SuppressLint("SetTextI18n")
class Container @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * Only read in onMeasure, where it becomes the watermark's layout width, so a new value takes
     * effect on the next measure pass; with the default 0 the watermark is measured at zero size.
     */
    var watermarkWidth: Int = 0
    var watermarkHeight: Int = 0
    /**
     * The first four radii are 18dp and the last four 0, the same pattern used by print, which
     * sits directly above email, and email uses the mirrored pattern.
     */
    val tab by lazy {
        ItemTabView(context).apply {
            background = RoundRectDrawable(
                Color.WHITE,
                18f.dp, 18f.dp, 18f.dp, 18f.dp,
                0f, 0f, 0f, 0f
            )
        }
    }

    /**
     * Starts with isSelected true, so the selector_radio_button drawable shows its selected state
     * from the first frame.
     */
    val selected by lazy {
        AppCompatTextView(context).apply {
            text = "全选"
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34f.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)

            ResourcesCompat.getDrawable(resources, R.drawable.selector_radio_button, null)?.run {
                compoundDrawablePadding = 22.dp
                // setCompoundDrawables uses the bounds as given, so without this 32dp square the
                // drawable would have empty bounds and would not show.
                setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
            isSelected = true
        }
    }


    /**
     * -0x99999A is the ARGB int 0xFF666666, an opaque grey; the text shows a zero count until a
     * caller replaces it.
     */
    val selectedDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(-0x99999A)
            text = "已选择0张图片"
        }
    }

    val content by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context,
                RecyclerView.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            // With clipToPadding false, the 48dp right padding lets the last item scroll clear of
            // the right edge while items still draw through the padding area.
            setPadding(0, 0, 48.dp, 0)
        }
    }

    val qsy : AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "去除图片上的水印后导出"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setPadding(26.dp, 0, 22.dp, 0)
            gravity = Gravity.CENTER_VERTICAL
            // VIP icon on the left, arrow on the right
            val vipDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_vip_selected, null)?.apply {
                // Drawable has no compoundDrawablePadding, so inside this apply the name resolves
                // to the TextView's property; the text gets a 20dp gap after the VIP icon.
                compoundDrawablePadding = 20.dp
                setBounds(0, 0.dp, 32.dp, 32.dp)
            }
            val arrowDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_arrow, null)?.apply {
                setBounds(0, 0.dp, 18.dp, 18.dp)
            }
            setCompoundDrawables(vipDrawable, null, arrowDrawable, null)
            // -0xA2F63 is 0xFFF5D09D, the same color as qsydb, so the strip below reads as part of
            // this row.
            background = RoundRectDrawable(
                -0xA2F63,
                18f.dp, 18f.dp, 18f.dp, 18f.dp,
                0f, 0f, 0f, 0f
            )
        }
    }

    /**
     * A 14dp strip in qsy's color laid right under qsy; pdf is then moved up 12dp over it, so the
     * strip shows behind pdf's rounded top corners.
     */
    val qsydb by lazy {
        View(context).apply {
            setBackgroundColor(-0xA2F63)
        }
    }

    val pdf: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "以PDF导出"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setPadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL

            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_pdf, null)?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }

            background = RoundRectDrawable(
                Color.WHITE,
                18f.dp, 18f.dp, 18f.dp, 18f.dp,
                18f.dp, 18f.dp, 18f.dp, 18f.dp
            )

        }
    }

    val download: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "保存图片到相册"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setPadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL

            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_download, null)?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }

            background = RoundRectDrawable(
                Color.WHITE,
                0f, 0f, 0f, 0f,
                18f.dp, 18f.dp, 18f.dp, 18f.dp
            )
        }
    }

    /**
     * Rounded white card sized 652x88dp in onMeasure, the same size as the action rows.
     */
    val dcbj: View by lazy {
        View(context).apply {
            background = RoundRectDrawable(
                Color.WHITE,
                18f.dp, 18f.dp, 18f.dp, 18f.dp,
                18f.dp, 18f.dp, 18f.dp, 18f.dp
            )
        }
    }

    val dcct: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "导出错题"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            gravity = Gravity.CENTER_VERTICAL
            // The selector drawable follows isSelected, which setCTSL switches together with the
            // text color.
            ResourcesCompat.getDrawable(resources, R.drawable.selector_export_ct, null)?.run {
                compoundDrawablePadding = 12.dp
                setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
        }
    }

    val dcsl: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            gravity = Gravity.CENTER_VERTICAL
            ResourcesCompat.getDrawable(resources, R.drawable.selector_export_vip, null)?.run {
                compoundDrawablePadding = 12.dp
                setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
        }
    }

    val dcan: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            // -0xF78F03 is 0xFF0870FD, an opaque blue; the text is set only by setCTSL.
            setTextColor(-0xF78F03)
            val padding = 10.dp
            setPadding(padding, padding, padding, padding)
        }
    }

    val print: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "打印"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setPadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL

            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_print, null)?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }

            background = RoundRectDrawable(
                Color.WHITE,
                18f.dp, 18f.dp, 18f.dp, 18f.dp,
                0f, 0f, 0f, 0f
            )
        }
    }

    val email: AppCompatTextView by lazy {
        AppCompatTextView(context).apply {
            text = "发送邮件"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            setTextColor(Color.BLACK)
            setPadding(26.dp, 0, 0, 0)

            gravity = Gravity.CENTER_VERTICAL

            ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_email, null)?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0.dp, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }

            background = RoundRectDrawable(
                Color.WHITE,
                0f, 0f, 0f, 0f,
                18f.dp, 18f.dp, 18f.dp, 18f.dp
            )
        }
    }

    val background by lazy {
        View(context).apply {
            // -0xF0F10 is 0xFFF0F0F0, a light grey; onLayout stretches this view from the tab's
            // bottom to the container's bottom.
            setBackgroundColor(-0xF0F10)
        }
    }

    // Tiled watermark image covering the container
    val watermark by lazy {
        AppCompatImageView(context).apply {
            // The resource is decoded once into a bitmap and tiled with REPEAT on both axes, so
            // the image repeats across whatever size watermarkWidth and watermarkHeight give.
            val watermarkDrawable = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.ic_core_print_watermark))
            watermarkDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            watermarkDrawable.setDither(true)
            setBackgroundDrawable(watermarkDrawable)
        }
    }


    init {
        // The add order sets the drawing order, so watermark is drawn first and lies beneath
        // background and every later child.
        addView(watermark)
        addView(background)
        addView(tab)
        addView(selected)
        addView(selectedDes)
        addView(content)

        addView(qsy)
        addView(qsydb)
        addView(pdf)
        addView(download)
        addView(dcbj)
        addView(dcct)
        addView(dcsl)
        addView(dcan)
        addView(print)
        addView(email)

        // Sets the mistake-export labels to their zero-count state before any caller gives a
        // count.
        setCTSL(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets this view's measured size from the specs; content's width is then copied from
        // measuredWidth, so the list always spans the full container.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        content.setLayoutParams(measuredWidth, 300.dp)

        // These layout params are set on every pass before measureChildren, so the fixed dp sizes
        // are what the children are measured with.
        qsy.setLayoutParams(652.dp, 74.dp)
        qsydb.setLayoutParams(652.dp, 14.dp)
        pdf.setLayoutParams(652.dp, 88.dp)
        download.setLayoutParams(652.dp, 88.dp)
        dcbj.setLayoutParams(652.dp, 88.dp)
        print.setLayoutParams(652.dp, 88.dp)
        email.setLayoutParams(652.dp, 88.dp)

        watermark.setLayoutParams(watermarkWidth, watermarkHeight)

        // Measures every child with its layout params and skips GONE children; children given no
        // params here keep the ViewGroup default of WRAP_CONTENT.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centers the tab horizontally at the very top.
        tab.layout((measuredWidth - tab.measuredWidth) / 2, 0,
            (measuredWidth - tab.measuredWidth) / 2 + tab.measuredWidth,
            tab.measuredHeight + 0)

        background.layout(0, tab.bottom, measuredWidth, measuredHeight.toInt())

        // Starts 100dp below the tab, leaving a band that selected and selectedDes are centered
        // in.
        content.layout(0, tab.bottom + 100.dp,
            0 + content.measuredWidth,
            tab.bottom + 100.dp + content.measuredHeight)

        // Centered in the 100dp band: for a selected height of 60dp, top = tab.bottom + (100dp -
        // 60dp) / 2 = tab.bottom + 20dp.
        selected.layout(32.dp, tab.bottom + (content.top - tab.bottom - selected.measuredHeight) / 2,
            32.dp + selected.measuredWidth,
            tab.bottom + (content.top - tab.bottom - selected.measuredHeight) / 2 + selected.measuredHeight)

        // Placed 10dp right of selected and centered on selected's vertical middle, whatever its
        // own height.
        selectedDes.layout(32.dp + selected.measuredWidth + 10.dp,
            selected.top + (selected.measuredHeight - selectedDes.measuredHeight) / 2,
            32.dp + selected.measuredWidth + 10.dp + selectedDes.measuredWidth,
            selected.top + (selected.measuredHeight - selectedDes.measuredHeight) / 2 + selectedDes.measuredHeight)

        // Despite the name, this holds the top edge of the pdf row, which starts 28dp below
        // content.
        var pdfBottom = content.bottom + 28.dp
        // The watermark-removal row sits above the PDF row when shown
        if (qsy.visibility == View.VISIBLE) {
            // The width is taken from pdf.measuredWidth, which matches qsy only while both are
            // sized 652dp in onMeasure.
            qsy.layout(34.dp, pdfBottom,
                34.dp + pdf.measuredWidth,
                pdfBottom + qsy.measuredHeight)

            qsydb.layout(34.dp, pdfBottom + qsy.measuredHeight,
                34.dp + pdf.measuredWidth,
                pdfBottom + qsy.measuredHeight + qsydb.measuredHeight)

            pdfBottom = pdfBottom + qsy.measuredHeight + qsydb.measuredHeight - 12.dp
        }

        pdf.layout(34.dp, pdfBottom,
            34.dp + pdf.measuredWidth,
            pdfBottom + pdf.measuredHeight)

        // Print starts 24dp below pdf, and email follows with no gap, so their opposite corner
        // radii join into one card.
        print.layout(34.dp, pdfBottom + pdf.measuredHeight + 24.dp,
            34.dp + print.measuredWidth,
            pdfBottom + pdf.measuredHeight + print.measuredHeight + 24.dp)

        email.layout(34.dp, pdfBottom + pdf.measuredHeight + print.measuredHeight + 24.dp,
            34.dp + print.measuredWidth,
            pdfBottom + pdf.measuredHeight + print.measuredHeight + email.measuredHeight + 24.dp)


        // Fixed at the origin at its measured size; it draws beneath the other children because it
        // was added first.
        watermark.layout(0, 0, 0 + watermark.measuredWidth, 0 + watermark.measuredHeight)
    }

    /**
     * A count of 0 gives 0x99000000 text (black at about 60% alpha) and unselected drawables. Any
     * other value, negative ones included, gives black selected ones. The total label is always
     * rewritten, so a count of 3 gives "共3题".
     */
    @SuppressLint("SetTextI18n")
    fun setCTSL(count: Int) {
        if (count == 0) {
            dcct.setTextColor(-0x67000000)
            dcsl.setTextColor(-0x67000000)
            dcct.isSelected = false
            dcsl.isSelected = false
            dcan.text = "去框选错题"
        } else {
            dcct.setTextColor(Color.BLACK)
            dcsl.setTextColor(Color.BLACK)
            dcct.isSelected = true
            dcsl.isSelected = true
            dcan.text = "去导出错题"
        }
        dcsl.text = "共" + count + "题"
    }
}
