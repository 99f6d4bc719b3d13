/*
 * Export helpers for a dialog. One path checks an account gate before running a caller action, and
 * posts false to save when the check fails. A second path uploads a PDF for conversion and streams
 * the returned file into the downloads folder. A third turns JSON problem strings into a document
 * and downloads it. File names in the second and third paths are built from the URL's extension
 * and a timestamp, and callbacks get the local path, or an empty string on failure.
 */
package com.welvalor.qxb.dialog.export2

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.extension.getUri
import com.welvalor.qxb.network.RetrofitClient
import com.welvalor.qxb.network.get
import com.welvalor.qxb.utils.MyApplication
import com.welvalor.qxb.view.ProblemContentView
import com.welvalor.wrongbook.core.extension.getDownloadsDirectory
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class Model(application: Application) : CoreModel(application) {

    /**
     * Built on first use from the shared Retrofit client, so no service object exists until a
     * request is made.
     */
    private val api: CoreApi by lazy { RetrofitClient.instance.create(CoreApi::class.java) }

    var pdfCanUse = false
    /**
     * Replaced by jsonToWordMultiple with the list most recently passed to it.
     */
    var texts = ArrayList<String>()
    var pdfPath = ""
    /**
     * Within this class it is only set to false, when the nonMember check returns false.
     */
    val save = MutableLiveData<Boolean>()

    /**
     * Loading is hidden whatever the result; listener runs only when the result handed back for
     * nonMember(8) is true.
     */
    fun save(listener: () -> Unit = {}) {
        showLoading()
        viewModelScope.launch {
            get(
                { api.nonMember(8) },
                {
                    hideLoading()
                    if (it) {
                        listener.invoke()
                    } else {
                        save.value = false
                    }
                }
            )
        }
    }

    fun pdfToWord(path: String, listener: (String) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The provider authority turns the plain path into a content Uri that the content
            // resolver below can open.
            val uri = path.getUri("com.welvalor.qxb.PaperFileProvider")
            pdfToWord(uri) {
                // Loading is hidden and the result delivered on the main thread, from a child of
                // the IO coroutine.
                launch(Dispatchers.Main) {
                    hideLoading()
                    listener.invoke(it)
                }
            }
        }
    }

    // Uploads the PDF for conversion, then downloads the resulting document into the downloads folder.
    private suspend fun pdfToWord(uri: Uri, listener: (String) -> Unit) {
        withContext(Dispatchers.IO) {
            Log.i("ExportModel", "pdfToWord start -----------------------------------------")
            var ins: InputStream? = null
            try {
                ins = MyApplication.app.contentResolver.openInputStream(uri)
                // The whole file is read into memory; a null stream makes the !! throw, which the
                // catch turns into an empty result.
                val requestFile = ins!!.readBytes().toRequestBody("multipart/form-data".toMediaType())
                // The part is sent as field "file" with a name made of the current milliseconds
                // plus ".pdf".
                val body = MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.pdf", requestFile)
                val response = api.pdfToWord(body)
                var path = response.result ?: ""
                // Takes the text after the last dot, e.g. "x/out.docx" gives "docx"; with no dot,
                // lastIndexOf is -1 and the whole string is kept.
                val fixName = path.substring(path.lastIndexOf(".") + 1)
                // Ten digits of month, day, hour, minute and second keep names from colliding
                // except within the same second.
                val time = SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(Date())
                val filename = "【巧学宝】${time}.${fixName}"
                // path now holds the local destination, while the download still reads the URL
                // from response.result.
                path = MyApplication.app.getDownloadsDirectory(filename)
                downloadFile(response.result ?: "", path) {
                    listener.invoke(it)
                }
            } catch (e: Exception) {
                // Any failure in the upload, lookup or stream opening reports an empty string.
                listener.invoke("")
            } finally {
                ins?.close()
            }
            Log.i("ExportModel", "pdfToWord end ++++++++++++++++++++++++++++++++++++++++++")
        }
    }

    /**
     * Copies the response body to path in 4 KB chunks, then reports path. Any exception reports an
     * empty string instead. Both streams are closed in finally either way.
     */
    private suspend fun downloadFile(url: String, path: String, listener: (String) -> Unit) {
        withContext(Dispatchers.IO) {
            Log.i("ExportModel", "download url: $url")
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                val destinationFile = File(path)
                val body = api.downloadFile(url)
                val bytes = ByteArray(1024 * 4)
                input = body.byteStream()
                output = FileOutputStream(destinationFile)
                while (true) {
                    val read = input.read(bytes)
                    if (read == -1) {
                        break
                    }
                    output.write(bytes, 0, read)
                }
                output.flush()
                listener.invoke(path)
            } catch (e: Exception) {
                listener("")
            } finally {
                input?.close()
                output?.close()
            }
            Log.i("ExportModel", "download path: $path")
        }
    }

    /**
     * Uses the same naming as pdfToWord, and passes the local path, or an empty string if the
     * download failed.
     */
    fun jsonToWordMultiple(text: ArrayList<String>, listener: (String) -> Unit) {
        texts = text
        viewModelScope.launch(Dispatchers.IO) {
            get(
                {
                    val data = ArrayList<ProblemContentView.Problem>()
                    text.forEach {
                        // The anonymous TypeToken keeps the generic type for Gson; a malformed
                        // string throws inside the request lambda.
                        data.add(GsonUtils.fromJson(it, object : TypeToken<ProblemContentView.Problem>() {}.type))
                    }
                    api.jsonToWordMultiple(data)
                },
                { url ->
                    val fixName = url.substring(url.lastIndexOf(".") + 1)
                    val time = SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(Date())
                    val filename = "【巧学宝】${time}.${fixName}"
                    var path = MyApplication.app.getDownloadsDirectory(filename)
                    // download starts its own coroutine, so this lambda returns before the file is
                    // written.
                    download(url, path) { success ->
                        if (!success) path = ""
                        listener(path)
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Same chunked copy as downloadFile but not suspending. It runs in viewModelScope, so clearing
     * the model cancels it. Success or failure is reported as a Boolean on the main thread.
     */
    private fun download(url: String, path: String, listener: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            var input: InputStream? = null
            var output: FileOutputStream? = null
            try {
                val destinationFile = File(path)
                val body = api.downloadFile(url)
                val bytes = ByteArray(1024 * 4)
                input = body.byteStream()
                output = FileOutputStream(destinationFile)
                while (true) {
                    val read = input.read(bytes)
                    if (read == -1) {
                        break
                    }
                    output.write(bytes, 0, read)
                }
                output.flush()
                launch(Dispatchers.Main) { listener.invoke(true) }
            } catch (e: Exception) {
                launch(Dispatchers.Main) { listener.invoke(false) }
            } finally {
                input?.close()
                output?.close()
            }
        }
    }
}
