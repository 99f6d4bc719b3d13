/*
 * Uploads the file at path oldAnswerPictures[index] through uploadPictureAnswer as a multipart
 * part named "file", with the current millisecond time plus ".jpg" as its name.
 */
package com.welvalor.qxb.problem.detail

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class OldAnswerUploadRequest(
    val model: Model,
    val index: Int
) {
    /**
     * index must lie within oldAnswerPictures, or the list lookup throws.
     */
    suspend operator fun invoke() = model.api.uploadPictureAnswer(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(model.oldAnswerPictures[index]).asRequestBody("multipart/form-data".toMediaType())
        )
    )
}
