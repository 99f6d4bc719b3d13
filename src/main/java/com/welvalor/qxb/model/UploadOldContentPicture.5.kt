package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun PreviewActivity2Model.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
    val paper: Paper2 = papers[index]
    val file = File(paper.colorPath) //生成文件
    // The file name is the current time in milliseconds, so two uploads in the same millisecond
    // get the same name.
    val part = MultipartBody.Part.createFormData(
        "file",
        "${System.currentTimeMillis()}.jpg",
        file.asRequestBody("multipart/form-data".toMediaType())
    )
    return coreApi.uploadPictureProblem(part)
}
