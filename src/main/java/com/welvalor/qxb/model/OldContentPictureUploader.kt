/*
 * Uploads the colorPath image of the paper at index as a multipart "file" part, named by the
 * current milliseconds, and returns the core API's result.
 */
package com.welvalor.qxb.model


import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class OldContentPictureUploader(private val model: HomeworkActivityModel, private val index: Int) {
    suspend fun upload() = model.coreApi.uploadPictureProblem(MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.jpg", File(model.papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())))
}
