/*
 * Downloads an APK on an IO coroutine in the ViewModel scope to a newly named file. It reports
 * integer percent progress to the caller on the main thread. A network interceptor wraps the
 * response body so the byte copy loop drives the progress callbacks. When the download ends,
 * successfully or not, it closes the streams and passes the file path, or an empty string on
 * failure, to setAppUpdateApk. Only then does it launch finish on the main thread.
 */
package com.welvalor.wrongbook.core.update

import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.model.setAppUpdateApk
import com.welvalor.qxb.network.ProgressResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class Model(application: Application) : BaseModel(application) {

    fun download(url: String, listener: ((Int) -> Unit), finish: (() -> Unit)) {
        viewModelScope.launch(Dispatchers.IO) {
            // From Android Q on, the file goes into the app-specific Downloads directory. Earlier
            // versions use the root of shared external storage.
            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            } else {
                Environment.getExternalStorageDirectory().path
            }
            // The file name comes from the current epoch milliseconds, so each call writes a new
            // file.
            val destFileDir = path + File.separator + System.currentTimeMillis() + ".apk"
            var inputStream: InputStream? = null
            var fileOutputStream: OutputStream? = null
            // Stays true unless an Exception interrupts the download
            var result = true
            try {
                val destFile = File(destFileDir)
                val request = Request.Builder().url(url).build()
                // Callbacks arrive on the reading IO thread and are re-posted to Main. The done
                // flag reports 100. Otherwise the percent is truncated, for example 512000 of
                // 2048000 bytes gives 25.
                val progressListener = ProgressResponseBody.ProgressListener { bytesRead, contentLength, done ->
                    launch(Dispatchers.Main) {
                        if (done) {
                            listener(100)
                        } else {
                            listener((bytesRead * 100.0f / contentLength).toInt())
                        }
                    }
                }
                val client = OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .addNetworkInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val originalResponse = chain.proceed(chain.request())
                            return originalResponse.newBuilder()
                                .body(ProgressResponseBody(originalResponse.body, progressListener))
                                .build()
                        }
                    })
                    .build()
                val response = client.newCall(request).execute()
                // A non-2xx response is closed and turned into an exception, so the catch block
                // marks the download as failed.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("HTTP " + response.code)
                }
                val buf = ByteArray(4096)
                inputStream = response.body?.byteStream()
                fileOutputStream = FileOutputStream(destFile)
                // The loop copies in 4096-byte chunks until read returns -1 at end of stream, then
                // flushes and stops.
                while (true) {
                    val len = inputStream?.read(buf) ?: 0
                    if (len == -1) {
                        fileOutputStream.flush()
                        break
                    }
                    fileOutputStream.write(buf, 0, len)
                }
            } catch (e: Exception) {
                // Any exception, including the HTTP error thrown above, marks the download as
                // failed.
                result = false
            } finally {
                inputStream?.close()
                fileOutputStream?.close()
                // The stored value is set before finish is launched, so it is already in place
                // when finish runs.
                setAppUpdateApk(if (result) destFileDir else "")
                launch(Dispatchers.Main) { finish() }
            }
        }
    }
}
