package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// Uploads the color image of the paper at the given index
suspend fun NoteActivityModel.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
    // Same field and timestamp name as the binary upload; only colorPath differs, and index must
    // exist.
    val body = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg",
        File(papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())
    )
    return coreApi.uploadPictureProblem(body)
}
