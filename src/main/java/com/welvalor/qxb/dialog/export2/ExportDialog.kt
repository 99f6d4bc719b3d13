/*
 * A bottom-sheet dialog that exports a list of paper images as a PDF, a Word file, album images, a
 * print job or an email attachment. The images can be in colour or binary form, depending on the
 * tab chosen. The PDF is built in savePdf on an IO coroutine, with one page per paper and a
 * watermark for non-VIP users. The model's pdfPath and pdfCanUse hold the generated file and
 * whether it still matches the current tab. PDF sharing, printing and email all go through
 * savePdf, so they reuse one file until the tab switches mode.
 */
package com.welvalor.qxb.dialog.export2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.PayVipActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.dialog.HintDialog
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.dialog.MyBaseDialogFragment
import com.welvalor.qxb.dialog.export.adapter.PaperAdapter
import com.welvalor.qxb.extension.getUri
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.extension.toastSuccess
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.print.adapter.PrintPaperAdapter
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.utils.PictureHelper
import com.welvalor.wrongbook.core.extension.getDownloadsDirectory
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.dp
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * papers is shared with PaperAdapter, and both the adapter and the select-all button change each
 * item's selected flag in place. count only decides which of kxctListener and dcctListener the
 * dcan button calls.
 */
class ExportDialog(
    private var count: Int,
    private val showColor: Boolean = false,
    private val note: Boolean = false,
    val papers: ArrayList<Paper2>,
    private val kxctListener: () -> Unit, private val dcctListener: () -> Unit,
    val saveListener: () -> Unit = {},
) :
    MyBaseDialogFragment(
        720.dp, 1208.dp,
        R.style.dialog_up_slip_anim,
        Gravity.BOTTOM
    ) {

    // Lazy, so the view tree is built on first access, which needs an attached activity.
    private val container: Container by lazy { Container(requireActivity()) }
    private val printPaperWidth: Int get() = 720.dp
    // Gives the A4 aspect ratio 210:297 in pixels; for example, a width of 1440 gives 1440 / 210 *
    // 297 = 2036.57, truncated to 2036.
    private val printPaperHeight: Int get() = (printPaperWidth / 210f * 297f).toInt()

    private val model: Model by viewModels()
    private var dczt = false
    // The callback counts the selected papers on every adapter change. It marks select-all as on
    // only when every paper is selected, and refreshes the count label.
    private val adapter: PaperAdapter by lazy {
        PaperAdapter(showColor, papers) {
            val already = papers.filter { it.selected }
            container.selected.isSelected = papers.size == already.size
            container.selectedDes.text = "已选择${already.size}张图片"
        }
    }

    override fun getBaseModel(): CoreModel = model

    override fun view(): View = container.apply {
        // The watermark view is sized to the page so that its bitmap can be drawn 1:1 onto each
        // PDF page.
        watermarkWidth = printPaperWidth
        watermarkHeight = printPaperHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // VIP users get no watermark prompt views; savePdf applies the same userVip check when
        // deciding whether to draw the watermark.
        if (userVip) {
            container.qsy.visibility = View.GONE
            container.qsydb.visibility = View.GONE
        } else {
            container.qsy.visibility = View.VISIBLE
            container.qsydb.visibility = View.VISIBLE
        }

        if (note) {
            container.dcbj.visibility = View.GONE
            container.dcct.visibility = View.GONE
            container.dcsl.visibility = View.GONE
            container.dcan.visibility = View.GONE
        } else {
            container.dcbj.visibility = View.VISIBLE
            container.dcct.visibility = View.VISIBLE
            container.dcsl.visibility = View.VISIBLE
            container.dcan.visibility = View.VISIBLE
        }

        // A new timestamped name in the downloads directory is chosen each time the view is
        // created. The format has no year, so names only differ within a year.
        model.pdfPath = MyApplication.app.getDownloadsDirectory(
            "【巧学宝】${SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(Date())}.pdf"
        )

        if (showColor) selectTabYT() else selectTabDY()

        container.content.adapter = adapter
        container.selectedDes.text = "已选择${papers.size}张图片"
        container.setCTSL(count)

        // This observer on model.save shows the hint dialog that leads to PayVipActivity; every
        // export action below runs inside model.save.
        model.save.observe(viewLifecycleOwner) {
            HintDialog(
                "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                sure = { startActivity(Intent(activity, PayVipActivity::class.java)) }
            ).show(childFragmentManager)
        }

        container.tab.dy.setOnClickListener {
            selectTabDY()
            // The cached PDF is invalidated only when the mode really changes, so tapping the
            // already active tab keeps it.
            if (adapter.showColor) model.pdfCanUse = false
            adapter.showColor = false
            adapter.notifyDataSetChanged()
        }
        container.tab.yt.setOnClickListener {
            selectTabYT()
            if (!adapter.showColor) model.pdfCanUse = false
            adapter.showColor = true
            adapter.notifyDataSetChanged()
        }
        container.selected.setOnClickListener {
            // The state returned by select() is applied to every paper before the list and label
            // are redrawn.
            val selected = container.selected.select()
            papers.forEach { it.selected = selected }
            adapter.notifyDataSetChanged()
            container.selectedDes.text = "已选择${papers.count { it.selected }}张图片"
        }
        container.tab.close.setOnClickListener { dismiss() }
        container.qsy.setOnClickListener { startActivity(Intent(activity, PayVipActivity::class.java)) }
        container.word.setOnClickListener {
            model.save {
                showLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    // Papers are processed in list order, so the OCR results keep that order when
                    // passed to jsonToWordMultiple.
                    val paths = papers.mapTo(ArrayList()) {
                        val imagePath = if (adapter.showColor) it.colorPath else it.binaryPath
                        val result = PictureHelper.networkBinary(imagePath)
                        PictureHelper.ocr(result)
                    }
                    launch(Dispatchers.Main) {
                        Log.i("appdev", "onResult paths: $paths")
                        // An empty result string means the conversion failed, and a warning is
                        // shown instead of sharing.
                        model.jsonToWordMultiple(paths) { str ->
                            if (str.isNotEmpty()) {
                                this@ExportDialog.shareFile(str)
                            } else "Word导出失败".toastWarning()
                        }
                    }
                }
            }
        }
        container.pdf.setOnClickListener {
            model.save {
                savePdf {
                    this@ExportDialog.shareFile(model.pdfPath)
                }
            }
        }
        container.download.setOnClickListener {
            model.save {
                showLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    papers.forEach {
                        // A paper whose file cannot be decoded is skipped without notice, and the
                        // success toast still appears.
                        BitmapFactory.decodeFile(if (adapter.showColor) it.colorPath else it.binaryPath)?.let { bitmap ->
                            ImageUtils.save2Album(
                                bitmap,
                                PathUtils2.getPicturesPath(),
                                Bitmap.CompressFormat.JPEG,
                                true
                            )
                        }
                    }
                    launch(Dispatchers.Main) {
                        hideLoading()
                        "保存成功".toastSuccess()
                        // The dialog is dismissed before saveListener runs.
                        dismiss()
                        saveListener()
                    }
                }
            }
        }
        container.dcan.setOnClickListener {
            if (count == 0) kxctListener() else dcctListener()
        }
        container.print.setOnClickListener {
            model.save {
                this@ExportDialog.savePdf {
                    // getSystemService returns an untyped value, so the is-check both casts it and
                    // skips printing when no print manager is available.
                    val printManager = requireActivity().getSystemService(Context.PRINT_SERVICE)
                    if (printManager is PrintManager) {
                        printManager.print(
                            "qxb_paper_print",
                            PrintPaperAdapter(requireActivity(), model.pdfPath),
                            PrintAttributes.Builder().build()
                        )
                    }
                }
            }
        }
        container.email.setOnClickListener {
            InputDialog3(
                "发送邮件", "",
                "请输入邮箱号", sure = { email ->
                    model.save {
                        this@ExportDialog.savePdf {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            intent.putExtra(Intent.EXTRA_SUBJECT, "文档")
                            intent.putExtra(Intent.EXTRA_TEXT, "巧学文档")
                            // The PDF is passed as a content URI from the named file provider, not
                            // as a raw path.
                            intent.putExtra(
                                Intent.EXTRA_STREAM,
                                model.pdfPath.getUri("com.welvalor.qxb.PaperFileProvider")
                            )
                            // This MIME type makes the chooser offer email clients.
                            intent.type = "message/rfc822"
                            startActivity(Intent.createChooser(intent, "Email"))
                        }
                    }
                }
            ).show(childFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        if (dczt) {
            dczt = false
            dismiss()
            saveListener()
        }

    }

    private fun selectTabDY() {
        container.tab.dy.apply {
            name.setTextColor(0xff000000.toInt())
            name.paint.isFakeBoldText = true
            sign.visibility = View.VISIBLE
        }
        container.tab.yt.apply {
            name.setTextColor(0xff666666.toInt())
            name.paint.isFakeBoldText = false
            sign.visibility = View.INVISIBLE
        }
    }

    private fun selectTabYT() {
        container.tab.dy.apply {
            name.setTextColor(0xff666666.toInt())
            name.paint.isFakeBoldText = false
            sign.visibility = View.INVISIBLE
        }
        container.tab.yt.apply {
            name.setTextColor(0xff000000.toInt())
            name.paint.isFakeBoldText = true
            sign.visibility = View.VISIBLE
        }
    }

    // Calls success at once when pdfCanUse says the file already matches the current mode.
    // Otherwise it writes the PDF on IO and calls success on the main thread only if the dialog is
    // still added. The try/catch only covers the synchronous part before launch.
    fun savePdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success()
                return
            }
            showLoading()
            // Captured on the calling thread before the coroutine starts, because drawing a view
            // into a bitmap needs a laid-out view.
            val bitmap = (container.watermark as View).drawToBitmap()
            GlobalScope.launch(Dispatchers.IO) {
                val file = File(model.pdfPath)
                // Any older file at the same path is replaced, so pages from an earlier export
                // never remain.
                if (file.exists()) file.delete()
                file.createNewFile()
                val printPaperWidth = printPaperWidth
                val printPaperHeight = printPaperHeight
                // Every paper gets a page, in list order, with page numbers starting at 1.
                val count = papers.size
                val pdfDocument = PdfDocument()
                var pageInfo: PdfDocument.PageInfo
                var startPage: PdfDocument.Page
                for (index in 0 until count) {
                    pageInfo = PdfDocument.PageInfo.Builder(
                        printPaperWidth, printPaperHeight, index + 1
                    ).create()
                    startPage = pdfDocument.startPage(pageInfo)
                    val canvas = startPage.canvas
                    val imageBitmap = BitmapFactory.decodeFile(
                        if (adapter.showColor) papers[index].colorPath else papers[index].binaryPath
                    ) ?: run {
                        pdfDocument.finishPage(startPage)
                        pdfDocument.close()
                        launch(Dispatchers.Main) {
                            hideLoading()
                            ToasterUtils.warning("获取失败,请重试")
                        }
                        return@launch
                    }
                    // Fit to the page width, or to the height when that is tighter, then centre horizontally
                    var scale = printPaperWidth * 1f / imageBitmap.width
                    val scale2 = printPaperHeight * 1f / imageBitmap.height

                    var xy = 0f
                    // For example, on a 1440x2036 page, a 1000x2000 image gives scale 1.44 and
                    // scale2 1.018. Height is tighter, so the image is drawn 1018 wide with xy =
                    // (1440 - 1018) / 2 = 211. A 2000x1000 image keeps scale 0.72 with xy 0, so it
                    // sits at the top.
                    if (scale2 < scale) {
                        xy = (printPaperWidth - imageBitmap.width * scale2) / 2
                        scale = scale2
                    }

                    val imageMatrix = Matrix()
                    // The scale is applied about the origin first, and the translate then shifts
                    // the scaled image, so xy is in page units.
                    imageMatrix.postScale(scale, scale, 0f, 0f)
                    imageMatrix.postTranslate(xy, 0f)
                    canvas.drawBitmap(imageBitmap, imageMatrix, Paint())
                    if (!userVip) {
                        // The watermark bitmap is already page-sized, so it is drawn unscaled at
                        // the page origin.
                        canvas.drawBitmap(bitmap, Matrix(), Paint())
                    }
                    pdfDocument.finishPage(startPage)
                }
                // The document must be written out before close, which releases its pages.
                FileOutputStream(file).use { pdfDocument.writeTo(it) }
                pdfDocument.close()
                launch(Dispatchers.Main) {
                    // The flag is set on the main thread, where the tab handlers also clear it, so
                    // the two never race.
                    model.pdfCanUse = true
                    hideLoading()
                    // The dialog may have been dismissed while the file was written, and success
                    // uses the activity.
                    if (isAdded) success()
                }
            }
        } catch (exception: Exception) {
            // Reached when the view capture or the code before launch throws; the loading
            // indicator is hidden so it does not stay on screen.
            hideLoading()
            ToasterUtils.warning("获取失败,请重试")
        }
    }

}
