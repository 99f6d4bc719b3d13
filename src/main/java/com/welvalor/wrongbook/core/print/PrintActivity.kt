/*
 * Shows a generated paper for preview, print and sharing. Layout follows the paper value: 1 fills
 * the content container with one VIP page view per item, and any other value builds a single long
 * PaperView. Taps on labels, answers or settings change fields on the shared model and call
 * getPaper again, and the model's observers rebuild the preview. Printing and PDF sharing first
 * draw those views into a PdfDocument at model.pdfPath on an IO coroutine. They then run a
 * callback on the main thread, and model.pdfCanUse lets later requests skip the rewrite.
 */
package com.welvalor.wrongbook.core.print

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.dx.stock.ProxyBuilder
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.extension.shareFile
import com.welvalor.wrongbook.core.extension.startActivity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.print.adapter.PrintPaperAdapter
import com.welvalor.wrongbook.core.print.dialog.SelectDialog
import com.welvalor.wrongbook.core.print.setting.SettingActivity
import com.welvalor.wrongbook.core.print.setting.hint.HintDialog
import com.welvalor.wrongbook.core.print.view.normal.PaperView
import com.welvalor.wrongbook.core.print.view.vip.PaperMultipleView
import com.welvalor.wrongbook.core.print.view.vip.PaperSingleView
import com.evrorel.display.extension.dp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintActivity : Activity() {

    /**
     * Activity-scoped ViewModel. It keeps the paper state, paths and toggles across configuration
     * changes, and the base class reads it through getBaseModel.
     */
    val model: Model by viewModels()

    /**
     * Lazy, so the container is only built once the activity exists as a Context and onCreate
     * first touches it.
     */
    private val pageContainer by lazy { Container(this) }

    /** A PDF write that fails hides the loading and says so. */
    private val pdfFailed = CoroutineExceptionHandler { _, _ ->
        runOnUiThread {
            hideLoading()
            Toast.warning("下载失败,请重试")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intent extras seed the model before the first getPaper; a missing name becomes an empty
        // string. Non-VIP users start with the watermark shown.
        model.ai = intent.getBooleanExtra("ai", false)
        model.name = intent.getStringExtra("name").orEmpty()
        model.watermark = !userVip

        pageContainer.back.setOnClickListener { onBackPressed() }

        // The model pushes a URL for the WebView and, separately, a signal that the PDF at pdfPath
        // is ready for the PDF viewer.
        model.html.observe(this) { loadHtml(it) }
        model.pdf.observe(this) { pageContainer.pdf.fromFile(File(model.pdfPath)).load() }

        // VIP layout (1) walks vipContents with a manual index, because a non-single item may
        // consume the next item as well. For example, [single A, B, C, D] gives three pages: A
        // alone, B with C, and D with null as the second slot.
        model.paper.observe(this) {
            if (it == 1) {
                pageContainer.content.removeAllViews()
                val width = printPaperWidth
                val height = printPaperHeight
                var index = 0
                while (index < model.vipContents.size) {
                    val item = model.vipContents[index++]
                    if (item.single) {
                        PaperSingleView(pageContainer.content.context).apply {
                            paperWidth = width
                            paperHeight = height
                            setInfo(item)
                            pageContainer.content.addView(this)
                        }
                    } else {
                        // Two non-single contents share one page
                        PaperMultipleView(pageContainer.content.context).apply {
                            paperWidth = width
                            paperHeight = height
                            // The index already points past the last item, so this page has no
                            // partner.
                            if (index == model.vipContents.size) {
                                setInfo(item, null)
                            } else {
                                setInfo(item, model.vipContents[index++])
                            }
                            pageContainer.content.addView(this)
                        }
                    }
                }
            } else {
                // Any value other than 1 builds one tall PaperView with all normal contents. PDF
                // export later slices it into pages.
                pageContainer.content.removeAllViews()
                val width = printPaperWidth
                val height = printPaperHeight
                PaperView(pageContainer.content.context).apply {
                    setInfo(model.name, model.normalContents)
                    paperWidth = width
                    paperHeight = height
                    // INVISIBLE rather than GONE keeps the watermark's space in the layout.
                    watermark.visibility = if (model.watermark) View.VISIBLE else View.INVISIBLE
                    pageContainer.content.addView(this)
                }
            }
        }

        // Registration must happen in onCreate, before the activity is started. A result without
        // data, such as a plain back press, does not reload the paper.
        settingResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.data != null) model.getPaper()
            }

        // The label and answer toggles store "1" or "0" strings in the model, then request a fresh
        // paper with the new flags.
        pageContainer.labelSelect.setOnClickListener {
            pageContainer.labelSelect.isSelected = !pageContainer.labelSelect.isSelected
            if (pageContainer.labelSelect.isSelected) {
                model.label = "1"
            } else {
                model.label = "0"
            }
            model.getPaper()
        }
        pageContainer.answerSelect.setOnClickListener {
            pageContainer.answerSelect.isSelected = !pageContainer.answerSelect.isSelected
            if (pageContainer.answerSelect.isSelected) {
                model.answer = "1"
            } else {
                model.answer = "0"
            }
            model.getPaper()
        }
        pageContainer.computer.setOnClickListener { showSelect() }
        // The PDF is written or reused first. PrintPaperAdapter then streams the file at pdfPath
        // to the system print service under a fixed job name.
        pageContainer.print.setOnClickListener {
            savePdf {
                val printManager = getSystemService(PRINT_SERVICE)
                if (printManager is PrintManager) {
                    val attributes = PrintAttributes.Builder().build()
                    val printAdapter = PrintPaperAdapter(this, model.pdfPath)
                    printManager.print("qxb_paper_print", printAdapter, attributes)
                }
            }
        }
        pageContainer.setting.setOnClickListener { settingResult.launch(Intent(this, SettingActivity::class.java)) }
        pageContainer.watermark.setOnClickListener {
            if (userVip) {
                model.watermark = false
                // Assigning the current value back re-fires the paper observer. The views are
                // rebuilt and now read watermark = false.
                model.paper.value = model.paper.value
            } else {
                // The pay screen is started by class name.
                startActivity(this, "com.welvalor.wrongbook.pay.vip.PayVipActivity")
            }
        }
        // Initial paper request; the observers above are already attached, so the first result
        // renders.
        model.getPaper()
    }

    private lateinit var settingResult: ActivityResultLauncher<Intent>

    //加载HTML
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadHtml(url: String) {
        with(pageContainer.html) {
            // Wide viewport plus overview mode zooms the page out so its full width fits the
            // WebView.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            loadUrl(url)
        }
    }

    override fun getStatusBarView(): View = pageContainer.statusBar

    override fun getBaseModel(): BaseModel = model

    override fun getContainer(): View = pageContainer

    /**
     * Paper width is fixed at 720 dp in pixels; every PDF page uses this width.
     */
    private val printPaperWidth get() = 720.dp

    /**
     * Height keeps the paper's aspect ratio: 297/210 when paperSize is 1, else 185/130. If 720.dp
     * were 1440 px, that gives 1440 / 210 × 297 = 2036 or 1440 / 130 × 185 = 2049 after
     * truncation.
     */
    private val printPaperHeight
        get() = if (model.paperSize == 1) {
            (printPaperWidth / 210.0f * 297.0f).toInt()
        } else {
            (printPaperWidth / 130.0f * 185.0f).toInt()
        }

    /**
     * Picks the writer by the current layout, so the PDF matches what the preview shows.
     */
    private fun savePdf(success: () -> Unit) {
        if (model.paper.value == 1) {
            saveVipPdf(success)
        } else {
            saveNormalPdf(success)
        }
    }

    /**
     * Captures the WebView's whole rendered content as a Picture on the calling thread, then cuts
     * it into pages of width × 297/210 on an IO coroutine. The try/catch only covers the
     * synchronous part before launch.
     */
    private fun saveHtmlPdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success()
                return
            }
            showLoading()
            val picture = pageContainer.html.capturePicture()
            val height = picture.height
            GlobalScope.launch(Dispatchers.IO) {
                val file = File(model.pdfPath)
                if (file.exists()) file.delete()
                file.createNewFile()
                val width = printPaperWidth
                val paperHeight = (width / 210.0f * 297.0f).toInt()

                val document = PdfDocument()
                var pageCount = height / paperHeight
                // A trailing strip of 20 px or less is dropped. With a height of 4090 and a page
                // of 2036, the count is 2 with 18 px left over, so it stays 2.
                if (height % paperHeight > 20) pageCount++
                repeat(pageCount) {
                    val pageInfo = PdfDocument.PageInfo.Builder(width, paperHeight, pageCount).create()
                    val page = document.startPage(pageInfo)
                    val canvas: Canvas = page.canvas
                    // Each page shifts the drawing up by whole pages, so page n shows rows n ×
                    // paperHeight onward.
                    canvas.translate(0f, it * 1.0f * -paperHeight)
                    picture.draw(canvas)
                    document.finishPage(page)
                }
                FileOutputStream(file).use { document.writeTo(it) }
                document.close()
                launch(Dispatchers.Main) {
                    model.pdfCanUse = true
                    success()
                    hideLoading()
                }
            }
        } catch (e: Exception) {
            hideLoading()
            Toast.warning("下载失败,请重试")
        }
    }

    /**
     * Slices the single tall PaperView into pages. The coroutine's failures go to pdfFailed,
     * because exceptions thrown inside launch do not reach this try/catch.
     */
    private fun saveNormalPdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success()
                return
            }
            showLoading()
            GlobalScope.launch(Dispatchers.IO + pdfFailed) {
                val file = File(model.pdfPath)
                if (file.exists()) file.delete()
                // Deleting and recreating the file ensures the output does not keep bytes from an
                // earlier, longer PDF.
                file.createNewFile()
                val paperHeight = printPaperHeight
                val document = PdfDocument()
                // The views are measured and drawn on the main thread.
                withContext(Dispatchers.Main) {
                    var pageCount = pageContainer.content.height / paperHeight
                    // Any remainder adds a page. A content height of 5000 with a page of 2036
                    // gives 2 full pages plus 928 px, so 3 pages, and the last is translated by
                    // −4072.
                    if (pageContainer.content.height % paperHeight > 0) pageCount++
                    repeat(pageCount) {
                        val pageInfo = PdfDocument.PageInfo.Builder(printPaperWidth, paperHeight, it).create()
                        val page = document.startPage(pageInfo)
                        val canvas: Canvas = page.canvas
                        canvas.translate(0f, it * 1.0f * -paperHeight)
                        pageContainer.content.draw(canvas)
                        document.finishPage(page)
                    }
                }
                FileOutputStream(file).use { document.writeTo(it) }
                document.close()
                // Child coroutine on the main thread, so the flag, the callback and hiding the
                // loading run where the UI can be touched, after the file is fully written.
                launch(Dispatchers.Main) {
                    model.pdfCanUse = true
                    success()
                    hideLoading()
                }
            }
        } catch (e: Exception) {
            hideLoading()
            Toast.warning("下载失败,请重试")
        }
    }

    /**
     * In the VIP layout each child view is already one paper-sized page. Each child is drawn
     * untranslated onto its own PDF page, in child order.
     */
    private fun saveVipPdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success()
                return
            }
            showLoading()
            GlobalScope.launch(Dispatchers.IO + pdfFailed) {
                val file = File(model.pdfPath)
                if (file.exists()) file.delete()
                file.createNewFile()
                val paperHeight = printPaperHeight
                val document = PdfDocument()
                // The views are drawn on the main thread.
                withContext(Dispatchers.Main) {
                    val group = pageContainer.content
                    val count = group.childCount
                    for (index in 0 until count) {
                        val item = group.getChildAt(index)
                        val pageInfo = PdfDocument.PageInfo.Builder(printPaperWidth, paperHeight, 1).create()
                        val page = document.startPage(pageInfo)
                        val canvas: Canvas = page.canvas
                        item.draw(canvas)
                        document.finishPage(page)
                    }
                }
                FileOutputStream(file).use { document.writeTo(it) }
                document.close()
                launch(Dispatchers.Main) {
                    model.pdfCanUse = true
                    success()
                    hideLoading()
                }
            }
        } catch (e: Exception) {
            hideLoading()
            Toast.warning("下载失败,请重试")
        }
    }

    /**
     * Shared between savePdf2 and onLayoutSuccess. All three are set before layout starts and are
     * read when the write step runs.
     */
    private var descriptor: ParcelFileDescriptor? = null
    private var printAdapter: PrintDocumentAdapter? = null
    private var ranges: Array<PageRange>? = null
    /**
     * Builds the PDF through the WebView's own print adapter instead of drawing views. It opens
     * the target file, lays out A4 colour pages with no margins, and writes once layout reports
     * success.
     */
    private fun savePdf2(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success()
                return
            }
            showLoading()
            val file = File(model.pdfPath)
            if (file.exists()) file.delete()
            file.createNewFile()
            // Read-write descriptor the adapter writes the PDF into during onWrite.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
            val attributes = with(PrintAttributes.MediaSize.ISO_A4) {
                val resolution = 500
                val attributes = PrintAttributes.Builder()
                    .setMediaSize(this)
                    .setResolution(PrintAttributes.Resolution("id", Context.PRINT_SERVICE, resolution, resolution))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build()
                // A single page range starting at page 0. Its end is computed from the WebView
                // content height, the chosen resolution and the A4 height in mils.
                ranges = arrayOf(PageRange(0, pageContainer.html.contentHeight * resolution / heightMils))
                attributes
            }
            // The adapter must get onStart, then onLayout, then onWrite; the write is only started
            // from the layout callback.
            printAdapter = pageContainer.html.createPrintDocumentAdapter(model.name)
            printAdapter?.onStart()
            printAdapter?.onLayout(
                attributes,
                attributes,
                CancellationSignal(),
                getLayoutResultCallback { _, method, _ ->
                    if (method.name == "onLayoutFinished") {
                        onLayoutSuccess(success)
                    } else {
                        hideLoading()
                        Toast.warning("下载失败,请重试")
                    }
                    Unit
                },
                Bundle()
            )
        } catch (e: Exception) {
            hideLoading()
            Toast.warning("下载失败,请重试")
        }
    }

    private fun onLayoutSuccess(success: () -> Unit) {
        // Writes the laid-out pages into the descriptor. Only onWriteFinished marks the PDF usable
        // and runs the callback.
        printAdapter?.onWrite(ranges, descriptor, CancellationSignal(),
            getWriteResultCallback { _, method, _ ->  if (method.name == "onWriteFinished") {
                hideLoading()
                model.pdfCanUse = true
                success()
            } else {
                hideLoading()
                Toast.warning("下载失败,请重试")
            }
            Unit
        })
    }

    /**
     * LayoutResultCallback is an abstract class, not an interface, so java.lang.reflect.Proxy
     * cannot implement it. ProxyBuilder generates a subclass at runtime that routes every method
     * call to the handler.
     */
    @Throws(IOException::class)
    fun getLayoutResultCallback(invocationHandler: InvocationHandler): PrintDocumentAdapter.LayoutResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback::class.java)
            .handler(invocationHandler).build() as PrintDocumentAdapter.LayoutResultCallback
    }

    /**
     * Same runtime subclassing for the write callback.
     */
    @Throws(IOException::class)
    fun getWriteResultCallback(invocationHandler: InvocationHandler): PrintDocumentAdapter.WriteResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback::class.java)
            .handler(invocationHandler).build() as PrintDocumentAdapter.WriteResultCallback
    }

    /**
     * The dialog's receiver is the chosen option. "pdf" ensures the PDF exists and shares it;
     * anything else shares the Word file, and only for VIP users.
     */
    private fun showSelect() {
        SelectDialog {
            if (this == "pdf") {
                savePdf {
                    // An empty path means the model has not provided a file location yet, so the
                    // user is asked to retry.
                    if (model.pdfPath.isEmpty()) {
                        Toast.info("资源下载中，请稍后重试")
                    } else {
                        shareFile(model.pdfPath)
                    }
                }
            } else {
                if (!userVip) {
                    HintDialog("当前不是会员用户，是否开通会员？", onConfirmListener = {
                        startActivity(Intent(this@PrintActivity, Class.forName("com.welvalor.wrongbook.pay.vip.PayVipActivity")))
                    }).show(supportFragmentManager, HintDialog::class.java.name)
                    // Leaves the dialog callback so a non-VIP user never reaches the Word share.
                    return@SelectDialog
                }
                // The Word file path comes from the model. It is empty until the model has
                // provided one, and sharing waits for that.
                if (model.wordPath.isEmpty()) {
                    Toast.info("资源下载中，请稍后重试")
                } else {
                    shareFile(model.wordPath)
                }
            }
        }.show(supportFragmentManager, SelectDialog::class.java.name)
    }
}
