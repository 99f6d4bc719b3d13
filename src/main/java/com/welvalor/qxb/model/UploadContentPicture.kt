package com.welvalor.qxb.model

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads papers[index].binaryPath as form field "file", named by current epoch millis plus
 * ".jpg".
 */
suspend fun MaterialActivity2Model.uploadContentPicture(index: Int) =
    coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )
