/*
 * Streams a file from the API to a local path and reports the outcome through the callback: the
 * path on success, or an empty string on any exception.
 */
package com.welvalor.qxb.model

import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import okhttp3.ResponseBody

suspend fun EditActivity4Model.downloadPaperFile(url: String, path: String, listener: (String) -> Unit): Int {
    Log.i("appdev", "download url: $url")
    var fos: FileOutputStream? = null
    var ins: InputStream? = null
    try {
        val file = File(path)
        val body: ResponseBody = api.downloadFile(url)

        val buf = ByteArray(4096)
        var len = 0
        ins = body.byteStream()
        fos = FileOutputStream(file)
        // Copies 4096 bytes at a time until read returns -1, with len holding each chunk's byte
        // count.
        while (ins.read(buf).also { len = it } != -1) {
            fos.write(buf, 0, len)
        }
        fos.flush()
        listener(path)
    } catch (e: Exception) {
        listener("")
    } finally {
        ins?.close()
        fos?.close()
    }
    return Log.i("appdev", "download path: $path")
}
