/*
 * Downloads an APK on the IO dispatcher into a new file and reports percentage progress to the
 * caller on the main thread. A network interceptor wraps the response body with a progress
 * listener, and the copy loop drives the reads that feed it. When the try block ends, the streams
 * close and the stored APK path is set to the file path or to an empty string. Then finish is
 * posted to the main thread.
 */
package com.welvalor.qxb.model

import android.app.Application
import android.os.Build
import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.mmkv.setApkDownloadPath
import com.welvalor.qxb.network.ProgressResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdateDialogModel(application: Application) : CoreModel(application) {

    fun download(url: String, listener: (Int) -> Unit, finish: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // From Android 10 (Q) the app's own Downloads directory is used; older versions write
            // to the external storage root. The millisecond timestamp gives each download a new
            // file name.
            val apkDownloadPath: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                "${getApplication<Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path}${File.separator}${System.currentTimeMillis()}.apk"
            } else {
                "${Environment.getExternalStorageDirectory().path}${File.separator}${System.currentTimeMillis()}.apk"
            }
            var file: File? = null
            var inputStream: InputStream? = null
            var fos: FileOutputStream? = null
            // Only a caught Exception clears the saved path; other throwables keep it and are rethrown
            var isSuccess = true

            try {
                file = File(apkDownloadPath)
                val request: Request = Request.Builder().url(url).build()
                val progressListener = ProgressResponseBody.ProgressListener { bytesRead, contentLength, done ->
                    launch(Dispatchers.Main) {
                        // A done read reports 100 directly without dividing.
                        if (done)
                            listener(100)
                        else {
                            // For example, 512000 of 2048000 bytes gives 25.
                            val progress = (bytesRead * 100f / contentLength).toInt()
                            listener(progress)
                        }
                    }
                }
                // A new client is built for each call, so this download's listener is attached
                // only to this request.
                val client: OkHttpClient = OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .addNetworkInterceptor(ProgressInterceptor(progressListener))
                    .build()
                val response: Response = client.newCall(request).execute()
                // A non-2xx response is closed and thrown as an IOException, so the catch marks
                // the download failed before any file is opened.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("HTTP ${response.code}")
                }
                val bytes = ByteArray(4096)
                inputStream = response.body?.byteStream()
                fos = FileOutputStream(file)
                // Copies in 4096-byte chunks until read returns -1. The body read here is the one
                // the interceptor wrapped.
                while (true) {
                    val length = inputStream?.read(bytes) ?: 0
                    if (length == -1) {
                        break
                    }
                    fos.write(bytes, 0, length)
                }
                fos.flush()
            } catch (e: Exception) {
                isSuccess = false
            } finally {
                // The streams close before the path is stored and finish is posted, so finish runs
                // after the file is closed.
                inputStream?.close()
                fos?.close()
                setApkDownloadPath(if (isSuccess) apkDownloadPath else "")
                launch(Dispatchers.Main) {
                    finish()
                }
            }
        }
    }
}
