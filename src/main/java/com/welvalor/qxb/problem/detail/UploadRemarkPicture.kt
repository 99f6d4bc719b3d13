/*
 * Uploads the remark picture at the given index as a multipart "file" part through the same remark
 * endpoint as the old remark pictures, and returns the result.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// 上传备注图片的函数
suspend fun Model2.uploadRemarkPicture(index: Int): BaseInfo<Upload> {
    val file = File(remarkPictures[index])
    // Two uploads made within the same millisecond would get the same file name.
    val tag = System.currentTimeMillis().toString()
    val body = file.asRequestBody("multipart/form-data".toMediaType())
    val picturePart = MultipartBody.Part.createFormData("file", "$tag.jpg", body)
    return api.uploadPictureRemark(picturePart)
}
