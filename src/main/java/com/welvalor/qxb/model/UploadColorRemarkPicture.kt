/*
 * Uploads the color image at colorPath[position] as a multipart part named "file", with a
 * millisecond-timestamp .jpg name, through coreApi.uploadPictureRemark and returns its response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun ProblemModel.uploadColorRemarkPicture(
    content: Problem.Content,
    position: Int
): BaseInfo<Upload> {
    // Throws if position is outside colorPath, before any request is made.
    val file = File(content.colorPath[position])
    val pictureFile =
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            file.asRequestBody("multipart/form-data".toMediaType())
        )
    return coreApi.uploadPictureRemark(pictureFile)
}
