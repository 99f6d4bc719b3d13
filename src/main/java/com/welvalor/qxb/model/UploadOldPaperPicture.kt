/*
 * Uploads the colorPath file of one paper through coreApi.uploadPictureProblem and returns the
 * wrapped Upload response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun PCTActivity2Model.uploadOldPaperPicture(index: Int): BaseInfo<Upload> {
    // The form field is named file, and the filename is the current millisecond timestamp plus
    // .jpg rather than the local file's name.
    return coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(
                papers[index].colorPath
            ).asRequestBody("multipart/form-data".toMediaType())
        )
    )
}
