/*
 * Sends the old title picture at the given index as a multipart "file" part to the problem picture
 * endpoint and returns the upload result.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// 上传旧标题图片文件函数
suspend fun Model2.uploadOldTitlePicture(index: Int): BaseInfo<Upload> {
    // The index must be valid for oldTitlePictures, and the stored path is opened as a local file.
    val file = File(oldTitlePictures[index])
    val tag = System.currentTimeMillis().toString()
    val body = file.asRequestBody("multipart/form-data".toMediaType())
    val picturePart = MultipartBody.Part.createFormData("file", "$tag.jpg", body)
    return api.uploadPictureProblem(picturePart)
}
