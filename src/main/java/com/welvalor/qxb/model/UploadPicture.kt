/*
 * Uploads the file at the paper's binaryPath as the multipart part "file" through coreApi, named
 * with the current millisecond timestamp plus ".jpg".
 */
package com.welvalor.qxb.model

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun uploadPicture(model: PreviewActivity2Model, index: Int) = model.coreApi.uploadPictureProblem(
    MultipartBody.Part.createFormData("file",
        System.currentTimeMillis().toString() + ".jpg",
        File(model.papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())))
