/*
 * Shows a paper preview built from the view model's content and turns it into a PDF file for
 * sharing or for the system print service. onCreate copies the intent extras into the model,
 * observes model.paper to rebuild the content area, and wires buttons that either reload the paper
 * through model.getPaper or pass model.check before exporting or printing. savePdf picks between
 * one page per child view (paper type 1) and cutting the whole content area into page-height
 * strips. Both paths write on the IO dispatcher, draw on the main thread, and set model.pdfCanUse
 * so later requests reuse the file at model.pdfPath. savePdf2 and onLayoutSuccess instead render
 * the WebView through its print adapter, with callbacks built as runtime proxies.
 */
package com.welvalor.qxb.activity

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
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.android.dx.stock.ProxyBuilder
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PrintPreviewActivityContainer
import com.welvalor.qxb.dialog.HintDialog10
import com.welvalor.qxb.dialog.InputDialog3
import com.welvalor.qxb.extension.shareFile
import com.welvalor.qxb.mmkv.getUserVip
import com.welvalor.qxb.model.PrintPreviewActivityModel
import com.welvalor.qxb.print.adapter.PrintPaperAdapter
import com.welvalor.qxb.print.dialog.SelectDialog
import com.welvalor.qxb.view.PaperMultipleView
import com.welvalor.qxb.view.PaperSingleView
import com.welvalor.qxb.view.PaperView
import com.evrorel.display.extension.dp
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.InvocationHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Supplies its status bar, model and root view to BaseActivity through the three overrides below.
 */
class PrintPreviewActivity : BaseActivity() {

    /**
     * Built on first access with this activity as its context; every handler below reaches its
     * views through it.
     */
    private val viewContainer: PrintPreviewActivityContainer by lazy { PrintPreviewActivityContainer(this) }
    val model: PrintPreviewActivityModel by viewModels()

    /**
     * printAdapter, descriptor and ranges are filled by savePdf2 before onLayout and read by
     * onWrite in onLayoutSuccess, so that write must only follow a savePdf2 call.
     */
    private var printAdapter: PrintDocumentAdapter? = null
    private var descriptor: ParcelFileDescriptor? = null
    private lateinit var ranges: Array<PageRange>
    /**
     * Both launchers are registered in onCreate, because registerForActivityResult has to be
     * called before the activity is started.
     */
    private lateinit var settingResult: ActivityResultLauncher<Intent>
    private lateinit var qySettingResult: ActivityResultLauncher<Intent>

    /** A PDF write that fails hides the loading and says so. */
    private val pdfFailed = CoroutineExceptionHandler { _, _ ->
        runOnUiThread {
            // The handler runs on the failing coroutine's thread, so the UI calls are posted to
            // the main thread.
            hideLoading()
            ToasterUtils.warning("下载失败,请重试")
        }
    }

    override fun getStatusBarView(): View = viewContainer.statusBar
    override fun getBaseModel(): CoreModel = model
    override fun getContainer(): View = viewContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.isAi = intent.getBooleanExtra("ai", false)
        model.name = intent.getStringExtra("name") ?: ""
        // Users without VIP get the watermark on the plain paper view.
        model.watermark = !getUserVip()

        viewContainer.back.setOnClickListener { onBackPressed() }

        model.html.observe(this) {
            loadHtml(it)
        }

        model.pdf.observe(this) {

        }

        // Type 1 builds one view per content or pair of contents; any other value, null included,
        // builds a single PaperView from the normal contents.
        model.paper.observe(this) { type ->
            if (type != null && type == 1) {
                viewContainer.content.removeAllViews()
                val printPaperWidth = model.printPaperWidth
                val printPaperHeight = model.printPaperHeight
                // A manual index is used because a multiple view takes the entry after it as well,
                // advancing i a second time.
                var i = 0
                while (i < model.vipContents.size) {
                    val content = model.vipContents[i++]
                    if (content.single) {
                        val paperView = PaperSingleView(viewContainer.content.context)
                        paperView.paperWidth = printPaperWidth
                        paperView.paperHeight = printPaperHeight
                        paperView.setInfo(content)
                        viewContainer.content.addView(paperView)
                    } else {
                        // A multiple view holds two contents; the last one may stay alone
                        val paperView = PaperMultipleView(viewContainer.content.context)
                        paperView.paperWidth = printPaperWidth
                        paperView.paperHeight = printPaperHeight
                        if (i == model.vipContents.size) {
                            paperView.setInfo(content, null)
                        } else {
                            paperView.setInfo(content, model.vipContents[i++])
                        }
                        viewContainer.content.addView(paperView)
                    }
                }
            } else {
                viewContainer.content.removeAllViews()
                val paperView = PaperView(viewContainer.content.context)
                paperView.setInfo(model.name, model.normalContents, model.qyhc)
                paperView.paperWidth = model.printPaperWidth
                paperView.paperHeight = model.printPaperHeight
                // INVISIBLE hides the watermark but keeps its space, so the paper layout does not
                // shift.
                paperView.watermark.visibility = if (model.watermark) View.VISIBLE else View.INVISIBLE
                viewContainer.content.addView(paperView)
            }
        }
        // Only a result carrying data reloads the paper; a result without data leaves the current
        // preview as it is.
        settingResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data != null) {
                model.getPaper()
            }
        }
        qySettingResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data = it.data
            if (data != null) {
                // The returned integer list replaces the old qyhc entries; without a "content"
                // extra, qyhc stays empty.
                model.qyhc.clear()
                val content = data.getIntegerArrayListExtra("content")
                if (content != null) {
                    for (i in content) {
                        model.qyhc.add(i)
                    }
                }
                Log.w("devlog", "onCreate: qySettingResult ${model.qyhc}")
                model.getPaperWord()
                // Setting 2 fires the paper observer, which rebuilds a PaperView with the new
                // qyhc.
                model.paper.value = 2
            }
        }
        viewContainer.labelSelect.setOnClickListener {
            // The selected state is the toggle itself, and the model gets "1" or "0" to match
            // before the paper is fetched again.
            viewContainer.labelSelect.isSelected = !viewContainer.labelSelect.isSelected
            if (viewContainer.labelSelect.isSelected) {
                model.label = "1"
            } else {
                model.label = "0"
            }
            model.getPaper()
        }

        viewContainer.answerSelect.setOnClickListener {
            viewContainer.answerSelect.isSelected = !viewContainer.answerSelect.isSelected
            if (viewContainer.answerSelect.isSelected) {
                model.answer = "1"
            } else {
                model.answer = "0"
            }
            model.getPaper()
        }
        viewContainer.function.export.setOnClickListener {
            // check reports through a callback; a failed check opens the payment screen instead of
            // the export choices.
            model.check() { isOk ->
                if (isOk) {
                    showSelect()
                } else {
                    startActivity(Intent(mActivity, PayVipActivity::class.java))
                }
            }
        }
        viewContainer.function.email.setOnClickListener {
            // Confirming the dialog runs the same check and export choice as the export button.
            InputDialog3(
                "发送邮件",
                "",
                "请输入邮箱号",
                sure = {
                    model.check() { isOk ->
                        if (isOk) {
                            showSelect()
                        } else {
                            startActivity(Intent(mActivity, PayVipActivity::class.java))
                        }
                    }
                },
            ).show(supportFragmentManager)
        }
        viewContainer.function.print.setOnClickListener {
            model.check() { isOk ->
                if (isOk){
                    // The PDF is written or reused first, and PrintPaperAdapter then reads it from
                    // model.pdfPath; the safe cast means nothing prints when no print service is
                    // returned.
                    savePdf {
                        (getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.apply {
                            print("qxb_paper_print", PrintPaperAdapter(mActivity, model.pdfPath), PrintAttributes.Builder().build())
                        }
                    }
                }else{
                    startActivity(Intent(mActivity, PayVipActivity::class.java))
                }
            }
        }
        viewContainer.setting.setOnClickListener {
            settingResult.launch(Intent(this, PrintSettingActivity::class.java))
        }
        viewContainer.szdtq.setOnClickListener {
            qySettingResult.launch(Intent(this, PaperSettingActivity::class.java).putExtra("ai", model.isAi).putExtra("title", model.name))
        }
        viewContainer.watermark.setOnClickListener {
            if (getUserVip()) {
                model.watermark = false
                // Assigning the current value to itself fires the observer again, so the layout is
                // rebuilt with the watermark off; only the PaperView branch reads this flag.
                model.paper.value = model.paper.value
            } else {
                startActivity(Intent(mActivity, PayVipActivity::class.java))
            }
        }

        // Requests the first paper after all observers are registered, so its result reaches them.
        model.getPaper()
    }

    private fun loadHtml(url: String) {
        viewContainer.html.apply {
            // Wide viewport with overview mode scales the page to the WebView width.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true

            loadUrl(url)
        }
    }

    fun savePdf(success: () -> Unit) {
        // Paper type 1 pages are whole child views; every other value, null included, is sliced
        // from the content area.
        if (model.paper.value != null && model.paper.value == 1) {
            saveVipPdf(success)
        } else {
            saveNormalPdf(success)
        }
    }

    /**
     * Captures the WebView as a Picture on the calling thread, then slices it into A4-shaped pages
     * on the IO dispatcher.
     */
    private fun saveHtmlPdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success.invoke()
            } else {
                showLoading()
                val picture = viewContainer.html.capturePicture()
                val pictureHeight = picture.height
                GlobalScope.launch(Dispatchers.IO) {
                    val file = File(model.pdfPath)
                    // The old file is removed and a new one created so the PDF starts from an
                    // empty file.
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()

                    // A4 proportions at a width of 720dp
                    val w = 720.dp.toInt()
                    // At a density of 2, w is 1440 px and h is 1440 / 210 * 297 ≈ 2036.6, cut to
                    // 2036 px.
                    val h = (w * 1.0f / 210 * 297).toInt()
                    // A remainder of more than 20px gets its own page
                    val page = (pictureHeight / h).let {
                        // With h = 2036 and a picture 4100 px tall, 4100 / 2036 is 2 and the
                        // remainder 28 adds a third page; a remainder of 20 px or less is left
                        // out.
                        if (pictureHeight % h > 20) {
                            it + 1
                        } else {
                            it
                        }
                    }
                    val pdfDocument = PdfDocument()
                    for (i in 0 until page) {
                        val info = PdfDocument.PageInfo.Builder(w, h, page).create()
                        val startPage = pdfDocument.startPage(info)
                        val canvas: Canvas = startPage.canvas
                        // Shifting up by h times i puts strip i at the page origin, so page 1
                        // shows the picture from y = h onward.
                        canvas.translate(0f, -h * 1.0f * i)
                        picture.draw(canvas)
                        pdfDocument.finishPage(startPage)
                    }
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                    pdfDocument.close()

                    // pdfCanUse is set before success runs, so any later request skips the rewrite
                    // and reuses the file.
                    launch(Dispatchers.Main) {
                        model.pdfCanUse = true
                        success.invoke()
                        hideLoading()
                    }
                }
            }
        } catch (ex: Exception) {
            hideLoading()
            ToasterUtils.warning("下载失败,请重试")
        }
    }

    /**
     * Slices the whole content area into strips of model.printPaperHeight, one strip per PDF page.
     */
    private fun saveNormalPdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success.invoke()
            } else {
                showLoading()
                // The surrounding try only covers the code before launch, so an exception inside
                // this coroutine goes to the handler instead.
                GlobalScope.launch(Dispatchers.IO + pdfFailed) {
                    val file = File(model.pdfPath)
                    if (file.exists()) {
                        file.delete()
                    }
                    file.createNewFile()

                    val h = model.printPaperHeight
                    val pdfDocument = PdfDocument()
                    // The views are measured and drawn on the main thread.
                    withContext(Dispatchers.Main) {
                        // Rounds up: content 2500 px tall with h = 1000 gives 2 + 1 = 3 pages,
                        // while 2000 px gives exactly 2; an h of 0 throws ArithmeticException,
                        // which reaches pdfFailed.
                        val page = viewContainer.content.height / h + if (viewContainer.content.height % h > 0) {
                            1
                        } else {
                            0
                        }
                        for (i in 0 until page) {
                            // Pages use the paper width, not the content width, so anything wider
                            // than the paper is clipped.
                            val create = PdfDocument.PageInfo.Builder(model.printPaperWidth, h, i).create()
                            val startPage = pdfDocument.startPage(create)
                            val canvas = startPage.canvas
                            // The whole content view is drawn on each page, and only the strip
                            // moved to the origin falls inside the page bounds.
                            canvas.translate(0f, -h * 1.0f * i)
                            viewContainer.content.draw(canvas)
                            pdfDocument.finishPage(startPage)
                        }
                    }
                    // The file write runs back on the IO dispatcher once withContext returns.
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                    pdfDocument.close()

                    launch(Dispatchers.Main) {
                        model.pdfCanUse = true
                        success.invoke()
                        hideLoading()
                    }
                }
            }
        } catch (ex: Exception) {
            hideLoading()
            ToasterUtils.warning("下载失败,请重试")
        }
    }

    /**
     * Draws each child of the content area onto its own page of paper size, matching the
     * one-view-per-page layout built for type 1.
     */
    private fun saveVipPdf(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success.invoke()
            } else {
                showLoading()
                GlobalScope.launch(Dispatchers.IO + pdfFailed) {
                    val file = File(model.pdfPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile()

                    val h = model.printPaperHeight
                    val pdfDocument = PdfDocument()
                    // Each child view is one page, drawn on the main thread
                    withContext(Dispatchers.Main) {
                        for (i in 0 until (viewContainer.content as ViewGroup).childCount) {
                            val create = PdfDocument.PageInfo.Builder(model.printPaperWidth, h, 1).create()
                            val startPage = pdfDocument.startPage(create)
                            (viewContainer.content as ViewGroup).getChildAt(i).draw(startPage.canvas)
                            pdfDocument.finishPage(startPage)
                        }
                    }
                    FileOutputStream(file).use { pdfDocument.writeTo(it) }
                    pdfDocument.close()

                    launch(Dispatchers.Main) {
                        // Same ordering as the other writers: the flag is set before success, then
                        // the loading view is hidden.
                        model.pdfCanUse = true
                        success.invoke()
                        hideLoading()
                    }
                }
            }
        } catch (ex: Exception) {
            hideLoading()
            ToasterUtils.warning("下载失败,请重试")
        }
    }


    /**
     * Writes the WebView to PDF through its own print adapter: onStart, then onLayout, then
     * onWrite once the layout callback reports success.
     */
    private fun savePdf2(success: () -> Unit) {
        try {
            if (model.pdfCanUse) {
                success.invoke()
            } else {
                showLoading()
                val file = File(model.pdfPath)
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()

                // The descriptor stays open in a field because onWrite in onLayoutSuccess writes
                // into it later.
                descriptor = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_WRITE
                )
                val mediaSize = PrintAttributes.MediaSize.ISO_A4
                // A4, 500 by 500 dpi, colour and no margins are passed as both the old and new
                // attributes, so the layout always sees a change.
                val attributes = PrintAttributes.Builder().setMediaSize(mediaSize)
                    .setResolution(PrintAttributes.Resolution("id", "print", 500, 500)).setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
                // PageRange bounds are inclusive; a content height of 3000 with A4's 11690 mils
                // gives 3000 * 500 / 11690 = 128 in integer math, so pages 0 to 128.
                ranges = arrayOf(PageRange(0, viewContainer.html.contentHeight * 500 / mediaSize.heightMils))
                printAdapter = viewContainer.html.createPrintDocumentAdapter(model.name)
                printAdapter?.onStart()
                // The proxy handler gets every callback method; onLayoutFinished goes on to the
                // write, and any other, such as a failed or cancelled layout, shows the failure
                // toast.
                printAdapter?.onLayout(attributes, attributes, CancellationSignal(), getLayoutResultCallback { proxy, method, args ->
                    if (method.name == "onLayoutFinished") {
                        onLayoutSuccess(success)
                    } else {
                        hideLoading()
                        ToasterUtils.warning("下载失败,请重试")
                    }
                }, Bundle())
            }
        } catch (ex: Exception) {
            hideLoading()
            ToasterUtils.warning("下载失败,请重试")
        }
    }

    private fun onLayoutSuccess(success: () -> Unit) {
        // The handler treats only onWriteFinished as success and any other callback as failure; on
        // success the flag is set before success runs.
        printAdapter?.onWrite(ranges, descriptor, CancellationSignal(), getWriteResultCallback { proxy, method, args ->
            if (method.name == "onWriteFinished") {
                hideLoading()
                model.pdfCanUse = true
                success.invoke()
            } else {
                hideLoading()
                ToasterUtils.warning("下载失败,请重试")
            }
        })
    }

    // The callbacks have no public constructor, so they are built as proxies
    fun getLayoutResultCallback(invocationHandler: InvocationHandler): PrintDocumentAdapter.LayoutResultCallback {
        // ProxyBuilder generates a subclass at runtime and routes its method calls to the handler,
        // which tells the outcomes apart by method name.
        return ProxyBuilder.forClass(PrintDocumentAdapter.LayoutResultCallback::class.java).handler(invocationHandler).build() as PrintDocumentAdapter.LayoutResultCallback
    }

    fun getWriteResultCallback(invocationHandler: InvocationHandler): PrintDocumentAdapter.WriteResultCallback {
        return ProxyBuilder.forClass(PrintDocumentAdapter.WriteResultCallback::class.java).handler(invocationHandler).build() as PrintDocumentAdapter.WriteResultCallback
    }

    /**
     * "pdf" shares the written PDF; any other choice shares the Word file, for VIP users only.
     */
    fun showSelect() {
        SelectDialog {
            if (it == "pdf") {
                savePdf {
                    // An empty path means the resource has not arrived yet, so the user is asked
                    // to retry instead of sharing.
                    if (model.pdfPath.isEmpty()) {
                        ToasterUtils.info("资源下载中，请稍后重试");
                    } else {
                        shareFile(model.pdfPath)
                    }
                }
            } else {
                if (getUserVip()) {
                    // The Word file is shared from model.wordPath as it stands, with no PDF step;
                    // non-VIP users get an offer to open the payment screen.
                    if (model.wordPath.isEmpty()) {
                        ToasterUtils.info("资源下载中，请稍后重试");
                    } else {
                        shareFile(model.wordPath)
                    }
                } else {
                    HintDialog10(
                        "当前不是会员用户，是否开通会员？",
                        sure = {
                            startActivity(Intent(mActivity, PayVipActivity::class.java))
                        },
                    ).show(supportFragmentManager)
                }
            }
        }.show(supportFragmentManager)
    }
}
