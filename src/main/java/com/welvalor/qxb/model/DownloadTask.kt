/*
 * Downloads url through the model's core API and copies the response body to the file at path in
 * 4096-byte chunks. The listener gets true after the flush, or false on any exception, from a
 * coroutine launched on the main dispatcher in the receiving scope.
 */
package com.welvalor.qxb.model

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadTask(
    private val path: String,
    private val model: PrintPreviewActivityModel,
    private val url: String,
    private val listener: (Boolean) -> Unit,
) {
    // Writes the downloaded body to the file at path and reports the result on the main thread.
    suspend fun CoroutineScope.download() {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val file = File(path)
            val ret = model.coreApi.downloadFile(url)
            val buf = ByteArray(4096)
            var len = 0
            inputStream = ret.byteStream()
            outputStream = FileOutputStream(file)
            // read returns -1 at end of stream; also keeps each count in len so only the filled
            // bytes are written.
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            outputStream.flush()
            launch(Dispatchers.Main) {
                listener.invoke(true)
            }
        } catch (e: Exception) {
            launch(Dispatchers.Main) {
                listener.invoke(false)
            }
        } finally {
            // The null checks cover a failure before either stream was opened.
            inputStream?.close()
            outputStream?.close()
        }
    }
}
