/*
 * Uploads one paper's binaryPath image as a multipart part named file through
 * coreApi.uploadPictureProblem and returns the BaseInfo result to the caller.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun BookActivityModel.uploadContentPicture(index: Int): BaseInfo<Upload> {
    // index must be within papers.
    val paper = papers[index]
    val file = MultipartBody.Part.createFormData(
        "file",
        "${System.currentTimeMillis()}.jpg",
        File(paper.binaryPath).asRequestBody("multipart/form-data".toMediaType())
    )
    return coreApi.uploadPictureProblem(file)
}
