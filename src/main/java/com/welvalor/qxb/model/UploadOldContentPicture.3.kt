package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Sends the file at papers[index].colorPath as form field "file", named after the current
 * millisecond time.
 */
suspend fun PaperActivity2Model.uploadOldContentPicture(index: Int): BaseInfo<Upload>
{
    return coreApi.uploadPictureProblem(MultipartBody.Part.createFormData(
            "file"
            , "${System.currentTimeMillis()}.jpg"
            , File(papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())))
}
