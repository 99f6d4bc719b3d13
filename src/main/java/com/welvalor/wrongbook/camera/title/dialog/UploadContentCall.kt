/*
 * Uploads the problem image at the given index of model.problem.problemPath as a multipart part
 * named file through uploadWrongTopic, and returns the server's Upload response.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传题目内容
 */
class UploadContentCall(private val model: Model, private val index: Int) {

    suspend operator fun invoke(): Response<Upload> {
        val file = File(model.problem.problemPath[index])
        val body = file.asRequestBody("multipart/form-data".toMediaType())
        // The sent filename is the current time in milliseconds plus .jpg, whatever the local
        // file's name or format.
        return model.api.uploadWrongTopic(
            MultipartBody.Part.createFormData(
                "file",
                "${System.currentTimeMillis()}.jpg",
                body
            )
        )
    }

}
