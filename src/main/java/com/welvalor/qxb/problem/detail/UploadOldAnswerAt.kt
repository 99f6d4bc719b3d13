/*
 * Wraps the old answer picture at index as a multipart "file" part and uploads it through the same
 * endpoint as new answers.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun Model2.uploadOldAnswerAt(index: Int): BaseInfo<Upload> {
    val file = File(oldAnswerPictures[index])
    // The sent name is the current milliseconds plus ".jpg", not the local file name.
    val part = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg", file.asRequestBody("multipart/form-data".toMediaType())
    )
    return api.uploadPictureAnswer(part)
}
