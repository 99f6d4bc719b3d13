/*
 * Uploads the answer picture at the given index of model.problem.answerPicture as a multipart part
 * named file, and returns the server's Upload response.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.network.response.Response
import com.welvalor.wrongbook.core.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传题目答案
 */
class UploadAnswerCall(private val model: Model, private val index: Int) {

    suspend operator fun invoke(): Response<Upload> {
        val file = File(model.problem.answerPicture[index])
        val body = file.asRequestBody("multipart/form-data".toMediaType())
        // The sent filename is the current time in milliseconds plus .jpg, whatever the local
        // file's name or format.
        return model.api.uploadWrongTopicAnswer(
            MultipartBody.Part.createFormData(
                "file",
                "${System.currentTimeMillis()}.jpg",
                body
            )
        )
    }

}
