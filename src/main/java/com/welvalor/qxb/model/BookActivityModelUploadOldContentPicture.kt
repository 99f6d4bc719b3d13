/*
 * Uploads one paper's colorPath image in the same multipart form that uploadContentPicture uses
 * for binaryPath, and returns coreApi's BaseInfo result.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun BookActivityModel.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
    // Throws IndexOutOfBoundsException when index falls outside papers.
    val paper = papers[index]
    val file = MultipartBody.Part.createFormData(
        "file",
        "${System.currentTimeMillis()}.jpg",
        File(paper.colorPath).asRequestBody("multipart/form-data".toMediaType())
    )
    return coreApi.uploadPictureProblem(file)
}
