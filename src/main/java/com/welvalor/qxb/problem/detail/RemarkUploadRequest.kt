/*
 * Uploads the file at path remarkPictures[index] through uploadPictureRemark as a multipart part
 * named "file", with the current millisecond time plus ".jpg" as its name.
 */
package com.welvalor.qxb.problem.detail

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RemarkUploadRequest(
    val model: Model,
    val index: Int
) {
    /**
     * index must lie within remarkPictures, or the list lookup throws.
     */
    suspend operator fun invoke() = model.api.uploadPictureRemark(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(model.remarkPictures[index]).asRequestBody("multipart/form-data".toMediaType())
        )
    )
}
