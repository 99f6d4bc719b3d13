/*
 * Wraps the old remark picture at the given index as a multipart "file" part and sends it through
 * the remark picture endpoint, returning the server's upload result.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// 上传旧备注图片文件函数
suspend fun Model2.uploadOldRemarkPicture(index: Int): BaseInfo<Upload> {
    val file = File(oldRemarkPictures[index])
    // The current time in milliseconds names the part "<millis>.jpg", whatever the file's real
    // name or type.
    val tag = System.currentTimeMillis().toString()
    val body = file.asRequestBody("multipart/form-data".toMediaType())
    val picturePart = MultipartBody.Part.createFormData("file", "$tag.jpg", body)
    return api.uploadPictureRemark(picturePart)
}
