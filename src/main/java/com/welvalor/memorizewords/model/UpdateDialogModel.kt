/*
 * Downloads an APK from a URL on the IO dispatcher within the view model's scope and streams it
 * into a new file under the app's external download directory. An OkHttp network interceptor wraps
 * the response body in ProgressResponseBody, whose callback posts a 0–100 percentage to listener
 * on the main thread. When the copy ends, the stored APK path is set to the file or cleared, and
 * finish is posted to the main thread.
 */
package com.welvalor.memorizewords.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PathUtils
import com.welvalor.memorizewords.mmkv.setApkDownloadPath
import com.welvalor.qxb.network.ProgressResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class UpdateDialogModel(application: Application) : BaseModel(application) {

    fun download(url: String, listener: (Int) -> Unit, finish: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The current time in milliseconds names the file, so each call writes a new file
            // rather than overwriting an earlier one.
            val filePath =
                "${PathUtils.getExternalAppDownloadPath()}${File.separator}${System.currentTimeMillis()}.apk"
            var `is`: InputStream? = null
            var os: OutputStream? = null
            // A caught Exception clears the stored path instead of saving the new file's path
            var failed = false
            try {
                val file = File(filePath)
                val request = Request.Builder().url(url).build()
                val progressListener = ProgressResponseBody.ProgressListener { bytesRead, contentLength, done ->
                    launch(Dispatchers.Main) {
                        if (done) {
                            listener(100)
                        } else {
                            // For example, 1024 bytes read of 4096 gives 25; done reports 100
                            // regardless of the counts.
                            listener((100 * bytesRead.toFloat() / contentLength).toInt())
                        }
                    }
                }
                val responseB = OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).readTimeout(
                    120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).addNetworkInterceptor { chain ->
                    val originalResponse = chain.proceed(chain.request())
                    originalResponse.newBuilder().body(ProgressResponseBody(originalResponse.body, progressListener)).build()
                }.build().newCall(request).execute()
                val responseBody = responseB
                // A non-success status becomes an IOException, so the catch block marks the
                // download as failed.
                if (!responseBody.isSuccessful) {
                    responseBody.close()
                    throw IOException("Unexpected HTTP status ${responseBody.code}")
                }
                val buf = ByteArray(4096)
                var ch = 0
                `is` = responseBody.body?.byteStream()
                os = FileOutputStream(file)
                // The also block stores each read count in ch before the -1 check, so the write
                // uses the bytes just read.
                while (`is`?.read(buf).also { b -> if (b != null) ch = b } != -1) {
                    os.write(buf, 0, ch)
                }
                os.flush()
            } catch (e: Exception) {
                failed = true
                e.printStackTrace()
            } finally {
                // Streams are closed before the path is recorded.
                `is`?.close()
                os?.close()
                if (failed) {
                    setApkDownloadPath("")
                } else {
                    setApkDownloadPath(filePath)
                }
                // finish runs after both success and failure.
                launch(Dispatchers.Main) {
                    finish()
                }
            }
        }
    }

}
