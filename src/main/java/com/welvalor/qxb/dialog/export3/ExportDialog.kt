/*
 * A bottom dialog lets the user choose among paper images, switch between their colour and binary
 * versions, and export the chosen ones. They can be exported as one PDF to share or print, or
 * saved as JPEG images. Toggling items, select-all and the two tabs edit the shared papers list
 * and the adapter's showColor. Each change sets model.pdfCanUse to false so that savePdf redraws
 * the PDF next time. Export actions run inside the block given to model.save, and an emission of
 * model.save shows a VIP prompt. After a share or print starts, autoExit makes the next onResume
 * close the dialog and call exitListener.
 */
package com.welvalor.qxb.dialog.export3

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import com.welvalor.qxb.dialog.export.adapter.PaperAdapter2
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.extension.toastSuccess
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.print.adapter.PrintPaperAdapter
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.utils.PathUtils2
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
 * 新导出大弹框
 */
class ExportDialog(
    private var count: Int,
    private val showColor: Boolean = false,
    private val papers: ArrayList<Paper2>,
    private val kxctListener: () -> Unit,
    private val dcctListener: () -> Unit,
    private val exitListener: (Boolean) -> Unit = {}
) : MyBaseDialogFragment(
    width = 720.dp, height = 1120.dp, animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM
) {

    // Page width in pixels, computed again on each access; both savePdf and the watermark view
    // size use it.
    private val printPaperWidth get() = 720.dp

    // The height keeps the A4 ratio 210:297. For example, a width of 1440 gives 1440 / 210 * 297 ≈
    // 2036.57, which toInt truncates to 2036.
    private val printPaperHeight get() = (printPaperWidth / 210f * 297f).toInt()

    // Lazy, so requireActivity runs only on first access from view(), when the fragment is already
    // attached to an activity.
    private val container by lazy { Container(requireActivity()) }

    override fun view(): View {
        // The watermark view is sized to one full page, so the bitmap drawn from it covers the
        // page when drawn unscaled at the page origin.
        container.watermarkWidth = printPaperWidth
        container.watermarkHeight = printPaperHeight
        return container
    }

    private val model: Model by viewModels()
    override fun getBaseModel(): CoreModel = model

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //会员不显示，非会员显示
        if (getUserVip()) {
            container.qsy.visibility = View.GONE
            container.qsydb.visibility = View.GONE
        } else {
            container.qsy.visibility = View.VISIBLE
            container.qsydb.visibility = View.VISIBLE
        }
        // The name holds the time to the second, so a PDF built again in the same dialog
        // overwrites this one file.
        val des = SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(Date())
        // The path is fixed for the dialog's life; savePdf deletes any existing file at it before
        // writing.
        model.pdfPath = MyApplication.app.getDownloadsDirectory("【巧学宝】$des.pdf")
        // The starting tab follows the constructor's showColor, which also gives the adapter its
        // first colour mode.
        if (showColor) {
            selectTabYT()
        } else {
            selectTabDY()
        }
        container.content.adapter = adapter
        container.selectedDes.text = "已选择${papers.size}张图片"
        container.setCTSL(count)

        // When this LiveData emits, the user is offered the VIP payment screen.
        model.save.observe(viewLifecycleOwner) {
            HintDialog(
                "免费次数已经使用完毕，请前往VIP充值界面进行充值。",
                sure = {
                    startActivity(Intent(activity, PayVipActivity::class.java))
                }
            ).show(childFragmentManager)
        }
        // The cached PDF is dropped only when the mode really changes, so tapping the tab that is
        // already active keeps it.
        container.tab.dy.setOnClickListener {
            selectTabDY()
            if (adapter.showColor) {
                model.pdfCanUse = false
            }
            adapter.showColor = false
            adapter.notifyDataSetChanged()
        }

        container.tab.yt.setOnClickListener {
            selectTabYT()
            if (adapter.showColor.not()) {
                model.pdfCanUse = false
            }
            adapter.showColor = true
            adapter.notifyDataSetChanged()
        }

        // The state returned by select() is copied to every paper, so select-all and select-none
        // redraw the list and drop the cached PDF.
        container.selected.setOnClickListener {
            val select = container.selected.select()
            repeat(papers.size) {
                papers[it].selected = select
            }
            adapter.notifyDataSetChanged()
            model.pdfCanUse = false
            container.selectedDes.text = "已选择${if (select) papers.size else 0}张图片"
        }

        container.tab.close.setOnClickListener {
            dismiss()
        }

        container.qsy.setOnClickListener {
            startActivity(Intent(activity, PayVipActivity::class.java))
        }

        // Builds the PDF, or reuses the cached one, then shares it; autoExit closes the dialog
        // when the user comes back.
        container.pdf.setOnClickListener {
            model.save {
                savePdf {
                    autoExit = true
                    shareFile(model.pdfPath)
                }
            }
        }
        // Saves the chosen images one by one as JPEGs and does not touch the PDF or its cache.
        container.download.setOnClickListener {
            model.save {
                showLoading()
                //将文件保存到指定目录下
                GlobalScope.launch(Dispatchers.IO) {
                    // Every selected paper is written using the current colour mode; a path that
                    // fails to decode yields null and is skipped.
                    repeat(papers.size) {
                        // Papers that are not selected are skipped.
                        if (!papers[it].selected) return@repeat
                        val path = papers[it].let { paper ->
                            if (adapter.showColor) paper.colorPath else paper.binaryPath
                        }
                        // A path that fails to decode gives null, and that paper is silently left
                        // out.
                        val bitmap = BitmapFactory.decodeFile(path)
                        if (bitmap != null) {
                            ImageUtils.save2Album(
                                bitmap, PathUtils2.getPicturesPath(), Bitmap.CompressFormat.JPEG, true
                            )
                        }
                    }
                    // Switches back to the main thread to hide loading after the loop ends, even
                    // if some images were skipped.
                    launch(Dispatchers.Main) {
                        hideLoading()
                        "保存成功".toastSuccess()
                    }
                }

            }
        }

        // With a count of 0, kxctListener runs; any other count runs dcctListener.
        container.dcan.setOnClickListener {
            if (count == 0) {
                kxctListener()
            } else {
                dcctListener()
            }
        }

        container.print.setOnClickListener {
            model.save {
                savePdf {
                    autoExit = true
                    // The print job is started only when the service really is a PrintManager.
                    val manager = requireActivity().getSystemService(Context.PRINT_SERVICE)
                    if (manager is PrintManager) {
                        val attributes = PrintAttributes.Builder().build()
                        // The adapter is given the PDF's path, so printing depends on savePdf
                        // having finished writing the file.
                        manager.print(
                            "qxb_paper_print",
                            PrintPaperAdapter(requireActivity(), model.pdfPath),
                            attributes
                        )
                    }
                }
            }
        }

        // The PDF is built and shared only after the input dialog is confirmed.
        container.email.setOnClickListener {
            InputDialog3(
                "发送邮件",
                "",
                "请输入邮箱号",
                sure = {
                    model.save {
                        savePdf {
                            autoExit = true
                            shareFile(model.pdfPath)
                        }
                    }
                }
            ).show(childFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // autoExit is set just before sharing or printing opens another screen, so returning from
        // it dismisses this dialog and passes true to exitListener.
        if (autoExit) {
            dismiss()
            exitListener(autoExit)
        }
    }

    private fun selectTabDY() {
        container.tab.dy.apply {
            name.setTextColor(Color.BLACK)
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
            name.setTextColor(Color.BLACK)
            name.paint.isFakeBoldText = true
            sign.visibility = View.VISIBLE
        }
    }

    // Public and false at first; set only inside savePdf's success blocks.
    var autoExit = false

    // The callback runs when an item is toggled. It counts the selected papers again and ticks
    // select-all only when all of them are selected. It also drops the cached PDF.
    private val adapter by lazy {
        PaperAdapter2(showColor, papers) {
            val selected = papers.filter { it.selected }.size
            container.selected.isSelected = papers.size == selected
            model.pdfCanUse = false
            container.selectedDes.text = "已选择${selected}张图片"
        }
    }

    /**
     * 先保存pdf到本地
     */
    private fun savePdf(success: () -> Unit) {
        // The try covers only the synchronous steps, such as drawToBitmap, which throws if the
        // watermark view has not been laid out yet. The coroutine body runs after this method
        // returns.
        try {
            // A PDF built earlier with the same colour mode and selection is reused without redrawing.
            if (model.pdfCanUse) {
                success()
            } else {
                showLoading()
                // The watermark is drawn to a bitmap on the main thread, before the IO work
                // starts.
                val watermark = container.watermark.drawToBitmap()
                GlobalScope.launch(Dispatchers.IO) {
                    //生成pdf文件
                    val file = File(model.pdfPath)
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()

                    //设置每页的宽度和高度
                    val width = printPaperWidth
                    val height = printPaperHeight

                    val paper = PdfDocument()
                    val selectedPapers = papers.filter { p -> p.selected }
                    // Page numbers start at 1 and go up by one for each selected paper.
                    repeat(selectedPapers.size) {

                        //创建具有指定大小的新页面实例信息。
                        val pageInfo =
                            PdfDocument.PageInfo.Builder(width, height, it + 1).create()

                        //开始对一页内容进行分页。 返回的页面画布是PdfDocument拥有的,
                        // 在完成页面之前必须先创建PageInfo页面，只有一页才能处于编辑模式。
                        val page = paper.startPage(pageInfo)

                        val canvas = page.canvas

                        //绘制背景
                        val paperBitmap = selectedPapers[it].let { paper ->
                            val path = if (adapter.showColor) paper.colorPath else paper.binaryPath
                            BitmapFactory.decodeFile(path)
                        } ?: run {
                            // If an image fails to decode, its page is still finished empty, so
                            // the page count always equals the selection count.
                            paper.finishPage(page)
                            return@repeat
                        }
                        // The image is fitted by the smaller scale. For a 1440×2036 page and a
                        // 1000×2000 image, paperScale is 1.44 and heightScale is 1.018. The height
                        // wins, so scale is 1.018 and x = (1440 − 1018) / 2 = 211.
                        val paperScale = width * 1.0f / paperBitmap.width
                        val heightScale = height * 1.0f / paperBitmap.height
                        var x = 0f
                        var scale = paperScale
                        //按较小的缩放比例适配，横向居中
                        if (heightScale < paperScale) {
                            x = (width - paperBitmap.width * heightScale) / 2
                            scale = heightScale
                        }
                        val backMatrix = Matrix()
                        // Scaling comes first and the translation after it, so x is in page
                        // pixels. When the width wins, x stays 0 and the image sits at the top.
                        backMatrix.postScale(scale, scale, 0f, 0f)
                        backMatrix.postTranslate(x, 0f)
                        val paintPaper = Paint()
                        canvas.drawBitmap(paperBitmap, backMatrix, paintPaper)

                        // Non-VIP users get the page-sized watermark over every page.
                        if (!getUserVip()) {
                            //绘制水印
                            val matrix = Matrix()
                            // The watermark bitmap is already page-sized, so it is drawn unscaled
                            // at the page origin.
                            val paint = Paint()
                            canvas.drawBitmap(watermark, matrix, paint)
                        }

                        //完成页面
                        paper.finishPage(page)
                    }
                    //写这份文档的FileOutputStream
                    FileOutputStream(file).use { paper.writeTo(it) }
                    // Closing the document after writing frees its pages; it must not be used
                    // again.
                    paper.close()
                    launch(Dispatchers.Main) {
                        // The cache flag is set only after a successful write. success runs only
                        // if the fragment is still added, since it may have been dismissed during
                        // the IO work.
                        model.pdfCanUse = true
                        if (isAdded) success()
                        hideLoading()
                    }
                }
            }
        } catch (e: Exception) {
            // Synchronous failures hide the loading view and ask the user to try again.
            hideLoading()
            ToasterUtils.warning("获取失败,请重试")
        }
    }
}
