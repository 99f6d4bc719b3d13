/*
 * Sends one old problem picture, picked by index from oldProblemPicture, as a multipart upload
 * through model.api.uploadPictureProblem, returning the wrapped Upload result.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**旧题目图片上传请求*/
class OldContentUploadRequest(private val model: Model, private val index: Int) {

    suspend fun invoke(): BaseInfo<Upload> {
        val requestFile: RequestBody = File(model.problem.oldProblemPicture[index]).asRequestBody("multipart/form-data".toMediaType())
        // The part goes under form field "file" with a name built from the current time in
        // milliseconds plus ".jpg".
        val body = MultipartBody.Part.createFormData("file", "${System.currentTimeMillis()}.jpg", requestFile)
        return model.api.uploadPictureProblem(body)
    }

}
