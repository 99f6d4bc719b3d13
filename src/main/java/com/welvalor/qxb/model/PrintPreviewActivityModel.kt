/*
 * Fetches a paper for print preview, downloads its Word and PDF files, and lays its items out into
 * page-sized content lists. getPaper and getHtml build a Paper request from answer, label and
 * name, fetch Paper2, then pass it to vipPaper when mode is 1 or to normalPaper otherwise. Those
 * two methods refill vipContents or normalContents and set pdfPath. The result goes out through
 * paper or html. Files are written by download on the IO dispatcher and reported back on the main
 * thread, under the downloads folder on Android Q and later or the external storage root before
 * it. Each request reads name, answer, label, mode and paperSize when its coroutine starts, so set
 * them before calling.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.os.Build
import android.os.Environment
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getDrawable
import com.welvalor.qxb.extension.getEncodeBase64
import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.get
import com.welvalor.qxb.print.bean.NormalPaper
import com.welvalor.qxb.print.bean.VipPaper
import com.welvalor.qxb.request.Paper
import com.welvalor.qxb.response.Paper2
import com.welvalor.qxb.view.ProblemContentView
import com.evrorel.display.extension.getDp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintPreviewActivityModel(application: Application) : CoreModel(application) {
    /**
     * Built on first access, then shared by the word request and every file download.
     */
    internal val coreApi: CoreApi by lazy {
        CoreApiFactory()
    }

    var resultCount = 0
    var pdfCanUse = false
    /**
     * Adds 1 or 0 as the third field of each content id.
     */
    var isAi = false
    /**
     * Set to "<path>.pdf" by vipPaper and normalPaper. Once it is non-empty, getPdf answers from
     * it without a request, and getWord returns at once.
     */
    var pdfPath = ""
    /**
     * Set only after a .docx download succeeds.
     */
    var wordPath = ""
    /**
     * Used as the file base name and as paperName in every request, and Base64-encoded into each
     * content id.
     */
    var name = ""
    var stem = "1"
    var label = "1"
    var answer = "0"
    /**
     * 1 selects vipPaper; any other value selects normalPaper. The value is also posted to paper
     * on success.
     */
    var mode = 0
    /**
     * 1 gives a 210:297 height-to-width ratio in printPaperHeight; any other value gives 130:185.
     */
    var paperSize = 0

    /**
     * Receives pdfPath after getHtml lays out the paper, or "" when the request fails.
     */
    val html = MutableLiveData<String>()
    val pdf = MutableLiveData<String>()

    /**
     * Starts the Word download as a separate coroutine before fetching the paper, so paper can be
     * posted before the .docx exists.
     */
    fun getPaper() {
        showLoading()
        getPaperWord()
        viewModelScope.launch {
            resultCount = 0
            // The !! throws if getExternalFilesDir returns null, which fails the coroutine before
            // any request.
            var path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            // The path has no extension; callers append ".pdf" or ".docx". For example, name
            // "math" gives "<downloads>/math.pdf".
            path += File.separator + name
            val request = Paper(
                answer = answer,
                label = label,
                paperName = name,
            )
            get(
                { PaperRequest(this@PrintPreviewActivityModel, request)() },
                { data: Paper2 ->
                    if (mode == 1) vipPaper(data, path) else normalPaper(data, path)
                    // Posted only after the content list is rebuilt, so observers that read
                    // vipContents or normalContents see the new items.
                    paper.value = mode
                },
                error = { paper.value = -1 }
            )
        }
    }

    /**
     * Holds mode after a successful layout and -1 after a failed request.
     */
    val paper = MutableLiveData<Int>()
    /**
     * Sets wordDownloading before launching, so a getWord call made meanwhile returns at once.
     * Loading is hidden only on the error path here.
     */
    fun getPaperWord(){
        wordDownloading = true
        viewModelScope.launch {
            resultCount = 0
            var path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            path += File.separator + name
            val request = Paper(
                answer = answer,
                label = label,
                paperName = name,
            )
            get(
                { coreApi.getPaperWord(request) },
                { url: String ->
                    download(url, "$path.docx") {
                        // Cleared whether or not the copy succeeded, so a later getWord can retry.
                        wordDownloading = false
                        if (it) wordPath = "$path.docx"
                    }
                },
                error = {
                    hideLoading()
                    wordDownloading = false
                }
            )
        }
    }

    /**
     * Runs the same fetch and layout as getPaper without the Word download, and publishes pdfPath
     * instead of mode.
     */
    fun getHtml() {
        showLoading()
        viewModelScope.launch {
            resultCount = 0
            var path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            path += File.separator + name
            val request = Paper(
                answer = answer,
                label = label,
                paperName = name,
            )
            get(
                { PaperRequest(this@PrintPreviewActivityModel, request)() },
                { data: Paper2 ->
                    if (mode == 1) vipPaper(data, path) else normalPaper(data, path)
                    html.value = pdfPath
                },
                error = { html.value = "" }
            )
        }
    }

    /**
     * A cached pdfPath is handed back synchronously with no loading shown. Otherwise the PDF URL
     * is fetched and the file is downloaded to "<path>.pdf". This method does not store the result
     * in pdfPath.
     */
    fun getPdf(listener: (String) -> Unit) {
        if (pdfPath.isNotEmpty()) {
            listener.invoke(pdfPath)
        } else {
            showLoading()
            viewModelScope.launch {
                var path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
                } else {
                    Environment.getExternalStorageDirectory().path
                }
                path += File.separator + name
                val request = Paper(
                    answer = answer,
                    label = label,
                    paperName = name,
                )
                get(
                    { PaperPdfFetcher(this@PrintPreviewActivityModel, request)() },
                    { url: String ->
                        download(url, "$path.pdf") {
                            // The listener runs only on success. A failed download or a failed URL
                            // request never calls it.
                            if (it) listener("$path.pdf")
                        }
                    }
                )
            }
        }
    }

    /**
     * True from the start of a Word request until its download callback runs or the request fails.
     */
    var wordDownloading = false

    fun getWord() {
        // wordDownloading blocks a second concurrent .docx download; the download callback clears
        // it, whatever the result, and a failed word request clears it too.
        if (wordDownloading) return
        // Nothing happens once a layout has set pdfPath.
        if(pdfPath.isNotEmpty()) return
        showLoading()
        // Set on the calling thread before the coroutine starts, so an immediate second call sees
        // it.
        wordDownloading = true
        viewModelScope.launch {
            var path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            path += File.separator + name
            val request = Paper(
                answer = answer,
                label = label,
                paperName = name,
            )
            get(
                { PaperWordFetcher(this@PrintPreviewActivityModel, request)() },
                { url: String ->
                    download(url, "$path.docx") {
                        wordDownloading = false
                        if (it) wordPath = "$path.docx"
                    }
                },
                error = {
                    hideLoading()
                    wordDownloading = false
                }
            )
        }
    }

    /**
     * Streams the response body into the file on the IO dispatcher. Any Exception from the request
     * or the copy turns into false rather than propagating.
     */
    internal fun download(url: String, path: String, listener: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(path)
            val success = try {
                // use closes both streams even when the copy throws.
                coreApi.downloadFile(url).byteStream().use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                true
            } catch (e: Exception) {
                false
            }
            // The listener runs on the main thread, so it can write fields and LiveData, as the
            // Word callbacks do.
            withContext(Dispatchers.Main) { listener(success) }
        }
    }

    /**
     * Passes the Boolean from CheckRequest to the listener. No error handler is given, so the
     * listener is not called on failure.
     */
    fun check(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                { CheckRequest(this@PrintPreviewActivityModel)() },
                { data: Boolean -> listener(data) }
            )
        }
    }

    /**
     * Cleared and refilled by each vipPaper call.
     */
    val vipContents = arrayListOf<VipPaper.Content>()
    /**
     * Cleared and refilled by each normalPaper call. When answers are placed after the problems,
     * it holds two entries per item.
     */
    val normalContents = arrayListOf<NormalPaper.Content>()

    var qyhc = arrayListOf<Int>()

    /**
     * These widths cap both image widths and text wrapping in the height checks; the VIP layout is
     * narrower.
     */
    private val vipMaxPictureWidth = getDp(444)
    private val normalMaxPictureWidth = getDp(642)

    /**
     * Recomputed on every access, like printPaperHeight.
     */
    val printPaperWidth: Int
        get() = getDp(720)


    val printPaperHeight: Int
        get() = when (paperSize) {
            // If getDp(720) is 720, the result is 720 / 210 * 297 = 1018.28, truncated to 1018.
            // The other branch gives 720 / 130 * 185 = 1024.6, truncated to 1024.
            1 -> (printPaperWidth / 210F * 297F).toInt()
            else -> (printPaperWidth / 130F * 185F).toInt()
        }

    var watermark = true

    /**
     * Lays text out at 12dp, wrapped to vipMaxPictureWidth. Callers read only its height, to
     * compare with getDp(182).
     */
    private fun getVipStaticLayout(html: Spanned): StaticLayout {
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.textSize = getDp(12F)

        // The Builder is used from API M onward. Older versions take the constructor with normal
        // alignment, spacing multiplier 1, extra spacing 0 and no font padding.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout
                .Builder
                .obtain(html, 0, html.length, paint, vipMaxPictureWidth)
                .build()
        } else {
            StaticLayout(
                html, 0, html.length, paint, vipMaxPictureWidth, Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, false
            )
        }
    }

    /**
     * Same measurement as getVipStaticLayout, but wrapped to the wider normalMaxPictureWidth.
     */
    private fun getNormalStaticLayout(html: Spanned): StaticLayout {
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.textSize = getDp(12F)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout
                .Builder
                .obtain(html, 0, html.length, paint, normalMaxPictureWidth)
                .build()
        } else {
            StaticLayout(
                html, 0, html.length, paint, normalMaxPictureWidth, Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, false
            )
        }
    }

    /**
     * Builds one VipPaper.Content per title. moveTimes becomes true when the title text, the first
     * three title images together, the answer text or the first three answer images together
     * exceed getDp(182). The pages are then numbered over the finished list.
     */
    internal fun vipPaper(result: Paper2, path: String) {
        pdfPath = "$path.pdf"
        vipContents.clear()
        // A null titles list leaves vipContents empty, and the page loop below does nothing.
        result.titles?.forEachIndexed { index, title ->
            val title1: Spanned?
            var imgTl: List<String>
            val answer1: Spanned?
            var imgAl: List<String>

            var moveTimes = false

            // Text and images are exclusive: with any imgTitle, title1 is null and only the images
            // are kept.
            if (title.imgTitle.isNullOrEmpty()) {
                title1 = title.title?.getHtml(vipMaxPictureWidth)
                if (title1 != null) {
                    val staticLayout = getVipStaticLayout(title1)
                    if (staticLayout.height > getDp(182)) moveTimes = true
                }
                imgTl = arrayListOf()
            } else {
                // All comma-separated entries are kept, but only the first three count toward the
                // height.
                imgTl = title.imgTitle.split(",")
                var h = 0
                val drawable1 = if (imgTl.size > 0) imgTl[0].getDrawable() else null
                if (drawable1 != null) {
                    val width = drawable1.intrinsicWidth
                    val height = drawable1.minimumHeight
                    // Wider images are scaled to the max width. An 888×300 image gives 444 / 888 *
                    // 300 = 150 when the width is 444. Narrower images keep their height, and a
                    // null drawable adds 0.
                    h = if (width > vipMaxPictureWidth) {
                        (vipMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                var p = 0
                val drawable2 = if (imgTl.size > 1) imgTl[1].getDrawable() else null
                if (drawable2 != null) {
                    val width = drawable2.intrinsicWidth
                    val height = drawable2.minimumHeight
                    p = if (width > vipMaxPictureWidth) {
                        (vipMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                var q = 0
                val drawable3 = if (imgTl.size > 2) imgTl[2].getDrawable() else null
                if (drawable3 != null) {
                    val width = drawable3.intrinsicWidth
                    val height = drawable3.minimumHeight
                    q = if (width > vipMaxPictureWidth) {
                        (vipMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                // For example, 150 + 100 + 0 = 250 exceeds getDp(182) when getDp(182) is 182.
                val imgTh = h + p + q
                if (imgTh > getDp(182)) {
                    moveTimes = true
                }
                title1 = null
            }

            // answerShow 0 drops the answer text whatever the title holds.
            answer1 = if (result.answerShow == 0) {
                null
            } else {
                if (title.answer.isNullOrEmpty()) null else title.answer.getHtml(vipMaxPictureWidth)
            }

            answer1?.let {
                // The answer text is measured only if nothing above has already set moveTimes.
                if (!moveTimes) {
                    val answerLayout = getVipStaticLayout(it)
                    if (answerLayout.height > getDp(182)) moveTimes = true
                }
            }

            // Answer images are used only when oldImgShow is 1; otherwise imgAl stays empty.
            if (result.oldImgShow == 1 && !title.answerImgPath.isNullOrEmpty()) {
                imgAl = title.answerImgPath.split(",")
                var ash = 0
                val drawable1 = if (imgAl.size > 0) imgAl[0].getDrawable() else null
                if (drawable1 != null) {
                    val width = drawable1.intrinsicWidth
                    val height = drawable1.minimumHeight
                    ash = if (width > vipMaxPictureWidth) {
                        (vipMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                var p = 0
                val drawable2 = if (imgAl.size > 1) imgAl[1].getDrawable() else null
                if (drawable2 != null) {
                    val width = drawable2.intrinsicWidth
                    val height = drawable2.minimumHeight
                    p = if (width > vipMaxPictureWidth) {
                        (vipMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                var q = 0
                val drawable3 = if (imgAl.size > 2) imgAl[2].getDrawable() else null
                if (drawable3 != null) {
                    val width = drawable3.intrinsicWidth
                    val height = drawable3.minimumHeight
                    q = if (width > vipMaxPictureWidth) {
                        (vipMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                val answerImgHeight = ash + p + q
                // Only a false value is overwritten, so an earlier true is kept.
                if (!moveTimes) {
                    moveTimes = answerImgHeight > getDp(182)
                }
            } else {
                imgAl = arrayListOf()
            }

            // The elvis applies to the else branch, so a null sourceName becomes "" as well.
            val source =
                if (result.errorSourceShow == 0) "" else title.sourceName
                    ?: ""
            val knowledge =
                if (result.knowledgeShow == 0) "" else title.knowledgeName
                    ?: ""

            // The four listed names map to 1, 2, 3 and 5. Any other or null name maps to 1, and
            // masterLevelShow 0 forces 0.
            val mastery = when (title.masterName) {
                "不懂" -> 1
                "略懂" -> 2
                "基本懂" -> 3
                "完全懂" -> 5
                else -> 1
            }.let {
                if (result.masterLevelShow == 0) {
                    0
                } else {
                    it
                }
            }

            // One flag per entry in the fixed reason list below, at the same index.
            val label = booleanArrayOf(false, false, false, false, false, false, false, false)

            // A matched reason sets its flag and puts a single space in other, which stops the
            // fallback below. An unmatched reasonName is kept as free text, and null becomes "".
            var other = ""
            arrayListOf("概念模糊", "审题不清", "理解错误", "思路错误", "运算错误", "粗心大意", "用词语法", "拼写书写").forEachIndexed { reasonIndex, reason ->
                if (title.reasonName == reason) {
                    label[reasonIndex] = true
                    other = " "
                }
            }
            if (other.isEmpty()) other = title.reasonName ?: ""

            // The id has the form "<Base64 name>,<index>,<1|0>". Every page starts as "1" until
            // the loop below renumbers it.
            vipContents.add(
                VipPaper.Content(
                    "${name.getEncodeBase64()},${index},${if (isAi) 1 else 0}",
                    title.createDate ?: "",
                    source,
                    knowledge,
                    mastery,
                    label,
                    other,
                    title1,
                    imgTl.toMutableList(),
                    answer1,
                    imgAl.toMutableList(),
                    "1",
                    moveTimes,
                    result.stemSize != 1
                )
            )
        }

        // Number the pages; a non-single item is paired with the item after it
        var pageCount = 1
        // Trace with single flags [F, F, T, F]. Items 0 and 1 share page 1. Item 2 gets page 2.
        // Item 3 has no partner and gets page 3.
        var index = 0
        val size = vipContents.size
        while (index < size) {
            val content1 = vipContents[index++]
            content1.page = "$pageCount"

            if (!content1.single && index < size) {
                val content2 = vipContents[index++]
                content2.page = "$pageCount"
                if (content2.single) {
                    // If the partner must stand alone, the first item is marked single too, and
                    // the partner moves to the next page. With [F, T], item 0 gets page 1 and item
                    // 1 gets page 2.
                    content1.single = true
                    pageCount++
                    content2.page = "$pageCount"
                }
            }

            pageCount++
        }
    }

    /**
     * Builds one NormalPaper.Content per title while keeping a running height ch for the current
     * page against printPaperHeight. When an item does not fit, the leftover space goes to the
     * previous item's answerEmptyHeight and a new page starts. When answerShowPlace is 1, the list
     * is then rebuilt with all problems first and all answers after.
     */
    internal fun normalPaper(result: Paper2, path: String) {
        pdfPath = "$path.pdf"
        normalContents.clear()

        // The height of one empty line plus two getDp(10) margins. It is used as the number-line
        // height.
        val th = getNormalStaticLayout("".getHtml(normalMaxPictureWidth)).height + getDp(10) + getDp(10)
        val mh = printPaperHeight
        // ch is the used height on the current page. ql counts page breaks, so 0 means the first
        // page. index is the 1-based number shown for each item.
        var ch = 0
        var ql = 0
        var index = 1
        result.titles?.forEachIndexed { i1, title ->

            var pth = if (result.numberShow == 0) 0 else th
            val title1: Spanned?
            var imgTl: List<String> = arrayListOf()
            val pph: Int

            var moveTimes = false
            // The title is parsed as a Problem JSON. On success, its height is scaled to a 642dp
            // width: urlWidth 1000 and urlHeight 500 at 642 px give 321, plus getDp(10).
            if (title.examTitleListAd == "1") {
                title1 = title.title?.getHtml(normalMaxPictureWidth)
                try {
                    val problemOCR = GsonUtils.fromJson<ProblemContentView.Problem>(
                        title.title,
                        object : TypeToken<ProblemContentView.Problem>() {}.type
                    )
                    val radio = getDp(642) * 1F
                    pth = (radio / problemOCR.urlWidth * problemOCR.urlHeight).toInt()
                    pth += getDp(10)
                    moveTimes = pth > getDp(182)
                } catch (e: Exception) {
                    // not an OCR problem, measure the text instead
                    title1?.let {
                        pth = getNormalStaticLayout(it).height + getDp(10)
                        if (pth > getDp(182)) moveTimes = true
                    }
                }
                // This branch has no picture height.
                pph = 0
            } else {
                // Otherwise only images are used, and pth stays th, or 0 when numberShow is 0.
                if (title.imgTitle.isNullOrEmpty()) {
                    title1 = null
                    pph = 0
                } else {
                    imgTl = title.imgTitle.split(",")
                    var h = 0
                    val drawable1 = if (imgTl.size > 0) imgTl[0].getDrawable() else null
                    if (drawable1 != null) {
                        val width = drawable1.intrinsicWidth
                        val height = drawable1.minimumHeight
                        h = if (width > normalMaxPictureWidth) {
                            (normalMaxPictureWidth * 1F / width * height).toInt()
                        } else {
                            height
                        }
                    }

                    var p = 0
                    val drawable2 = if (imgTl.size > 1) imgTl[1].getDrawable() else null
                    if (drawable2 != null) {
                        val width = drawable2.intrinsicWidth
                        val height = drawable2.minimumHeight
                        p = if (width > normalMaxPictureWidth) {
                            (normalMaxPictureWidth * 1F / width * height).toInt()
                        } else {
                            height
                        }
                    }

                    var q = 0
                    val drawable3 = if (imgTl.size > 2) imgTl[2].getDrawable() else null
                    if (drawable3 != null) {
                        val width = drawable3.intrinsicWidth
                        val height = drawable3.minimumHeight
                        q = if (width > normalMaxPictureWidth) {
                            (normalMaxPictureWidth * 1F / width * height).toInt()
                        } else {
                            height
                        }
                    }

                    // getDp(10) is added as a margin before the 182dp check.
                    pph = h + p + q + getDp(10)
                    if (pph > getDp(182)) moveTimes = true
                    title1 = null
                }
            }

            val answer1 = if (result.answerShow == 0) {
                null
            } else {
                if (title.answer.isNullOrEmpty()) null else title.answer.getHtml(normalMaxPictureWidth)
            }

            // The answer text counts only toward moveTimes, never toward the page height.
            if (!moveTimes && answer1 != null) {
                moveTimes = getNormalStaticLayout(answer1).height > getDp(182)
            }

            var imgAl: List<String> = arrayListOf()
            // Computed only while moveTimes is still false, and used only in the log.
            var aph = 0
            if (result.oldImgShow == 1 && !title.answerImgPath.isNullOrEmpty()) {
                imgAl = title.answerImgPath.split(",")
                var ash = 0
                val drawable1 = if (imgAl.size > 0) imgAl[0].getDrawable() else null
                if (drawable1 != null) {
                    val width = drawable1.intrinsicWidth
                    val height = drawable1.minimumHeight
                    ash = if (width > normalMaxPictureWidth) {
                        (normalMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                var p = 0
                val drawable2 = if (imgAl.size > 1) imgAl[1].getDrawable() else null
                if (drawable2 != null) {
                    val width = drawable2.intrinsicWidth
                    val height = drawable2.minimumHeight
                    p = if (width > normalMaxPictureWidth) {
                        (normalMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                var q = 0
                val drawable3 = if (imgAl.size > 2) imgAl[2].getDrawable() else null
                if (drawable3 != null) {
                    val width = drawable3.intrinsicWidth
                    val height = drawable3.minimumHeight
                    q = if (width > normalMaxPictureWidth) {
                        (normalMaxPictureWidth * 1F / width * height).toInt()
                    } else {
                        height
                    }
                }

                if (!moveTimes) {
                    aph = ash + p + q
                    moveTimes = aph > getDp(182)
                }
            }
            Log.i("printdev", "normalPaper: th $th --- pth $pth pph $pph --- ath 0 aph $aph")

            var source =
                title.sourceName ?: ""
            if (result.errorSourceShow == 0) source = ""

            var knowledge =
                title.knowledgeName ?: ""
            if (result.knowledgeShow == 0) knowledge = ""

            // Unlike the VIP layout, mastery is kept as the raw name string.
            var mastery =
                title.masterName ?: ""
            if (result.masterLevelShow == 0) mastery = ""

            val label = booleanArrayOf(false, false, false, false, false, false, false, false)

            var other = ""
            arrayListOf("概念模糊", "审题不清", "理解错误", "思路错误", "运算错误", "粗心大意", "用词语法", "拼写书写").forEachIndexed { reasonIndex, reason ->
                if (title.reasonName == reason) {
                    label[reasonIndex] = true
                    other = " "
                }
            }
            if (other.isEmpty()) other = title.reasonName ?: ""

            result.writeAnswerPlace?.toInt()
            // Only the problem text and picture heights take up page space.
            val sum = pth + pph + 0

            Log.d("printdev", "normalPaper 1: mh $mh ch $ch sum $sum")

            // Whether this item no longer fits on the current page
            val breakPage: Boolean
            if (ql == 0) {
                // the first page keeps room for the header
                val next = ch + sum
                // With mh 1018, ch 800, sum 150 and a header reserve of 86, 950 + 86 = 1036 does
                // not fit. On a later page, 950 would fit.
                if (mh > next + getDp(86)) {
                    ch = next
                    breakPage = false
                } else {
                    breakPage = true
                }
            } else {
                val next = ch + sum
                if (mh > next) {
                    ch = next
                    breakPage = false
                } else {
                    breakPage = true
                }
            }

            Log.d("printdev", "normalPaper 2: mh $mh ch $ch sum $sum ql $breakPage")

            // page takes the item number, not a page count.
            val content = NormalPaper.Content(
                "${name.getEncodeBase64()},${i1},${if (isAi) 1 else 0}",
                title.createDate ?: "",
                source,
                knowledge,
                mastery,
                label,
                other,
                title1,
                title.title ?: "",
                imgTl.toMutableList(),
                answer1,
                imgAl.toMutableList(),
                "$index",
                moveTimes,
                result.stemSize != 1
            )
            // For item 3 with both fields set, the title becomes
            // "3、编号3\t【来源】<source>\t\t【掌握程度】<mastery>".
            content.title = "${index}、"

            content.title = "${content.title}编号${index}\t"
            if (source.isNotEmpty())
                content.title = "${content.title}【来源】$source\t\t"
            if (mastery.isNotEmpty())
                content.title = "${content.title}【掌握程度】$mastery"
            // numberShow 0 clears the whole title line.
            if (result.numberShow == 0)
                content.title = ""

            if (breakPage) {
                if (i1 > 0) {
                    // fill the rest of the previous page with answer space
                    val previousContent = normalContents[i1 - 1]
                    // With mh 1018, ch 800 and a header reserve of 86 on the first page, 132 is
                    // added.
                    previousContent.answerEmptyHeight += if (ql == 0) {
                        mh - ch - getDp(86)
                    } else {
                        mh - ch
                    }
                    Log.e(
                        "printdev",
                        "normalPaper : index $i1 answerEmptyHeight ${previousContent.answerEmptyHeight}"
                    )
                }
                // The new page starts holding only this item's sum. It is not checked again, so an
                // item taller than a page still gets a page alone.
                ql++
                ch = sum
            }
            // Starts at 0; a later page break may add leftover space to it.
            content.answerEmptyHeight = 0
            normalContents.add(content)
            index++
        }

        // Each item is copied twice: first a problem-only copy with no answer, then an answer-only
        // copy with no problem. Three items give P1, P2, P3, A1, A2, A3.
        if (result.answerShowPlace == 1) {
            val list = arrayListOf<NormalPaper.Content>()
            normalContents.forEach {
                val content = NormalPaper.Content(
                    it.id,
                    it.date,
                    it.source,
                    it.knowledge,
                    it.mastery,
                    it.reason,
                    it.otherReason,
                    it.problem,
                    it.problemText,
                    it.problemPicture,
                    null,
                    arrayListOf(),
                    it.page,
                    it.single,
                    it.fill
                )
                content.title = it.title
                // Only the problem copies keep the answer space; the answer copies do not copy it.
                content.answerEmptyHeight = it.answerEmptyHeight
                list.add(content)
            }
            normalContents.forEach {
                val content = NormalPaper.Content(
                    it.id,
                    it.date,
                    it.source,
                    it.knowledge,
                    it.mastery,
                    it.reason,
                    it.otherReason,
                    null,
                    it.problemText,
                    arrayListOf(),
                    it.answer,
                    it.answerPicture,
                    it.page,
                    it.single,
                    it.fill
                )
                // page holds the item number, so the second item's answer is titled "答案2：".
                content.title = "答案${it.page}："
                list.add(content)
            }
            // The list is refilled in place, so holders of normalContents see the new order.
            normalContents.clear()
            normalContents.addAll(list)
        }
    }
}
