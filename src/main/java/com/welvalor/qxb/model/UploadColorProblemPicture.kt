/*
 * Uploads one color image of a problem: the file at colorPath[position] becomes a multipart part
 * named "file" and goes through coreApi.uploadPictureProblem, whose response is returned.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

suspend fun ProblemModel.uploadColorProblemPicture(
    content: Problem.Content,
    position: Int
): BaseInfo<Upload> {
    // Position must index colorPath, or this throws before any request.
    val file = File(content.colorPath[position])
    val pictureFile =
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            file.asRequestBody("multipart/form-data".toMediaType())
        )
    return coreApi.uploadPictureProblem(pictureFile)
}
