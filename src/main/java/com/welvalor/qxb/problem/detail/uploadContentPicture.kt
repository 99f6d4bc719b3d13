/*
 * Sends the title picture file at index as a multipart "file" part to uploadPictureProblem and
 * returns the server's Upload result.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun Model.uploadContentPicture(index: Int): BaseInfo<Upload> {
    // An index outside titlePictures throws before any request is sent.
    val body = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg",
        File(titlePictures[index]).asRequestBody("multipart/form-data".toMediaType())
    )
    return api.uploadPictureProblem(body)
}
