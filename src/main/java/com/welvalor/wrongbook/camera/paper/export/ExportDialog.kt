/*
 * Previews the given papers in a dialog and exports them as a PDF with one image per page, which
 * it then shares or sends to the system print service. Both buttons go through savePdf. It renders
 * the PDF on an IO coroutine only while the model's flag says no usable file exists, then runs the
 * button's action on the main thread, so later clicks reuse the written file.
 */
package com.welvalor.wrongbook.camera.paper.export

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.camera.paper.bean.Paper
import com.welvalor.wrongbook.camera.paper.export.adapter.PaperAdapter
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.extension.getDocumentsPath
import com.welvalor.wrongbook.core.extension.shareFile
import com.welvalor.wrongbook.core.global.App
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.hint.HintDialog
import com.welvalor.wrongbook.core.print.adapter.PrintPaperAdapter
import com.evrorel.display.extension.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * showColor chooses colorPicture or binaryPicture for both preview and export, and papers fixes
 * the page count and order.
 */
class ExportDialog(private val showColor: Boolean = false, private val papers: ArrayList<Paper>) :
    Dialog(
        720.dp,
        754.dp,
        com.welvalor.wrongbook.core.R.style.dialog_up_slip_anim,
        80
    ) {

    private val container by lazy { Container(requireActivity()) }

    private val model: Model by viewModels()

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.pdfPath = App.app.getDocumentsPath(".pdf")
        container.title.text = "导出试卷（共${papers.size}页）"
        container.content.adapter = PaperAdapter(showColor, papers)

        container.computer.setOnClickListener {
            savePdf { shareFile(model.pdfPath) }
        }
        container.print.setOnClickListener {
            // Printing hands the path written by savePdf to the print adapter, and does nothing if
            // the service is not a PrintManager.
            savePdf {
                // 获取系统服务
                val printManager = requireActivity().getSystemService(Context.PRINT_SERVICE)
                if (printManager is PrintManager) {
                    val attributes = PrintAttributes.Builder().build()
                    printManager.print("qxb_paper_print", PrintPaperAdapter(
                        requireActivity(),
                        model.pdfPath
                    ), attributes)
                }
            }
        }
    }

    /**
     * If the PDF is already marked usable, success runs at once. Otherwise it runs on the main
     * thread only after the file is written and the flag is set. Failures on either path end with
     * a warning toast.
     */
    private fun savePdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success()
            } else {
                showLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                    val file = File(model.pdfPath)
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()

                    val width = printPaperWidth
                    val height = printPaperHeight
                    val count = papers.size
                    val pdf = PdfDocument()

                    for (i in 0 until count) {
                        // Page numbers are one-based, so papers[0] becomes page 1.
                        val pageInfo = PdfDocument.PageInfo.Builder(width, height, i + 1).create()
                        val page = pdf.startPage(pageInfo)

                        var canvas = page.canvas
                        val paper = papers[i]

                        val path = if (showColor) paper.colorPicture else paper.binaryPicture
                        var bitmap = BitmapFactory.decodeFile(path)

                        // The smaller ratio wins so the whole image fits the page undistorted. For
                        // example, a 720 by 1018 page and a 1440 by 2000 image give ratios 0.5 and
                        // 0.509, so the image draws at 720 by 1000.
                        var scale = width * 1f / bitmap.width
                        val verticalScale = height * 1f / bitmap.height
                        if (verticalScale < scale) {
                            scale = verticalScale
                        }

                        val paint = Paint()
                        val matrix = Matrix()
                        // Scaling about the origin keeps the image at the top-left corner, with
                        // any spare space left at the right or bottom.
                        matrix.postScale(scale, scale, 0f, 0f)
                        canvas.drawBitmap(bitmap, matrix, paint)

                        pdf.finishPage(page)
                    }

                    FileOutputStream(file).use { pdf.writeTo(it) }
                    pdf.close()
                    // The flag is still set if the dialog was dismissed during rendering. The
                    // isAdded check only skips the callback, which needs an attached fragment.
                    launch(Dispatchers.Main) {
                        model.pdfCanUse = true
                        if (isAdded) success()
                        hideLoading()
                    }
                    } catch (e: Exception) {
                        // The flag stays false here, so the next click renders again.
                        launch(Dispatchers.Main) {
                            hideLoading()
                            Toast.warning("获取失败,请重试")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures raised on the calling thread, such as from success() on the cached
            // path.
            hideLoading()
            Toast.warning("获取失败,请重试")
        }
    }

    private val printPaperWidth: Int
        get() = 720.dp

    /**
     * Keeps the 210 by 297 A4 proportion: a width of 720 gives 720 / 210 * 297 = 1018.28, which is
     * truncated to 1018.
     */
    private val printPaperHeight: Int
        get() = (printPaperWidth / 210f * 297f).toInt()

    companion object {

        fun show(manager: FragmentManager, showColor: Boolean, papers: ArrayList<Paper>) {
            ExportDialog(showColor, papers).show(manager, HintDialog::class.java.name)
        }
    }
}
