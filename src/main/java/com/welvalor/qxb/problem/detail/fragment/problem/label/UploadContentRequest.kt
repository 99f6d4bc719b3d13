/*
 * Uploads the problem picture at index count from problem.problemPicture as the multipart field
 * file, through the api's problem upload.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun Model.uploadContentRequest(count: Int): BaseInfo<Upload> {
    // Each part is named after the current millisecond time with a .jpg suffix.
    val part = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg",
        File(problem.problemPicture[count]).asRequestBody("multipart/form-data".toMediaType())
    )
    return api.uploadPictureProblem(part)
}
