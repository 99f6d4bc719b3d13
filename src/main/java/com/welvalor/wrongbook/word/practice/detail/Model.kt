/*
 * Loads a practice item's details and fetches its document to local storage, and lets the user buy
 * the item with study points. getDetails picks an endpoint from reviewMode and type, stores the
 * purchase flag and point cost, then builds a timestamped file path and starts download. download
 * copies the file on the IO dispatcher and posts the saved path, or an empty string on failure,
 * through details. type, title and id should be set before calling; buy sends the point value that
 * getDetails last parsed.
 */
package com.welvalor.wrongbook.word.practice.detail

import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.core.model.userStudyPoint
import com.welvalor.wrongbook.core.network.client.RetrofitClient
import com.welvalor.wrongbook.core.network.extension.get
import com.welvalor.wrongbook.word.api.Api
import com.welvalor.wrongbook.word.practice.request.BuyPractice as BuyPracticeReq
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Model(application: Application): com.welvalor.wrongbook.core.base.Model(application) {
    /**
     * Built on first use, so the Retrofit service is created only once per Model.
     */
    private val api by lazy {
        RetrofitClient.instance.create(Api::class.java)
    }

    /**
     * Chooses the endpoint and the purchase category; any unrecognised value falls back to the
     * error endpoints.
     */
    var type: String = ""
    var id: String = ""
    var title: String = ""
    var buy: Boolean = false
    /**
     * Study-point cost of the item, sent with the purchase request and deducted from
     * userStudyPoint once the purchase succeeds.
     */
    var point: Int = 0
    /**
     * Download directory; a separator is appended before the file name is added.
     */
    var dir: String = ""
    /**
     * Assigned only after a download finishes, on the main thread.
     */
    var path: String = ""
    /**
     * Emits the local file path on success or an empty string when the download throws.
     */
    val details: MutableLiveData<String> = MutableLiveData()

    fun getDetails() {
        showLoading()
        viewModelScope.launch {
            get(
                request = {
                    if (reviewMode) {
                        // Review mode has separate endpoints only for expand, formula and history;
                        // tips, paper and error all use the error endpoint.
                        when (type) {
                            "expand" -> api.getExpandDetailsMj(title)
                            "formula" -> api.getFormulaDetailsMj(title)
                            "history" -> api.getHistoryDetailsMj(title)
                            else -> api.getErrorDetailsMj(title)
                        }
                    } else {
                        // Outside review mode, both "error" and any unknown type call
                        // getErrorDetails.
                        when (type) {
                            "expand" -> api.getExpandDetails(title)
                            "formula" -> api.getFormulaDetails(title)
                            "tips" -> api.getTipsDetails(title)
                            "error" -> api.getErrorDetails(title)
                            "paper" -> api.getWordPaperDetails(title)
                            "history" -> api.getHistoryDetails(title)
                            else -> api.getErrorDetails(title)
                        }
                    }
                },
                response = {
                    buy = it.isBuy == "1"
                    val studyPoint = it.studyPoint ?: ""
                    point = if (studyPoint.isEmpty()) {
                        // A null or empty studyPoint means no cost; "12" parses to 12.
                        0
                    } else {
                        studyPoint.toInt()
                    }
                    val fileName = System.currentTimeMillis().toString()
                    //文件目录
                    dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Android Q the app-specific Downloads directory is used, and
                        // requireNonNull throws if it is unavailable.
                        Objects.requireNonNull(getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                            .path
                    } else {
                        // Before Q the root of external storage is used.
                        Environment.getExternalStorageDirectory().path
                    }
                    dir += File.separator
                    var filePath = dir + fileName
                    // 文件地址
                    val url = "${it.pdfUrl}"
                    val substring = url.substring(url.lastIndexOf(".") + 1)
                    filePath += ".${substring}"
                    download(url, filePath)
                })
        }
    }

    /**
     * The listener receives the purchase result after the server replies; here isBuy is compared
     * to the integer 1.
     */
    fun buy(listener: (Boolean) -> Unit) {
        showLoading()
        viewModelScope.launch {
            get(
                request = {
                    val practiceType = when (type) {
                        "expand" -> "思维拓展"
                        "formula" -> "公式大全"
                        "history" -> "历年真题"
                        else -> "易错专题"
                    }
                    api.buyPractice(BuyPracticeReq(id, practiceType, title, point))
                },
                response = {
                    buy = it.isBuy == 1
                    // 更新学习点数
                    if (buy) {
                        // Deducts locally, so the cached balance drops by the cost without
                        // refetching.
                        userStudyPoint -= point
                    }
                    listener(buy)
                },
                after = {
                    hideLoading()
                }
            )
        }
    }

    /* 下载文件 */
    private fun download(url: String, path: String) {
        // Runs on IO because reading the response body and writing the file block.
        viewModelScope.launch(Dispatchers.IO) {
            // 4096-byte copy buffer.
            val bufferSize = 1024 * 4
            var ins: InputStream? = null
            var ops: OutputStream? = null
            try {
                ins = api.downloadFile(url).byteStream()
                val file = File(path)
                val bytes = ByteArray(bufferSize)
                var read: Int
                ops = FileOutputStream(file)
                // read returns -1 at end of stream; each chunk is written with only the count
                // actually read.
                while (ins.read(bytes).also { read = it } != -1) {
                    ops.write(bytes, 0, read)
                }
                ops.flush()
                // LiveData.value must be set on the main thread, so results switch to Main.
                launch(Dispatchers.Main) {
                    this@Model.path = path
                    details.value = path
                }
            } catch (e: Exception) {
                e.printStackTrace()
                launch(Dispatchers.Main) {
                    details.value = ""
                }
            } finally {
                // Closes whichever streams were opened, even when copying fails partway.
                ins?.close()
                ops?.close()
            }
        }
    }
}
