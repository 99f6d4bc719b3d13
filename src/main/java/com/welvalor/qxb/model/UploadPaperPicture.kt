/*
 * Uploads the binaryPath file of one paper through coreApi.uploadPictureProblem and returns the
 * wrapped Upload response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun PCTActivity2Model.uploadPaperPicture(index: Int): BaseInfo<Upload> {
    // The index must be valid for papers, and the file is sent as multipart/form-data under field
    // file with a timestamped .jpg name.
    return coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(
                papers[index].binaryPath
            ).asRequestBody("multipart/form-data".toMediaType())
        )
    )
}
