package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// Uploads the binary image of the paper at the given index
suspend fun NoteActivityModel.uploadContentPicture(index: Int): BaseInfo<Upload> {
    // index must lie within papers or this throws; the file name is only the current millisecond
    // timestamp.
    val body = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg",
        File(papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())
    )
    return coreApi.uploadPictureProblem(body)
}
