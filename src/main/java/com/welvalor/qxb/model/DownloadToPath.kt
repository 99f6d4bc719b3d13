/*
 * Streams a coreApi download into the file at path.element in 4096-byte chunks. Any exception
 * clears path.element, so the caller sees the failure through the shared Ref. Both streams are
 * closed either way.
 */
package com.welvalor.qxb.model

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref

internal suspend fun PaperActivityModel.downloadToPath(path: Ref.ObjectRef<String>, url: String) {
    var inputStream: InputStream? = null
    var outputStream: OutputStream? = null
    try {
        val file = File(path.element)
        val response = coreApi.downloadFile(url)
        val buffer = ByteArray(4096)
        inputStream = response.byteStream()
        val fileOutputStream = FileOutputStream(file)
        outputStream = fileOutputStream
        var len: Int
        while (true) {
            len = inputStream.read(buffer)
            // read returns -1 only at end of stream, so the file is flushed once before leaving.
            if (len == -1) {
                fileOutputStream.flush()
                break
            }
            fileOutputStream.write(buffer, 0, len)
        }
    } catch (e: Exception) {
        // 下载失败时清空路径
        path.element = ""
    } finally {
        inputStream?.close()
        outputStream?.close()
    }
}
