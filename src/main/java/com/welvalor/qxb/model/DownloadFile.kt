/*
 * Copies the body returned by api.downloadFile into the file at path in 4 KB chunks, then reports
 * the outcome to listener.
 */
package com.welvalor.qxb.model

import android.util.Log
import java.io.File
import java.io.InputStream
import java.io.OutputStream

internal suspend fun PaperFragmentModel.saveFile(url: String, path: String, listener: (String) -> Unit): Int {
    Log.i("xulindev", "download url: $url")
    var inputStream: InputStream? = null
    var fileOutputStream: OutputStream? = null
    try {
        val file = File(path)
        val data = ByteArray(1024 * 4)
        var read: Int
        val body = api.downloadFile(url)
        inputStream = body.byteStream()
        fileOutputStream = file.outputStream()
        // read returns -1 only at end of stream, and a chunk may be partly filled, so only read
        // bytes are written.
        while (inputStream.read(data).also { read = it } != -1) {
            fileOutputStream.write(data, 0, read)
        }
        fileOutputStream.flush()
        listener(path)
    } catch (e: Exception) {
        // Any exception is caught, and listener gets an empty string instead of a path.
        listener("")
    } finally {
        // Both streams are closed whether the copy succeeded or failed; either may still be null
        // if the failure came first.
        inputStream?.close()
        fileOutputStream?.close()
    }
    return Log.i("xulindev", "download path: $path")
}
