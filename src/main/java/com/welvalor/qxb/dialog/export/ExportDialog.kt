/*
 * Shows a bottom dialog where the user picks paper images, switches between the color and binary
 * variant, and exports the papers as one PDF to share or print. The adapter and the select-all
 * button change the selected flags in the shared papers list, and the adapter callback keeps the
 * select-all state and count text in step. Both export buttons go through model.save and then
 * savePdf, which rebuilds the PDF at model.pdfPath off the main thread unless model.pdfCanUse says
 * the last file still matches the chosen variant.
 */
package com.welvalor.qxb.dialog.export

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.PayVipActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.MyBaseDialogFragment
import com.welvalor.qxb.dialog.export.adapter.PaperAdapter2
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.print.adapter.PrintPaperAdapter
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDocumentsPath
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.getDp
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The papers list is shared with PaperAdapter2 and mutated in place by selection changes.
 */
class ExportDialog(
    private val showColor: Boolean = false,
    internal val papers: ArrayList<Paper2>
) : MyBaseDialogFragment(
    getDp(720),
    getDp(848),
    R.style.dialog_up_slip_anim,
    Gravity.BOTTOM
) {


    companion object {
        fun show(manager: FragmentManager, showColor: Boolean, papers: ArrayList<Paper2>) {
            ExportDialog(showColor, papers).show(manager)
        }
    }


    internal val container by lazy { Container(requireActivity()) }
    internal val model by viewModels<Model>()
    override fun getBaseModel(): CoreModel = model

    override fun view(): View = container


    /**
     * After each selection change, selected flags are recounted from scratch; e.g. 3 papers with 2
     * selected leaves select-all off and shows 2.
     */
    private val adapter by lazy {
        PaperAdapter2(showColor, papers) {
            var selectSize = 0
            papers.forEach {
                if (it.selected) {
                    selectSize++
                }
            }
            container.selected.isSelected = papers.size == selectSize
            container.selectedDes.text = "已选择${selectSize}张图片"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any export so savePdf, sharing and printing all use the same file.
        model.pdfPath = MyApplication.app.getDocumentsPath(".pdf")

        // The starting tab follows the constructor's showColor, which is also the adapter's
        // starting variant.
        if (showColor) {
            selectTabYT()
        } else {
            selectTabDY()
        }


        container.content.adapter = adapter
        container.selectedDes.text = "已选择${papers.size}张图片"


        // Each value emitted by model.save opens a hint whose confirm button starts
        // PayVipActivity.
        model.save.observe(viewLifecycleOwner) {
            val dialog = HintDialog("免费次数已经使用完毕，请前往VIP充值界面进行充值。", sure = {
                startActivity(Intent(activity, PayVipActivity::class.java))
            })
            dialog.show(childFragmentManager)
        }

        container.tab.dy.setOnClickListener {
            selectTabDY()
            // The cached PDF is invalidated only when the variant actually changes; tapping the
            // active tab again keeps it.
            if (adapter.showColor) {
                model.pdfCanUse = false
            }
            adapter.showColor = false
            adapter.notifyDataSetChanged()
        }

        container.tab.yt.setOnClickListener {
            selectTabYT()
            if (!adapter.showColor) {
                model.pdfCanUse = false
            }
            adapter.showColor = true
            adapter.notifyDataSetChanged()
        }

        container.selected.setOnClickListener {
            // The state returned by select() is copied to every paper, so the count shows either
            // all papers or zero.
            val select = container.selected.select()
            papers.forEach {
                it.selected = select
            }
            adapter.notifyDataSetChanged()
            container.selectedDes.text = "已选择${if (select) papers.size else 0}张图片"
        }

        container.tab.close.setOnClickListener {
            dismiss()
        }

        container.computer.setOnClickListener {
            // Sharing happens only after savePdf's callback, i.e. once a current PDF exists.
            model.save {
                savePdf {
                    shareFile(model.pdfPath)
                }
            }
        }

        container.print.setOnClickListener {
            model.save {
                savePdf {
                    // If the print service is unavailable, the callback returns without printing
                    // or any message.
                    val printManager = requireActivity().getSystemService(Context.PRINT_SERVICE) as? PrintManager ?: return@savePdf
                    val attributes = PrintAttributes.Builder().build()
                    printManager.print("qxb_paper_print", PrintPaperAdapter(requireActivity(), model.pdfPath), attributes)
                }
            }
        }

    }

    private fun selectTabDY() {
        container.tab.dy.run {
            name.setTextColor(Color.BLACK)
            name.paint.isFakeBoldText = true
            sign.visibility = View.VISIBLE
        }
        container.tab.yt.run {
            name.setTextColor(0xFF666666.toInt())
            name.paint.isFakeBoldText = false
            sign.visibility = View.INVISIBLE
        }
    }

    private fun selectTabYT() {
        container.tab.dy.run {
            name.setTextColor(0xFF666666.toInt())
            name.paint.isFakeBoldText = false
            sign.visibility = View.INVISIBLE
        }
        container.tab.yt.run {
            name.setTextColor(Color.BLACK)
            name.paint.isFakeBoldText = true
            sign.visibility = View.VISIBLE
        }
    }

    /**
     * Calls success right away when the cached PDF is still valid; otherwise writes a new PDF and
     * calls success on the main thread after the write, but only while the dialog is still added.
     */
    internal fun savePdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success.invoke()
                return
            }
            showLoading()
            GlobalScope.launch(Dispatchers.IO) {
                try {
                val pdf = File(model.pdfPath)
                // Any old file is removed first so each rebuild starts from an empty file.
                if (pdf.exists()) {
                    pdf.delete()
                }
                pdf.createNewFile()
                val width = printPaperWidth
                val height = printPaperHeight

                val pageSize = papers.size
                val pdfDocument = PdfDocument()
                (0 until pageSize).forEach {
                    val pageInfo = PdfDocument.PageInfo.Builder(width, height, it + 1).create()
                    val page = pdfDocument.startPage(pageInfo)
                    val canvas = page.canvas
                    val paper = papers[it]
                    // The variant is read from the adapter at render time, so it matches the tab
                    // chosen when the export started.
                    val bitmap = BitmapFactory.decodeFile(if (adapter.showColor) paper.colorPath else paper.binaryPath)

                    //绘制图片
                    var bitmapScale = width * 1.0f / bitmap.width
                    // Fit by the tighter axis: on a 1000x1414 page a 1000x2000 bitmap gives scaleX
                    // 1 and scaleY 0.707, so 0.707 is used and tx = (1000 - 707) / 2 = 146.5,
                    // centering it horizontally.
                    val scaleY = height * 1.0f / bitmap.height
                    var tx = 0f
                    if (scaleY < bitmapScale) {
                        bitmapScale = scaleY
                        tx = (width - bitmapScale * bitmap.width) / 2
                    }
                    //图片绘制位置
                    val dx = tx
                    // Images are always top-aligned; only the horizontal offset varies.
                    val dy = 0f
                    //计算绘制矩阵
                    val matrix = Matrix()
                    matrix.postScale(bitmapScale, bitmapScale, 0f, 0f)
                    matrix.postTranslate(dx, dy)
                    canvas.drawBitmap(bitmap, matrix, Paint())
                    pdfDocument.finishPage(page)
                }
                // The document is written fully before close releases it.
                FileOutputStream(pdf).use { pdfDocument.writeTo(it) }
                pdfDocument.close()
                launch(Dispatchers.Main) {
                    //可以使用
                    model.pdfCanUse = true
                    // The cache flag is set before success runs, so a second export reuses this
                    // file.
                    if (isAdded) success.invoke()
                    hideLoading()
                }
                } catch (e: Exception) {
                    // On failure pdfCanUse stays unchanged, so the next export tries to build the
                    // file again.
                    launch(Dispatchers.Main) {
                        hideLoading()
                        ToasterUtils.warning("获取失败,请重试")
                    }
                }
            }
        } catch (e: Exception) {
            // Covers failures in the synchronous part, before or while the background job is
            // launched.
            hideLoading()
            ToasterUtils.warning("获取失败,请重试")
        }
    }

    private val printPaperWidth: Int get() = getDp(720)
    /**
     * Keeps the A4 ratio of 210 by 297; e.g. a width of 720 gives 720 / 210 * 297 = 1018.29,
     * truncated to 1018.
     */
    private val printPaperHeight: Int get() = (printPaperWidth / 210f * 297f).toInt()
}
