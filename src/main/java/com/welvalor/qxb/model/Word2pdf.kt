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
    val inputStream = MyApplication.app.contentResolver.openInputStream(uri)
    try {
        // A null stream from openInputStream throws here and ends in listener("").
        val fileBytes = inputStream!!.readBytes()

        val requestFile = fileBytes.toRequestBody("multipart/form-data".toMediaType())
        val filePart =
            MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.docx", requestFile)

        val res = api.word2pdf(filePart)
        val resultUrl = res.result ?: ""
        // The suffix is everything after the last dot, e.g. "a/b.pdf" gives "pdf"; with no dot, it
        // is the whole string.
        val suffix = resultUrl.substring(resultUrl.lastIndexOf(".") + 1)

        val filePath = MyApplication.app.getDownloadsPath(".$suffix")
        downloadFile(resultUrl, filePath, listener)
    } catch (e: Exception) {
        // 转换失败时回调空路径
        listener("")
    } finally {
        inputStream?.close()
    }
    // Returns the value of Log.i, not a result of the conversion.
    return Log.i("worddebug", "word2pdf end ++++++++++++++++++++++++++++++++++++++++++")
}
