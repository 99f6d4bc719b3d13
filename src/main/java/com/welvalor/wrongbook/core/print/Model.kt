/*
 * Fetches a printable paper of wrong questions for the current name, label and answer settings. It
 * turns each returned title into page content for one of two layouts, and downloads the server's
 * Word or PDF file to a local Downloads path. getPaper, getHtml, getPdf and getWord each launch
 * their own request with the same Paper parameters and build the same base path, which has no
 * extension; getPaper also starts getPaperWord alongside its own request. Successful responses go
 * to vipPaper when paperSize is 0 (444dp content width) or to normalPaper (642dp); both rebuild
 * their content list from scratch, set pdfPath and flag items whose measured text or picture
 * height exceeds 182dp. The shared wordDownloading flag and pdfPath decide whether getWord and
 * getPdf fetch anything at all.
 */
package com.welvalor.wrongbook.core.print

import android.app.Application
import android.os.Build
import android.os.Environment
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.api.Api
import com.welvalor.wrongbook.core.extension.getDrawable
import com.welvalor.wrongbook.core.extension.getEncodeBase64
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.core.print.bean.NormalPaper
import com.welvalor.wrongbook.core.print.bean.VipPaper
import com.welvalor.wrongbook.core.print.request.Paper
import com.evrorel.display.extension.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the print settings as public mutable fields that callers set before calling a fetch
 * method; each request reads name, label and answer when its coroutine runs, not when the method
 * is called.
 */
class Model(application: Application) : com.welvalor.wrongbook.core.base.Model(application) {
    /**
     * Resolved on the first request rather than at construction.
     */
    private val api: Api by lazy { apiInitializer() }

    /**
     * Set to the base path plus .pdf whenever vipPaper or normalPaper runs. Once it is non-empty,
     * getPdf returns it without downloading and getWord returns without doing anything.
     */
    var pdfPath = ""
    var wordPath = ""

    /**
     * 0 routes getPaper to vipPaper and any other value to normalPaper. getHtml checks for 1
     * instead, so a value other than 0 or 1 picks normalPaper in getPaper but vipPaper in getHtml.
     */
    var paperSize = 0
    var name = ""
    /**
     * Posted to paper after getPaper succeeds.
     */
    var mode = 0
    var stem = "1"
    /**
     * label is sent as the request's slevel and answer as its answer.
     */
    var label = "1"
    var answer = "0"
    var ai = false

    val html = MutableLiveData<String>()
    val pdf = MutableLiveData<String>()

    /**
     * Receives mode after getPaper succeeds, and 0 when getHtml builds a normal paper or when the
     * showVipError callback runs.
     */
    val paper = MutableLiveData<Int>()
    /**
     * Each of these lists is cleared and refilled on every vipPaper or normalPaper call, so it
     * only ever holds the latest response.
     */
    val vipContents = arrayListOf<VipPaper.Content>()
    val normalContents = arrayListOf<NormalPaper.Content>()

    var resultCount = 0

    /**
     * True from the moment getPaperWord or getWord starts until its download callback or the
     * request's failure handler resets it; getWord refuses to start while it is set.
     */
    var wordDownloading = false

    var pdfCanUse = false

    /**
     * Used both as the wrap width for measuring text and as the width that wider images are scaled
     * down to.
     */
    private val vipMaxPictureWidth = 444.dp
    private val normalMaxPictureWidth = 642.dp

    var watermark = true

    /**
     * Calls getPaperWord first, which launches a second, independent request for the same paper,
     * and then issues its own request. Both coroutines run vipPaper or normalPaper on their
     * result, so the content lists hold whichever response is processed last.
     */
    fun getPaper() {
        showLoading()

        getPaperWord()

        viewModelScope.launch {
            resultCount = 0

            // On Android Q and later the app-specific Downloads folder is used; older versions
            // write at the root of external storage. The !! throws if the external files directory
            // is unavailable.
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            // Base path without extension, e.g. name "math" gives "<downloads>/math". pdfPath and
            // the result of getPdf append ".pdf" to it.
            val filePath = "${path}${File.separator}${name}"

            val request = Paper(name = name, slevel = label, answer = answer)

            get({ api.getPaper(request) }, {
                if (paperSize == 0) {
                    vipPaper(it, filePath)
                } else {
                    normalPaper(it, filePath)
                }

                // Posted only after the content list has been rebuilt, so observers of paper read
                // the new contents.
                this@Model.paper.value = mode
            }) {
                hideLoading()

                // Loading is hidden before showVipError is called; its callback resets paper to 0
                // and hides loading again.
                showVipError(it) {
                    paper.value = 0

                    hideLoading()
                }
            }
        }
    }

    /**
     * Fetches the same paper and downloads its Word file to filePath. It also rebuilds the content
     * lists and pdfPath from its own response, and wordDownloading stays true until the download
     * callback fires.
     */
    private fun getPaperWord() {
        wordDownloading = true

        viewModelScope.launch {
            resultCount = 0

            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            val filePath = "${path}${File.separator}${name}"

            val request = Paper(
                name = name, slevel = label, answer = answer
            )

            get({ api.getPaper(request) }, {
                if (paperSize == 0) {
                    vipPaper(it, filePath)
                } else {
                    normalPaper(it, filePath)
                }

                // The callback's success flag is ignored; only the end of the download matters
                // here.
                download(it.wordPath, filePath) {
                    wordDownloading = false
                }
            }, {
                hideLoading()
                wordDownloading = false
            })
        }
    }

    /**
     * Builds the content list and signals completion in a different way for each layout: through
     * paper (value 0) for the normal layout and through html (an empty string) for the vip layout.
     * A failure also posts an empty html.
     */
    fun getHtml() {
        showLoading()

        viewModelScope.launch {
            resultCount = 0

            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            val filePath = "${path}${File.separator}${name}"

            val request = Paper(
                name = name, slevel = label, answer = answer
            )

            get({ api.getPaper(request) }, {
                if (paperSize == 1) {
                    normalPaper(it, filePath)

                    // paper is reset to 0 here, rather than set to mode as in getPaper.
                    paper.value = 0
                } else {
                    vipPaper(it, filePath)

                    html.value = ""
                }
            }) {
                hideLoading()

                html.value = ""
            }
        }
    }

    /**
     * Answers through the listener. If a paper has already been built, it passes pdfPath at once.
     * Otherwise it downloads the response's pdfPath URL to the base path and reports the base path
     * plus ".pdf" on success, or "" on failure. This branch does not run the paper builders, so
     * pdfPath stays empty and the next call downloads again.
     */
    fun getPdf(listener: (String) -> Unit) {
        if (pdfPath.isNotEmpty()) {
            listener(pdfPath)
        } else {
            showLoading()

            viewModelScope.launch {
                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
                } else {
                    Environment.getExternalStorageDirectory().path
                }
                val filePath = "${path}${File.separator}${name}"

                val request = Paper(name = name, slevel = label, answer = answer)

                get({ api.getPaper(request) }, {
                    // Inside this lambda, it shadows the response and is the download's success
                    // flag.
                    download(it.pdfPath, filePath) {
                        if (it) {
                            listener(filePath + ".pdf")
                        } else {
                            listener("")
                        }
                    }
                }) {
                    hideLoading()

                    listener("")
                }
            }
        }
    }

    /**
     * Downloads only the Word file. It returns at once while another Word download is running, or
     * once a paper has been built (pdfPath non-empty), so after getPaper or getHtml succeeds it
     * never fetches.
     */
    fun getWord() {
        if (wordDownloading) {
            return
        }

        if (pdfPath.isNotEmpty()) {
            return
        }

        showLoading()

        // Set before the coroutine starts, so a second call made during the request is rejected by
        // the check above.
        wordDownloading = true

        viewModelScope.launch {
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            val filePath = "${path}${File.separator}${name}"

            val request = Paper(name = name, slevel = label, answer = answer)

            get({ api.getPaper(request) }, {
                download(it.wordPath, filePath) {
                    wordDownloading = false

                    // Dispatched to Main so that hideLoading runs on the main thread, whichever
                    // thread delivers the callback.
                    viewModelScope.launch(Dispatchers.Main) { hideLoading() }
                }
            }) {
                hideLoading()

                wordDownloading = false
            }
        }
    }

    /**
     * Runs downloadTask on the IO dispatcher; the listener receives the task's result.
     */
    private fun download(url: String?, path: String, listener: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // When url is null nothing is launched and listener is called with false.
            url?.apply {
                downloadTask(path, getApplication(), url, listener)
            } ?: launch(Dispatchers.Main) { listener(false) }
        }
    }

    /**
     * Lays out the text only to read its height: 12dp anti-aliased text wrapped at
     * vipMaxPictureWidth. Android M and later use the builder; older versions use the constructor
     * with normal alignment, a 1x line-spacing multiplier, 0 extra spacing and no font padding.
     */
    private fun getVipStaticLayout(html: Spanned): StaticLayout {
        val paint = TextPaint()

        paint.isAntiAlias = true
        paint.isDither = true
        paint.textSize = 12f.dp

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(html, 0, html.length, paint, vipMaxPictureWidth).build()
        } else {
            StaticLayout(
                html, 0, html.length, paint, vipMaxPictureWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
        }
    }

    /**
     * Same measurement as getVipStaticLayout but wrapped at the wider normalMaxPictureWidth, so
     * the same text measures shorter here.
     */
    private fun getNormalStaticLayout(html: Spanned): StaticLayout {
        val paint = TextPaint()

        paint.isAntiAlias = true
        paint.isDither = true
        paint.textSize = 12f.dp

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(html, 0, html.length, paint, normalMaxPictureWidth).build()
        } else {
            StaticLayout(
                html, 0, html.length, paint, normalMaxPictureWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
        }
    }

    /**
     * Converts each returned title into a VipPaper.Content for the narrow layout, then assigns
     * page numbers in a second pass. An item is flagged longPicture when its stem text, or the
     * summed height of its first three stem images, exceeds 182dp. Its shown answer text or answer
     * images can set the flag the same way.
     */
    private fun vipPaper(result: com.welvalor.wrongbook.core.print.response.Paper, path: String) {
        pdfPath = path + ".pdf"

        vipContents.clear()

        // page is not advanced in the first loop, so every item starts on page 1 and gets its real
        // number from the second pass.
        var page = 1
        var count = 0

        result.titles?.forEach {
            var longPicture = false
            var longInt = 0

            //图片题干
            var picStem = listOf<String>()
            var stemHtml: Spanned? = null
            // A text stem is measured only when there is no image stem; when there are images,
            // stemHtml stays null.
            if (it.imgTitle.isNullOrEmpty()) {
                stemHtml = it.title?.getHtml(vipMaxPictureWidth)
                stemHtml?.apply {
                    longPicture = getVipStaticLayout(this).height > 182.dp
                }
            } else {
                // Only the first three comma-separated images count toward the height, but any
                // further entries still go into picStem. Splitting a non-empty string always
                // yields at least one element.
                picStem = it.imgTitle.split(",")
                if (picStem.isNotEmpty()) {
                    picStem[0].getDrawable()?.apply {
                        // An image wider than the column is scaled to fit. For example, at density
                        // 1 an image 888px wide with minimumHeight 300 adds 444/888*300 = 150,
                        // while an image 400px wide adds its full minimumHeight.
                        longInt += if (intrinsicWidth > vipMaxPictureWidth) {
                            (vipMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                        } else {
                            minimumHeight
                        }
                    }
                }
                if (picStem.size > 1) {
                    picStem[1].getDrawable()?.apply {
                        longInt += if (intrinsicWidth > vipMaxPictureWidth) {
                            (vipMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                        } else {
                            minimumHeight
                        }
                    }
                }
                if (picStem.size > 2) {
                    picStem[2].getDrawable()?.apply {
                        longInt += if (intrinsicWidth > vipMaxPictureWidth) {
                            (vipMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                        } else {
                            minimumHeight
                        }
                    }
                }
                // The threshold applies to the sum: two images 100dp high (200 in total) mark the
                // item long even though neither would alone.
                if (longInt > 182.dp) {
                    longPicture = true
                }
            }

            //文字答案
            var stemAnswer: Spanned? = null
            // Answer text is built only when the paper shows answers, and its height is measured
            // only if the stem has not already set longPicture.
            if (result.answerShow != 0) {
                if (!it.answer.isNullOrEmpty()) {
                    stemAnswer = it.answer.getHtml(vipMaxPictureWidth)
                }
            }
            stemAnswer?.apply {
                if (!longPicture) {
                    longPicture = getVipStaticLayout(this).height > 182.dp
                }
            }

            //图片答案
            var picAnswer = listOf<String>()
            var stemAnswerInt = 0
            // Answer images are listed only when oldImgShow is 1, and their heights are summed
            // with the same three-image scaling as the stem.
            if (result.oldImgShow == 1) {
                if (!it.answerImgPath.isNullOrEmpty()) {
                    picAnswer = it.answerImgPath.split(",")

                    if (picAnswer.isNotEmpty()) {
                        picAnswer[0].getDrawable()?.apply {
                            stemAnswerInt += if (intrinsicWidth > vipMaxPictureWidth) {
                                (vipMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                            } else {
                                minimumHeight
                            }
                        }
                    }
                    if (picAnswer.size > 1) {
                        picAnswer[1].getDrawable()?.apply {
                            stemAnswerInt += if (intrinsicWidth > vipMaxPictureWidth) {
                                (vipMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                            } else {
                                minimumHeight
                            }
                        }
                    }
                    if (picAnswer.size > 2) {
                        picAnswer[2].getDrawable()?.apply {
                            stemAnswerInt += if (intrinsicWidth > vipMaxPictureWidth) {
                                (vipMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                            } else {
                                minimumHeight
                            }
                        }
                    }
                    if (!longPicture) {//文字已经过长就不检测图片答案
                        if (stemAnswerInt > 182.dp) {
                            longPicture = true
                        }
                    }
                }
            }

            // A show flag of 0 hides its field by substituting an empty string; null names also
            // become empty.
            val source =
                if (result.errorSourceShow == 0) {
                    ""
                } else {
                    it.sourceName ?: ""
                }

            val knowledge =
                if (result.knowledgeShow == 0) {
                    ""
                } else {
                    it.knowledgeName ?: ""
                }
            // The four known mastery labels map to scores 5, 3, 2 and 1. Any other value,
            // including null, also scores 1, and a masterLevelShow of 0 forces the score to 0.
            val mastery = when (it.masterName) {
                "完全懂" -> 5
                "基本懂" -> 3
                "略懂" -> 2
                "不懂" -> 1
                else -> 1
            }.let { int ->
                if (result.masterLevelShow == 0) {
                    0
                } else {
                    int
                }
            }
            // A reasonName equal to one of these eight labels sets the flag at the same index in
            // reasonSelect. For example, the third label gives [F,F,T,F,F,F,F,F], while an unknown
            // name "X" leaves every flag false and becomes otherReason.
            val reason = listOf("概念模糊", "审题不清", "理解错误", "思路错误", "运算错误", "粗心大意", "用词语法", "拼写书写")
            val reasonSelect = booleanArrayOf(false, false, false, false, false, false, false, false)
            // a known reason leaves a blank in place of the other reason
            var otherReason = ""
            reason.forEachIndexed { index, string ->
                if (it.reasonName == string) {
                    reasonSelect[index] = true
                    otherReason = " "
                }
            }
            // A null or empty reasonName leaves otherReason empty.
            if (otherReason.isEmpty()) {
                otherReason = it.reasonName ?: ""
            }
            // Combines the Base64-encoded paper name with the item's zero-based index, so ids are
            // unique within one build but repeat each time the same name is rebuilt.
            val id = "${name.getEncodeBase64()},${count}"

            var stemSize = true

            // The stemSize passed to the content is true unless the response's stemSize is 1.
            if (result.stemSize == 1) {
                stemSize = false
            }

            vipContents.add(
                VipPaper.Content(
                    id,
                    it.createDate ?: "",
                    source,
                    knowledge,
                    mastery,
                    reasonSelect,
                    otherReason,
                    stemHtml,
                    picStem,
                    stemAnswer,
                    picAnswer,
                    "${page}",
                    longPicture,
                    stemSize
                )
            )

            count++
        }

        // Second pass: walks the items two at a time so that, normally, two items share a page.
        val size = vipContents.size

        var i = 0

        while (i < size) {
            val vipContent = vipContents[i]

            vipContent.page = "${page}"

            i++

            if (vipContent.single.not() && i < size) {
                val vipContent2 = vipContents[i]

                i++

                if (vipContent2.single) {
                    vipContent.single = true

                    page++
                }
                vipContent2.page = "${page}"
            }

            page++
        }
    }

    /**
     * Builds NormalPaper.Content for the wide layout with the same long-item measurement as
     * vipPaper. Unlike vipPaper, it numbers items 1, 2, 3 in order without pairing, keeps mastery
     * as the raw label, and adds a header title and a blank answer area. When answerShowPlace is
     * 1, the list is rearranged so all questions come before all answers.
     */
    private fun normalPaper(result: com.welvalor.wrongbook.core.print.response.Paper, path: String) {
        pdfPath = path + ".pdf"

        normalContents.clear()

        var page = 1
        var count = 0

        result.titles?.forEach {
            var longPicture = false
            var longInt = 0

            //图片题干
            var picStem = listOf<String>()
            var stemHtml: Spanned? = null
            if (it.imgTitle.isNullOrEmpty()) {
                stemHtml = it.title?.getHtml(normalMaxPictureWidth)
                stemHtml?.apply {
                    longPicture = getNormalStaticLayout(this).height > 182.dp
                }
            } else {
                picStem = it.imgTitle.split(",")
                if (picStem.isNotEmpty()) {
                    picStem[0].getDrawable()?.apply {
                        longInt += if (intrinsicWidth > normalMaxPictureWidth) {
                            (normalMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                        } else {
                            minimumHeight
                        }
                    }
                }
                if (picStem.size > 1) {
                    picStem[1].getDrawable()?.apply {
                        longInt += if (intrinsicWidth > normalMaxPictureWidth) {
                            (normalMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                        } else {
                            minimumHeight
                        }
                    }
                }
                if (picStem.size > 2) {
                    picStem[2].getDrawable()?.apply {
                        longInt += if (intrinsicWidth > normalMaxPictureWidth) {
                            (normalMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                        } else {
                            minimumHeight
                        }
                    }
                }
                if (longInt > 182.dp) {
                    longPicture = true
                }
            }

            //文字答案
            var stemAnswer: Spanned? = null
            if (result.answerShow != 0) {
                if (!it.answer.isNullOrEmpty()) {
                    stemAnswer = it.answer.getHtml(normalMaxPictureWidth)
                }
            }
            stemAnswer?.apply {
                if (!longPicture) {
                    longPicture = getNormalStaticLayout(this).height > 182.dp
                }
            }

            //图片答案
            var picAnswer = listOf<String>()
            var stemAnswerInt = 0
            if (result.oldImgShow == 1) {
                if (!it.answerImgPath.isNullOrEmpty()) {
                    picAnswer = it.answerImgPath.split(",")

                    if (picAnswer.isNotEmpty()) {
                        picAnswer[0].getDrawable()?.apply {
                            stemAnswerInt += if (intrinsicWidth > normalMaxPictureWidth) {
                                (normalMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                            } else {
                                minimumHeight
                            }
                        }
                    }
                    if (picAnswer.size > 1) {
                        picAnswer[1].getDrawable()?.apply {
                            stemAnswerInt += if (intrinsicWidth > normalMaxPictureWidth) {
                                (normalMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                            } else {
                                minimumHeight
                            }
                        }
                    }
                    if (picAnswer.size > 2) {
                        picAnswer[2].getDrawable()?.apply {
                            stemAnswerInt += if (intrinsicWidth > normalMaxPictureWidth) {
                                (normalMaxPictureWidth * 1f / intrinsicWidth * minimumHeight).toInt()
                            } else {
                                minimumHeight
                            }
                        }
                    }
                    if (!longPicture) {//文字已经过长就不检测图片答案
                        if (stemAnswerInt > 182.dp) {
                            longPicture = true
                        }
                    }
                }
            }

            var source = it.sourceName ?: ""

            if (result.errorSourceShow == 0) {
                source = ""
            }

            var knowledge = it.knowledgeName ?: ""

            if (result.knowledgeShow == 0) {
                knowledge = ""
            }

            // Mastery stays as its label text here rather than becoming a score; a masterLevelShow
            // of 0 blanks it.
            var mastery = it.masterName ?: ""

            if (result.masterLevelShow == 0) {
                mastery = ""
            }
            val reason = listOf("概念模糊", "审题不清", "理解错误", "思路错误", "运算错误", "粗心大意", "用词语法", "拼写书写")
            val reasonSelect = booleanArrayOf(false, false, false, false, false, false, false, false)
            // a known reason leaves a blank in place of the other reason
            var otherReason = ""
            reason.forEachIndexed { index, string ->
                if (it.reasonName == string) {
                    reasonSelect[index] = true
                    otherReason = " "
                }
            }
            if (otherReason.isEmpty()) {
                otherReason = it.reasonName ?: ""
            }

            // A writeAnswerPlace of 1 reserves a 200dp blank area under each item through
            // answerEmptyHeight; any other value reserves none.
            val writeAnswerPlace =
                if (result.writeAnswerPlace == 1) {
                    200.dp
                } else {
                    0
                }

            val stemSize = result.stemSize != 1

            // page rises by one for each item, so this number is also the question number.
            val question = "${page}"
            val content = NormalPaper.Content(
                "${name.getEncodeBase64()},${count}",
                it.createDate ?: "",
                source,
                knowledge,
                mastery,
                reasonSelect,
                otherReason,
                stemHtml,
                picStem,
                stemAnswer,
                picAnswer,
                "${page}",
                longPicture,
                stemSize
            ).apply {
                // The header joins the number and the numbering label, then adds source and
                // mastery only when they are non-empty. For example, item 3 with source "Unit 2"
                // and no mastery gives "3、编号3\t【来源】Unit 2\t\t".
                title = question + "、"
                title += "编号${page}" + "\t"
                if (source.isNotEmpty()) {
                    title += "【来源】${source}" + "\t\t"
                }
                if (mastery.isNotEmpty()) {
                    title += "【掌握程度】${mastery}"
                }
                answerEmptyHeight = writeAnswerPlace
            }
            normalContents.add(content)

            count++
            page++
        }

        // Splits every item into a question copy (stem kept, answer text null, answer images
        // empty) and an answer copy (stem removed, answers kept), so all questions come before all
        // answers: items [1,2] become [Q1, Q2, A1, A2]. Both copies keep the id and page of their
        // source item.
        if (result.answerShowPlace == 1) {
            val questions = arrayListOf<NormalPaper.Content>()

            normalContents.forEach {
                val question = NormalPaper.Content(
                    it.id,
                    it.date,
                    it.source,
                    it.knowledge,
                    it.mastery,
                    it.reason,
                    it.otherReason,
                    it.problem,
                    it.problemPicture,
                    null,
                    arrayListOf(),
                    it.page,
                    it.single,
                    it.fill
                ).apply {
                    title = it.title
                    answerEmptyHeight = it.answerEmptyHeight
                }

                questions.add(question)
            }

            normalContents.forEach {
                val answer = NormalPaper.Content(
                    it.id,
                    it.date,
                    it.source,
                    it.knowledge,
                    it.mastery,
                    it.reason,
                    it.otherReason,
                    null,
                    arrayListOf(),
                    it.answer,
                    it.answerPicture,
                    it.page,
                    it.single,
                    it.fill
                ).apply {
                    // Answer copies get a title of their own and do not copy answerEmptyHeight.
                    title = "答案${it.page}："
                }

                questions.add(answer)
            }

            // The list is refilled in place, so anyone holding normalContents sees the new order
            // through the same reference.
            normalContents.clear()

            normalContents.addAll(questions)
        }
    }
}
