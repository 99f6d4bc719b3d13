/*
 * Sends the answer picture file at index as a multipart "file" part to uploadPictureAnswer and
 * returns the server's Upload result.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun Model.uploadAnswerPicture(index: Int): BaseInfo<Upload> {
    // The file name is the current millisecond count followed by .jpg.
    val body = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg",
        File(answerPictures[index]).asRequestBody("multipart/form-data".toMediaType())
    )
    return api.uploadPictureAnswer(body)
}
