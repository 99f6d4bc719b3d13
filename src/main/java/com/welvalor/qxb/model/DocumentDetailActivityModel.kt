/*
 * ViewModel for a document detail screen that loads the document's details, works out its price
 * and preview mask, and makes its file available locally, publishing the local path through
 * downloadFilePath. Callers set id, title and type before calling getDetails, which fills buy,
 * point and mask and then hands the file URL to download. buy() sends the point value and type
 * left by the last getDetails, so details must load first. The remaining methods wrap single
 * network calls in the shared get helper, showing loading and reporting results through callbacks
 * and stored user values.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.LogUtils
import com.welvalor.qxb.api.MainApi
import com.welvalor.qxb.api.MineApi
import com.welvalor.qxb.api.ShareApi
import com.welvalor.qxb.api.WordApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.mmkv.userMoney
import com.welvalor.qxb.mmkv.userStudyPoint
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.request.BuyPractice
import com.welvalor.qxb.response.ShareApplyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

class DocumentDetailActivityModel(application: Application) : CoreModel(application) {

    private val wordApi: WordApi by lazy {
        RetrofitClient.getInstance().create(WordApi::class.java)
    }

    private val shareApi: ShareApi by lazy {
        RetrofitClient.getInstance().create(ShareApi::class.java)
    }

    private val mainApi: MainApi by lazy {
        RetrofitClient.getInstance().create(MainApi::class.java)
    }

    private val mineApi: MineApi by lazy {
        RetrofitClient.getInstance().create(MineApi::class.java)
    }

    var id: String = ""
    var title: String = ""
    /**
     * Android 10 and later use the app-specific Downloads folder; older versions use the external
     * storage root. The !! throws if getExternalFilesDir returns null, for example when external
     * storage is unavailable.
     */
    private val dir: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// 适配安卓10
            getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
        } else {
            Environment.getExternalStorageDirectory().path
        }
    }

    /**
     * buy, mask and point are filled by getDetails; path and downloadUrl are filled by download.
     */
    var buy: Boolean = false
    var mask: Boolean = false
    var point: Int = 0
    var path: String = ""
    var type: String = ""
    var downloadUrl: String = ""
    /**
     * Receives the local file path, or an empty string when a PDF download fails.
     */
    val downloadFilePath = MutableLiveData<String>()

    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get({
                // In review mode the Mj endpoints are used, and "tips" and "paper" fall through to
                // the error-details endpoint.
                if (reviewMode) {// 审核模式，替换题目详情数据
                    when (type) {
                        "expand" -> wordApi.getExpandDetailsMj(title)
                        "formula" -> wordApi.getFormulaDetailsMj(title)
                        "error" -> wordApi.getErrorDetailsMj(title)
                        "history" -> wordApi.getHistoryDetailsMj(title)
                        else -> wordApi.getErrorDetailsMj(title)
                    }
                } else {
                    when (type) {
                        "expand" -> wordApi.getExpandDetails(title)
                        "formula" -> wordApi.getFormulaDetails(title)
                        "tips" -> wordApi.getTipsDetails(title)
                        "error" -> wordApi.getErrorDetails(title)
                        "paper" -> wordApi.getWordPaperDetails(title)
                        "history" -> wordApi.getHistoryDetails(title)
                        else -> wordApi.getErrorDetails(title)
                    }
                }
            }, {
                buy = it.isBuy == "1"
                // VIP users pay vipStudyPoint unless it is empty or the literal text "null", in
                // which case studyPoint is used. For example, vipStudyPoint "30" gives 30, and a
                // null vipStudyPoint with studyPoint "50" gives 50. An empty studyPoint gives 0.
                point = if (userVip) {// VIP价格
                    val vipPoint = it.vipStudyPoint ?: ""
                    if (vipPoint.isNotEmpty() && vipPoint != "null") {
                        vipPoint.toInt()
                    } else {
                        val commonPoint = it.studyPoint ?: ""
                        if (commonPoint.isNotEmpty()) commonPoint.toInt() else 0
                    }
                } else {// 普通价格
                    val commonPoint = it.studyPoint ?: ""
                    if (commonPoint.isNotEmpty()) commonPoint.toInt() else 0
                }

                // A null pdfUrl becomes the text "null" here. The file name is everything after
                // the last slash, so ".../files/b.pdf" gives "b.pdf". With no slash, lastIndexOf
                // returns -1, so the whole string is used.
                val realUrl = "${it.pdfUrl}"
                val fileName = realUrl.substring(realUrl.lastIndexOf("/") + 1)
                val filePath = dir + File.separator + fileName
                LogUtils.error(filePath)

                // mask is reset on each load and set only when isPreview is exactly 0; a purchase
                // always clears it.
                mask = false
                if (it.isPreview != null && it.isPreview == 0) {
                    mask = true
                }
                if (buy) {// 已购买，去除蒙版
                    mask = false
                }
                download(realUrl, filePath)
            })
        }
    }

    // 购买
    fun buy(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                // This local type shadows the field. It maps the field to a category label, and
                // "tips", "paper" and unknown values map to the default label.
                val type = when (type) {
                    "expand" -> "思维拓展"
                    "formula" -> "公式大全"
                    "history" -> "名师精选"
                    else -> "易错专题"
                }
                val request = BuyPractice(id, type, title, point)

                wordApi.buyPractice(request)
            }, {
                // Here isBuy is compared with the number 1, while the details response compares it
                // with the text "1".
                buy = it.isBuy == 1
                if (buy) {// 购买成功，更新元学分
                    // Deducts the price from the locally stored balance without refetching;
                    // getUser resyncs it from the server.
                    userStudyPoint -= point
                }
                listener(buy)
            }, complete = {
                hideLoading()
            })
        }
    }

    // 下载并缓存
    private fun download(url: String, path: String) {
        // Locale.ROOT keeps the case-insensitive check independent of the device language, so
        // "X.PDF" also counts as a PDF.
        if (path.lowercase(Locale.ROOT).endsWith(".pdf")) {
            // Cleared so observers can tell a downloaded PDF from a non-PDF that is only
            // referenced by URL.
            downloadUrl = ""
            viewModelScope.launch(Dispatchers.IO) {
                var inputStream: InputStream? = null
                var outputStream: OutputStream? = null
                try {
                    val responseData = wordApi.downloadFile(url)
                    val document = File(path)
                    // Removes any earlier copy so the new download replaces it.
                    if (document.exists()) {
                        document.delete()
                    }

                    val buffer = ByteArray(4096) //缓冲区

                    inputStream = responseData.byteStream()
                    outputStream = FileOutputStream(document)
                    var len: Int
                    // Copies the response in 4096-byte chunks until read returns -1 at the end of
                    // the stream.
                    while ((inputStream.read(buffer).also { len = it }) != -1) {
                        outputStream.write(buffer, 0, len)
                    }
                    outputStream.flush()

                    // LiveData.value must be set on the main thread, so publishing switches to
                    // Main.
                    launch(Dispatchers.Main) {
                        this@DocumentDetailActivityModel.path = path
                        downloadFilePath.value = path
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    launch(Dispatchers.Main) {
                        downloadFilePath.value = ""
                    }
                } finally {
                    // Runs on both success and failure, so both streams are closed either way.
                    inputStream?.close()
                    outputStream?.close()
                }
            }
        } else {
            // Non-PDF files are not fetched. The URL is kept and the expected path is published
            // even though no file is written there.
            downloadUrl = url
            this.path = path
            downloadFilePath.value = path
        }
    }

    // 分享申请
    fun shareApply(listener: (ShareApplyData) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                shareApi.shareApply(1)
            }, {
                listener(it)
            }, complete = {
                hideLoading()
            })
        }
    }

    // 查询元学分
    fun getUser(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mainApi.getUser()
            }, {
                // Missing values default to zero.
                userStudyPoint = it.studyPoint ?: 0
                userMoney = it.remAmount ?: 0f
                listener(true)
            }, complete = {
                hideLoading()
            })
        }
    }

    // 上报任务完成，错误码为200时也视为成功
    fun userRegressFinishTask(taskId: String, listener: (Any) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get({
                mineApi.userRegressFinishTask(taskId)
            }, {
                listener(it)
            }, error = { error ->
                if (error.code == 200) {
                    listener(error)
                }
            }, complete = {
                hideLoading()
            })
        }
    }
}
