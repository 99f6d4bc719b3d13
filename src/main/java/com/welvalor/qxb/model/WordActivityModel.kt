/*
 * Turns a colour photo into a downloaded Word file through a chain of network calls, and tracks a
 * free-use quota. binary() uploads the image at colorPath, saves the returned image to binaryPath
 * and calls ocr(). ocr() sends that image, keeps the "html" field of the reply in title and passes
 * it to jsonToWord(), which asks for a document URL and download()s it into Downloads. Each step
 * does its blocking work on Dispatchers.IO and switches to Main to start the next step or to hide
 * the loading indicator. count() and export() query the quota separately.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.okhttputils.OkHttpConfigUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.api.CameraApi
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.utils.PathUtils2
import com.welvalor.qxb.view.ProblemContentView
import com.welvalor.wrongbook.core.extension.getDocumentsPath
import com.welvalor.wrongbook.core.extension.getDownloadsDirectory
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class WordActivityModel(
    application: Application
) : CoreModel(application) {

    //获取 Retrofit Service 对象（懒加载）
    private val coreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }
    private val cameraApi by lazy { RetrofitClient.instance.create(CameraApi::class.java) }

    /**
     * Must point to a readable image before binary() is called; the whole file is read into memory
     * and Base64-encoded.
     */
    var colorPath = ""
    /**
     * Reset to a fresh pictures path on each binary() call; ocr() reads its image back from this
     * path.
     */
    var binaryPath = ""

    /**
     * Holds the raw OCR reply, then its "html" field; if the reply does not parse as JSON with
     * that field, the raw text stays.
     */
    var title = ""

    /**
     * Set to true after every download attempt, whether it worked or not; observers tell the two
     * apart through wordPath.
     */
    val success = MutableLiveData<Boolean>()

    /**
     * Blank after a failed download, otherwise the local path of the saved document.
     */
    var wordPath = ""

    /**
     * Keeps the last list given to jsonToWordMultiple.
     */
    var texts = arrayListOf<String>()

    /**
     * Only the first count() call shows and hides the loading indicator, so later refreshes happen
     * silently.
     */
    var firstInit = true

    //题量相关
    val count = MutableLiveData<Int>()

    /**
     * Falls back to 6 when the server sends no limit.
     */
    var sum = 0//数量上限
    /**
     * Limit minus used, clamped at zero: limit 6 with 8 used gives -2, stored as 0.
     */
    var surplus = 0//剩余数量

    /**
     * The loading indicator shown here stays up through ocr() and the download, and is hidden only
     * on a failure or when the download finishes.
     */
    fun binary() {
        showLoading()
        binaryPath = PathUtils2.getPicturesPath()

        viewModelScope.launch(Dispatchers.IO) {
            //black-white-binary
            try {
                val start = System.currentTimeMillis()
                Log.i("appdev", "imageProcessing: ST $start")

                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("b64", Base64.encodeToString(File(colorPath).readBytes(), Base64.DEFAULT))
                    .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                    .build()
                val request = Request.Builder()
                    .url(Global.host("http://image.service.example:8012/photo"))
                    .post(
                        requestBody
                    )
                    .build()
                // Builds a new client for this call with 600-second timeouts; the log interceptor
                // depends on the debug flag.
                val call =
                    OkHttpConfigUtils.addLogInterceptor(
                        OkHttpClient.Builder()
                            .callTimeout(600, TimeUnit.SECONDS)
                            .connectTimeout(600, TimeUnit.SECONDS)//设置连接超时时长
                            .readTimeout(600, TimeUnit.SECONDS)//设置读取超时时长
                            .writeTimeout(600, TimeUnit.SECONDS),//设置写入超时时长
                        ConfigUtils.IS_APP_DEBUG
                    ).newCall(request)
                val response = call.execute()

                // The reply body is taken as Base64 image data; an empty body decodes to zero
                // bytes, the bitmap is null and no save happens, but ocr() still runs.
                val string = response.body?.string() ?: ""
                val bytes = Base64.decode(string, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let {
                    // The last argument asks the library to recycle the bitmap once it is written.
                    ImageUtils.save(it, binaryPath, Bitmap.CompressFormat.JPEG, true)
                }

                val end = System.currentTimeMillis()
                Log.i("appdev", "imageProcessing: ET $end")
                // Elapsed time in seconds, for example 2500 ms logs 2.5.
                Log.i("appdev", "imageProcessing: SUM ${(end - start) / 1000f}")

                // ocr() is started from Main and moves its own work back to IO.
                launch(Dispatchers.Main) {
                    ocr()
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    hideLoading()
                }
            }
        }
    }

    private fun ocr() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("b64", Base64.encodeToString(File(binaryPath).readBytes(), Base64.DEFAULT))
                    .addFormDataPart("filename", "${System.currentTimeMillis()}.jpg")
                    .build()
                val request = Request.Builder()
                    .url(Global.host("http://ocr.service.example:8013/ocr"))
                    .post(
                        requestBody
                    )
                    .build()
                // Uses the shared client from RetrofitClient instead of the long-timeout one built
                // in binary().
                val call = RetrofitClient.okhttpClient16Seconds.newCall(request)
                val response = call.execute()

                title = response.body?.string() ?: ""
                if (title.isNotEmpty()) {
                    // A parse failure is ignored, so title keeps the raw body.
                    try {
                        title = JSONObject(title).getString("html")
                    } catch (e: Exception) {
                    }
                }
                Log.i("appdev", "imageProcessing: title $title")

                // An empty title ends the chain here, with no document request.
                if (title.isEmpty()) {
                    launch(Dispatchers.Main) {
                        hideLoading()
                    }
                } else {
                    launch(Dispatchers.Main) {
                        jsonToWord(title)
                    }
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * The local name is the documents path for "." followed by the text after the URL's last dot:
     * a URL ending "a.docx" appends "docx".
     */
    private fun htmlToWord(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            get(
                {
                    cameraApi.htmlToWord(text)
                },
                {
                    wordPath =
                        MyApplication.app.getDocumentsPath(".") + it.substring(it.lastIndexOf(".") + 1)

                    download(it, wordPath) { success ->
                        if (!success) wordPath = ""
                        this@WordActivityModel.success.value = true
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * The OCR html text is parsed with Gson as a single Problem inside the request block before it
     * is sent.
     */
    private fun jsonToWord(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            get(
                {
                    val problem = GsonUtils.fromJson<ProblemContentView.Problem>(
                        text,
                        object : TypeToken<ProblemContentView.Problem>() {}.type
                    )
                    coreApi.jsonToWord(problem)
                },
                {
                    val suffix = it.substring(it.lastIndexOf(".") + 1)
                    // Ten digits for month, day, hour, minute and second, so two exports within
                    // the same second get the same file name.
                    val s = SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(Date())
                    wordPath = MyApplication.app.getDownloadsDirectory("【巧学宝】${s}.$suffix")

                    download(it, wordPath) { success ->
                        if (!success) wordPath = ""
                        this@WordActivityModel.success.value = true
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Each string is parsed into a Problem, and the whole list goes in one request that yields one
     * document.
     */
    fun jsonToWordMultiple(text: ArrayList<String>) {
        texts = text
        viewModelScope.launch(Dispatchers.IO) {
            get(
                {
                    val list = ArrayList<ProblemContentView.Problem>()
                    for (e in text) {
                        list.add(
                            GsonUtils.fromJson(
                                e,
                                object : TypeToken<ProblemContentView.Problem>() {}.type
                            )
                        )
                    }
                    coreApi.jsonToWordMultiple(list)
                },
                {
                    val suffix = it.substring(it.lastIndexOf(".") + 1)
                    val s = SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(Date())
                    wordPath = MyApplication.app.getDownloadsDirectory("【巧学宝】${s}.$suffix")

                    download(it, wordPath) { success ->
                        if (!success) wordPath = ""
                        this@WordActivityModel.success.value = true
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Streams the response body to path in 4096-byte chunks; the listener always runs on Main,
     * with true only after every byte is written and flushed.
     */
    private fun download(url: String, path: String, listener: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            var `is`: InputStream? = null
            var os: OutputStream? = null
            try {
                val futureStudioIconFile = File(path)
                val response = coreApi.downloadFile(url)
                val fileReader = ByteArray(4096)
                `is` = response.byteStream()
                os = FileOutputStream(futureStudioIconFile)
                while (true) {
                    val read = `is`.read(fileReader)
                    // read returns -1 at the end of the stream, which ends the copy loop.
                    if (read == -1) break
                    os.write(fileReader, 0, read)
                }
                os.flush()

                launch(Dispatchers.Main) {
                    listener.invoke(true)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    listener.invoke(false)
                }
            } finally {
                `is`?.close()
                os?.close()
            }
        }
    }

    fun count() {
        viewModelScope.launch {
            if (firstInit) {
                showLoading()
            }
            get(
                {
                    cameraApi.nonMemberCount(11)
                },
                {
                    sum = it.limitQuantity ?: 6
                    surplus = it.useQuantity ?: 0
                    surplus = sum - surplus
                    if (surplus < 0) surplus = 0

                    count.value = surplus

                    if (firstInit) {
                        firstInit = false
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * The listener runs only when the server answers true; any other answer posts false to export.
     */
    fun export(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get(
                {
                    coreApi.nonMember(11)
                },
                {
                    hideLoading()
                    when (it) {
                        true -> {
                            listener.invoke()
                        }

                        else -> {
                            export.value = false
                        }
                    }
                }
            )
        }
    }

    /**
     * Only ever set to false in the code shown, so observers use it as the signal that an export
     * was refused.
     */
    val export = MutableLiveData<Boolean>()
}
