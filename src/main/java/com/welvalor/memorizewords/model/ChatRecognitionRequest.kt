/*
 * Uploads the local image at path to mainApi.chatRecognition as a single multipart form part.
 */
package com.welvalor.memorizewords.model

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** 上传图片识别请求 */
internal class ChatRecognitionRequest(
    private val model: CustomWordsBookActivityModel,
    private val path: String,
) {
    /**
     * The field name is file, and the filename is the current epoch millis plus .jpg, so 12345
     * gives 12345.jpg whatever the file's real name is.
     */
    suspend operator fun invoke() = model.mainApi.chatRecognition(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(path).asRequestBody("multipart/form-data".toMediaType())
        )
    )
}
