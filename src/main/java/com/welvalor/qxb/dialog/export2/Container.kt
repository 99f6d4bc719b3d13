/*
 * Builds an export panel as a hand-laid-out ViewGroup whose child views are all created in code.
 * Construction adds every child in a fixed order, which is also the drawing order, so the
 * watermark sits beneath everything. It then puts the dcct/dcsl/dcan row into its zero-count
 * state. onMeasure gives most children fixed sizes before measuring them all, and onLayout stacks
 * them top to bottom under the tab. Callers steer it through setCTSL, the visibility of qsy and
 * dcbj, the watermark size fields and the public child views.
 */
package com.welvalor.qxb.dialog.export2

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
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.R
import com.welvalor.qxb.dialog.export.view.ItemTabView
import com.evrorel.display.extension.dp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

/**
 * attrs is only passed to the superclass, and no attributes are read here.
 */
class Container constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Both watermark fields are read only in onMeasure, so a new value takes effect on the next
     * measure pass. Until they are assigned, the watermark gets 0 for both sizes.
     */
    var watermarkHeight = 0
    var watermarkWidth = 0

    // Switches the wrong-question export row between its empty and active state
    fun setCTSL(count: Int) {
        // Only exactly zero takes the dimmed branch; a negative count falls through to the active
        // branch.
        if (count == 0) {
            dcct.setTextColor(0x99000000.toInt())
            dcsl.setTextColor(0x99000000.toInt())
            // isSelected changes each view's drawable state, which the compound drawables loaded
            // from the selector resources can respond to.
            dcct.isSelected = false
            dcsl.isSelected = false
            dcan.text = "去框选错题"
        } else {
            dcct.setTextColor(0xFF000000.toInt())
            dcsl.setTextColor(0xFF000000.toInt())
            dcct.isSelected = true
            dcsl.isSelected = true
            dcan.text = "去导出错题"
        }
        // This runs after either branch, so a count of 3 always shows "共3题" whatever state was
        // chosen.
        dcsl.text = "共${count}题"
    }

    /**
     * The tab is the only child placed from the top edge; onLayout positions every other row
     * relative to its bottom.
     */
    val tab by lazy {
        ItemTabView(context).apply {
            background = RoundRectDrawable(
                Color.WHITE,
                floatArrayOf(18F.dp, 18F.dp, 18F.dp, 18F.dp, 0F, 0F, 0F, 0F)
            )
        }
    }
    val selected by lazy {
        AppCompatTextView(context).apply {
            text = "全选"
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 34F.dp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            updatePadding(10.dp, 10.dp, 10.dp, 10.dp)
            // If the resource lookup returns null, the text has no icon and no compound padding.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_radio_button, null)
            drawable?.run {
                compoundDrawablePadding = 22.dp
                // setCompoundDrawables uses the drawable's current bounds rather than its
                // intrinsic size, so the bounds must be set before the call or the icon would not
                // show at this size.
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
            // Starts in the selected state, so the radio drawable shows its selected look from the
            // first draw.
            isSelected = true
        }
    }
    val selectedDes by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF666666.toInt())
            text = "已选择0张图片"
        }
    }
    val content by lazy {
        RecyclerView(context).apply {
            // The list scrolls horizontally; clipToPadding false together with the 48.dp end
            // padding leaves scroll room after the last item without clipping items at the padded
            // edge.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 0, 48.dp, 0)
        }
    }

    val qsy by lazy {
        AppCompatTextView(context).apply {
            text = "去除图片上的水印后导出"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            updatePadding(26.dp, 0, 22.dp, 0)
            gravity = Gravity.CENTER_VERTICAL
            // Either drawable may be null; setCompoundDrawables accepts null slots, so a missing
            // icon just leaves that side empty.
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_vip_selected, null)
            val arrowDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_arrow, null)
            drawable?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0, 32.dp, 32.dp)
            }
            arrowDrawable?.run {
                setBounds(0, 0, 18.dp, 18.dp)
            }
            setCompoundDrawables(drawable, null, arrowDrawable, null)
            background = RoundRectDrawable(
                0xFFF5D09D.toInt(),
                floatArrayOf(18F.dp, 18F.dp, 18F.dp, 18F.dp, 0F, 0F, 0F, 0F)
            )
        }
    }
    /**
     * qsydb is a plain strip in the same colour as qsy, laid out directly beneath it.
     */
    val qsydb by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF5D09D.toInt())
        }
    }

    val word by lazy {
        AppCompatTextView(context).apply {
            text = "以word导出"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            updatePadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_word, null)
            drawable?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
            background = RoundRectDrawable(
                Color.WHITE,
                floatArrayOf(18F.dp, 18F.dp, 18F.dp, 18F.dp, 0F, 0F, 0F, 0F)
            )
        }
    }
    /**
     * This reuses the icon resource that qsy shows on its left.
     */
    val wordvip by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_core_dialog_export_vip_selected)
        }
    }
    val pdf by lazy {
        AppCompatTextView(context).apply {
            text = "以PDF导出"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            updatePadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_pdf, null)
            drawable?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
            // pdf has all radii zero because onLayout places it between word and download.
            background = RoundRectDrawable(
                Color.WHITE,
                floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
            )
        }
    }

    val download by lazy {
        AppCompatTextView(context).apply {
            text = "保存图片到相册"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            updatePadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_download, null)
            drawable?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
            // Only the last four radii are nonzero, the mirror of word's array, and download is
            // the lowest row of the word/pdf/download stack.
            background = RoundRectDrawable(
                Color.WHITE,
                floatArrayOf(0F, 0F, 0F, 0F, 18F.dp, 18F.dp, 18F.dp, 18F.dp)
            )
        }
    }
    /**
     * dcbj is only a card background; onLayout places dcct, dcsl and dcan inside its bounds.
     */
    val dcbj by lazy {
        View(context).apply {
            background = RoundRectDrawable(
                Color.WHITE,
                floatArrayOf(18F.dp, 18F.dp, 18F.dp, 18F.dp, 18F.dp, 18F.dp, 18F.dp, 18F.dp)
            )
        }
    }

    val dcct by lazy {
        AppCompatTextView(context).apply {
            text = "导出错题"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            gravity = Gravity.CENTER_VERTICAL
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_export_ct, null)
            drawable?.run {
                compoundDrawablePadding = 12.dp
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
        }
    }
    /**
     * dcsl gets its text only from setCTSL.
     */
    val dcsl by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            gravity = Gravity.CENTER_VERTICAL
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_export_vip, null)
            drawable?.run {
                compoundDrawablePadding = 12.dp
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
        }
    }
    /**
     * dcan has no text of its own; setCTSL in init supplies it before the first measure.
     */
    val dcan by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF0870FD.toInt())
            updatePadding(10.dp, 10.dp, 10.dp, 10.dp)
        }
    }

    val print by lazy {
        AppCompatTextView(context).apply {
            text = "打印"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            updatePadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_print, null)
            drawable?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
            background = RoundRectDrawable(
                Color.WHITE,
                floatArrayOf(18F.dp, 18F.dp, 18F.dp, 18F.dp, 0F, 0F, 0F, 0F)
            )
        }
    }
    val email by lazy {
        AppCompatTextView(context).apply {
            text = "发送邮件"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28F.dp)
            setTextColor(0xFF000000.toInt())
            updatePadding(26.dp, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_core_dialog_export_email, null)
            drawable?.run {
                compoundDrawablePadding = 20.dp
                setBounds(0, 0, 32.dp, 32.dp)
                setCompoundDrawables(this, null, null, null)
            }
            background = RoundRectDrawable(
                Color.WHITE,
                floatArrayOf(0F, 0F, 0F, 0F, 18F.dp, 18F.dp, 18F.dp, 18F.dp)
            )
        }
    }
    /**
     * background_2 is laid out from the tab's bottom to this view's bottom, behind the list and
     * the rows.
     */
    val background_2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    val watermark by lazy {
        AppCompatImageView(context).apply {
            // The bitmap tiles in both directions, so the background fills whatever size the
            // watermark fields give instead of stretching.
            val drawable = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, R.drawable.ic_core_print_watermark))
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            drawable.setDither(true)
            setBackgroundDrawable(drawable)
        }
    }

    /**
     * Children are drawn in index order, so watermark is drawn first and everything else over it.
     * addView without params gives each child the ViewGroup default of WRAP_CONTENT, which the
     * children not resized in onMeasure keep.
     */
    init {
        addView(watermark)
        addView(background_2)
        addView(tab)
        addView(selected)
        addView(selectedDes)
        addView(content)
        addView(qsy)
        addView(qsydb)
        addView(word)
        addView(wordvip)
        addView(pdf)
        addView(download)
        addView(dcbj)
        addView(dcct)
        addView(dcsl)
        addView(dcan)
        addView(print)
        addView(email)
        // Without this call, dcsl and dcan would have no text during the first measure.
        setCTSL(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // View.onMeasure sets this view's size from the specs alone, not from the children, so
        // children can run past the bottom. It runs first so measuredWidth is ready for the
        // content line.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The list is as wide as the container and has a fixed height.
        content.setLayoutParams(measuredWidth, 300.dp)
        qsy.setLayoutParams(652.dp, 74.dp)
        qsydb.setLayoutParams(652.dp, 14.dp)
        word.setLayoutParams(652.dp, 88.dp)
        wordvip.setLayoutParams(24.dp, 24.dp)
        pdf.setLayoutParams(652.dp, 88.dp)
        download.setLayoutParams(652.dp, 88.dp)
        dcbj.setLayoutParams(652.dp, 88.dp)
        print.setLayoutParams(652.dp, 88.dp)
        email.setLayoutParams(652.dp, 88.dp)
        watermark.setLayoutParams(watermarkWidth, watermarkHeight)
        // measureChildren skips GONE children, so a hidden qsy keeps zero measured size.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Horizontal centring, e.g. a width of 750 and a tab width of 300 give a left edge of (750
        // - 300) / 2 = 225.
        val tabL = (measuredWidth - tab.measuredWidth) / 2
        val tabT = 0
        val tabR = tabL + tab.measuredWidth
        val tabB = tabT + tab.measuredHeight
        tab.layout(tabL, tabT, tabR, tabB)

        // This uses tab.bottom, so the tab must be laid out before it.
        background_2.layout(0, tab.bottom, measuredWidth, measuredHeight)

        val contentL = 0
        // The 100.dp gap between the tab and the list holds the selected row.
        val contentT = tab.bottom + 100.dp
        val contentR = contentL + content.measuredWidth
        val contentB = contentT + content.measuredHeight
        content.layout(contentL, contentT, contentR, contentB)

        val selectedL = 32.dp
        // This centres selected in that gap, e.g. a gap of 100 and a height of 60 give tab.bottom
        // + 20.
        val selectedT = tab.bottom + (content.top - tab.bottom - selected.measuredHeight) / 2
        val selectedR = selectedL + selected.measuredWidth
        val selectedB = selectedT + selected.measuredHeight
        selected.layout(selectedL, selectedT, selectedR, selectedB)

        // selectedDes sits 10.dp to the right of selected, centred on its height, so selected must
        // be laid out first.
        val selectedDesL = selectedR + 10.dp
        val selectedDesT = selected.top + (selected.measuredHeight - selectedDes.measuredHeight) / 2
        val selectedDesR = selectedDesL + selectedDes.measuredWidth
        val selectedDesB = selectedDesT + selectedDes.measuredHeight
        selectedDes.layout(selectedDesL, selectedDesT, selectedDesR, selectedDesB)

        val wordL = 34.dp
        var wordT = content.bottom + 28.dp
        // Every row's right edge uses pdf's width; all the stacked rows get 652.dp in onMeasure,
        // so they line up.
        val wordR = wordL + pdf.measuredWidth
        // Only qsy's visibility is checked; qsydb is placed only in this branch, whatever its own
        // visibility.
        if (qsy.visibility == View.VISIBLE) {
            val qsyB = wordT + qsy.measuredHeight
            qsy.layout(wordL, wordT, wordR, qsyB)
            val qsydbB = qsyB + qsydb.measuredHeight
            qsydb.layout(wordL, qsyB, wordR, qsydbB)
            // word overlaps the bottom of qsydb by 12dp
            wordT = qsydbB - 12.dp
        }
        // word is added after qsydb, so it draws over the 12.dp of qsydb it overlaps.
        val wordB = wordT + word.measuredHeight
        word.layout(wordL, wordT, wordR, wordB)

        // wordvip sits 240.dp from word's left edge, centred on word's height, and is drawn over
        // it because it was added later.
        val wordvipL = word.left + 240.dp
        val wordvipT = word.top + (word.measuredHeight - wordvip.measuredHeight) / 2
        val wordvipR = wordvipL + wordvip.measuredWidth
        val wordvipB = wordvipT + wordvip.measuredHeight
        wordvip.layout(wordvipL, wordvipT, wordvipR, wordvipB)

        val pdfL = wordL
        // Using wordT rather than word.bottom gives the same value, so pdf touches word with no
        // gap.
        val pdfT = wordT + word.measuredHeight
        val pdfR = pdfL + pdf.measuredWidth
        val pdfB = pdfT + pdf.measuredHeight
        pdf.layout(pdfL, pdfT, pdfR, pdfB)

        // download follows pdf directly, with no spacing, closing the three-row stack.
        val downloadL = pdfL
        val downloadT = pdfT + pdf.measuredHeight
        val downloadR = downloadL + pdf.measuredWidth
        val downloadB = downloadT + download.measuredHeight
        download.layout(downloadL, downloadT, downloadR, downloadB)

        // There is a 24.dp gap after download; when dcbj is visible, it takes that slot and print
        // moves below it.
        var printT = downloadB + 24.dp
        // Only dcbj's visibility is checked; dcct, dcsl and dcan are placed just in this branch.
        if(dcbj.visibility == VISIBLE) {
            val dcbjL = downloadL
            val dcbjT = printT
            val dcbjR = dcbjL + pdf.measuredWidth
            val dcbjB = dcbjT + dcbj.measuredHeight
            dcbj.layout(dcbjL, dcbjT, dcbjR, dcbjB)

            val dcctL = dcbj.left + 26.dp
            val dcctT = dcbj.top + (dcbj.measuredHeight - dcct.measuredHeight) / 2
            val dcctR = dcctL + dcct.measuredWidth
            val dcctB = dcctT + dcct.measuredHeight
            dcct.layout(dcctL, dcctT, dcctR, dcctB)

            // dcsl starts 16.dp after dcct's right edge, so its position depends on dcct's current
            // text width.
            val dcslL = dcctR + 16.dp
            val dcslT = dcbj.top + (dcbj.measuredHeight - dcsl.measuredHeight) / 2
            val dcslR = dcslL + dcsl.measuredWidth
            val dcslB = dcslT + dcsl.measuredHeight
            dcsl.layout(dcslL, dcslT, dcslR, dcslB)

            // dcan is right-aligned 30.dp inside the card, so a longer text grows it leftwards.
            val dcanR = dcbj.right - 30.dp
            val dcanL = dcanR - dcan.measuredWidth
            val dcanT = dcbj.top + (dcbj.measuredHeight - dcan.measuredHeight) / 2
            val dcanB = dcanT + dcan.measuredHeight
            dcan.layout(dcanL, dcanT, dcanR, dcanB)

            // When dcbj is present, print keeps the same 24.dp spacing below the card.
            printT = dcbj.bottom + 24.dp
        }

        // print returns to the fixed 34.dp left edge shared with the upper stack.
        val printL = 34.dp
        val printR = printL + print.measuredWidth
        val printB = printT + print.measuredHeight
        print.layout(printL, printT, printR, printB)

        val emailL = printL
        // email starts at print's bottom and reuses print's right edge, forming a two-row block
        // with no gap.
        val emailT = printB
        val emailR = printR
        val emailB = emailT + email.measuredHeight
        email.layout(emailL, emailT, emailR, emailB)

        // The watermark is placed last but drawn first; its size comes only from the fields via
        // onMeasure.
        val watermarkL = 0
        val watermarkT = 0
        val watermarkR = watermarkL + watermark.measuredWidth
        val watermarkB = watermarkT + watermark.measuredHeight
        watermark.layout(watermarkL, watermarkT, watermarkR, watermarkB)
    }
}
