package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Paper2

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Throws ClassCastException unless papers[index] is a Paper2.
 */
suspend fun PPDFActivity2Model.requestUploadPicture(index: Int) = coreApi.uploadPictureProblem(
    MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg", (papers[index] as Paper2).binaryPath.let {
            File(it)
        }.asRequestBody("multipart/form-data".toMediaType())
    )
)
