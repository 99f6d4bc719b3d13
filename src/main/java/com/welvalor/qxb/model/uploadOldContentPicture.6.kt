package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Mirrors uploadContentPicture but sends colorPath; papers[index] must be a Paper2.
 */
internal suspend fun PreviewActivityModel.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
    val oldContent = coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File((papers[index] as Paper2).colorPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )
    return oldContent
}
