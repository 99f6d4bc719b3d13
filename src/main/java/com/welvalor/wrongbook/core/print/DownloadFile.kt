/*
 * Streams a file from the Api to a local path in 4096-byte chunks, then reports success or failure
 * to the listener on the main thread.
 */
package com.welvalor.wrongbook.core.print

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.downloadFile(model: Model, path: String, fileUrl: String, listener: (Boolean) -> Unit) {
    var `is`: InputStream? = null
    var fos: FileOutputStream? = null
    try {
        val file = File(path)
        val responseBody = model.api.downloadFile(fileUrl)
        `is` = responseBody.byteStream()
        val buf = ByteArray(4096)
        var length: Int
        fos = FileOutputStream(file)
        while (true) {
            length = `is`!!.read(buf)
            // A -1 from read marks end of stream; each write copies only the bytes just read.
            if (length == -1) break
            fos.write(buf, 0, length)
        }
        fos.flush()
        // 结果回调切回主线程
        launch(Dispatchers.Main) { listener(true) }
    } catch (e: Exception) {
        // Any exception, from the request, opening the file or writing, reports false instead.
        launch(Dispatchers.Main) { listener(false) }
    } finally {
        // Closed whether or not the copy worked; a null stream was never opened.
        `is`?.close()
        fos?.close()
    }
}
