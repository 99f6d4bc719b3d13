package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the binaryPath image; papers[index] must be a Paper2 or the cast throws.
 */
internal suspend fun PreviewActivityModel.uploadContentPicture(index: Int): BaseInfo<Upload> {
    // The part is named "file", with the current time in milliseconds plus ".jpg" as its file
    // name.
    val content = coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File((papers[index] as Paper2).binaryPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )
    return content
}
