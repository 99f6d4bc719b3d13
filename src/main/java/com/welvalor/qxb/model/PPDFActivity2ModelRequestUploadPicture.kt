/*
 * Uploads one paper's image through coreApi as a multipart part named file, with a name of current
 * epoch milliseconds plus .jpg.
 */
package com.welvalor.qxb.model


import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the binaryPath image of papers[index].
 */
suspend fun PPDFActivity2Model.requestUploadPicture(index: Int) = coreApi.uploadPictureProblem(
    MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg", papers[index].binaryPath.let {
            // binaryPath is opened as a local file and streamed as the part body.
            File(it)
        }.asRequestBody("multipart/form-data".toMediaType())
    )
)
