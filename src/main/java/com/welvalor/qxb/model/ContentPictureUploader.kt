package com.welvalor.qxb.model


import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ContentPictureUploader(private val model: HomeworkActivityModel, private val index: Int) {
    /**
     * Sends the binaryPath image of the paper at index, named by the current milliseconds.
     */
    suspend fun upload() = model.coreApi.uploadPictureProblem(MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.jpg", File(model.papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())))
}
