/*
 * Sends a document picked by content Uri to api.word2pdf and downloads the converted result, in
 * matching versions for two models. Each version reads the whole file into memory and posts it as
 * a multipart part named with a timestamp and .docx. It takes the extension from the returned URL
 * to build a downloads path, then passes the listener on to downloadFile.
 */
package com.welvalor.qxb.model

import android.net.Uri
import android.util.Log

import com.welvalor.qxb.utils.MyApplication
import com.welvalor.wrongbook.core.extension.getDownloadsPath

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun EditActivity4Model.word2pdf(uri: Uri, listener: (String) -> Unit): Int {
    Log.i("worddebug", "word2pdf start -----------------------------------------")
    // openInputStream can return null; the !! below then throws, and the catch reports "" to the
    // listener.
    val inputStream = MyApplication.app.contentResolver.openInputStream(uri)
    try {
        val fileBytes = inputStream!!.readBytes()

        val requestFile = fileBytes.toRequestBody("multipart/form-data".toMediaType())
        val filePart =
            MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.docx", requestFile)

        val res = api.word2pdf(filePart)
        val resultUrl = res.result ?: ""
        // Example: "x/a.pdf" gives "pdf"; a null result becomes "" and lastIndexOf gives -1, so
        // suffix is "".
        val suffix = resultUrl.substring(resultUrl.lastIndexOf(".") + 1)

        val filePath = MyApplication.app.getDownloadsPath(".$suffix")
        downloadFile(resultUrl, filePath, listener)
    } catch (e: Exception) {
        // 转换失败时回调空路径
        listener("")
    } finally {
        inputStream?.close()
    }
    // Returns the Int from Log.i, not a conversion status.
    return Log.i("worddebug", "word2pdf end ++++++++++++++++++++++++++++++++++++++++++")
}

internal suspend fun PaperFragmentModel.word2pdf(uri: Uri, listener: (s: String) -> Unit): Int {
    Log.i("xulindev", "word2pdf start -----------------------------------------")
    val inputStream = MyApplication.app.contentResolver.openInputStream(uri)
    try {
        val body = inputStream!!.readBytes()
        val file = MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.docx", body.toRequestBody("multipart/form-data".toMediaType()))
        val response = api.word2pdf(file)
        val resultStr = response.result ?: ""
        val suffix = resultStr.substring(resultStr.lastIndexOf(".") + 1)
        val filePath = MyApplication.app.getDownloadsPath(".$suffix")
        downloadFile(resultStr, filePath) { listener.invoke(this) }
    } catch (e: Exception) {
        listener.invoke("")
    } finally {
        inputStream?.close()
    }
    return Log.i("xulindev", "word2pdf end ++++++++++++++++++++++++++++++++++++++++++")
}
