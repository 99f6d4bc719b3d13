package com.welvalor.qxb.model

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Same upload as uploadContentPicture, but it sends colorPath instead of binaryPath.
 */
suspend fun MaterialActivity2Model.uploadOldContentPicture(index: Int) =
    coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )
