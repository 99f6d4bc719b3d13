/*
 * Six view models each upload the file at papers[index].colorPath, built the same way as the
 * binaryPath uploads. Each sends one multipart part named file, with a filename of epoch
 * milliseconds plus .jpg, and returns the uploadPictureProblem result as is. As with those, index
 * must be within papers or the access throws before any request.
 */
package com.welvalor.qxb.model

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import com.welvalor.qxb.bean.Paper2
import okhttp3.RequestBody

/**
 * With an expression body, the return type is whatever uploadPictureProblem returns rather than a
 * declared one.
 */
suspend fun MaterialActivity2Model.uploadOldContentPicture(index: Int) =
    coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )

// Uploads the color image of the paper at the given index
suspend fun NoteActivityModel.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
    // Only the colorPath source differs from this model's binaryPath upload.
    val body = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg",
        File(papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())
    )
    return coreApi.uploadPictureProblem(body)
}

suspend fun PaperActivity2Model.uploadOldContentPicture(index: Int): BaseInfo<Upload>
{
    return coreApi.uploadPictureProblem(MultipartBody.Part.createFormData(
            "file"
            , "${System.currentTimeMillis()}.jpg"
            , File(papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())))
}

/**
 * Same as the content upload but sends colorPath.
 */
internal suspend fun PaperActivityModel.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
	val paper = papers[index]
	val file = File(paper.colorPath)
	val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
	// url is just the millisecond timestamp, so two uploads in one millisecond share a filename.
	val url = System.currentTimeMillis().toString()
	val part = MultipartBody.Part.createFormData("file", "$url.jpg", requestBody)
	return coreApi.uploadPictureProblem(part)
}

internal suspend fun PreviewActivity2Model.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
    // The explicit Paper2 type fixes the element type of papers for this model.
    val paper: Paper2 = papers[index]
    val file = File(paper.colorPath) //生成文件
    val part = MultipartBody.Part.createFormData(
        "file",
        "${System.currentTimeMillis()}.jpg",
        file.asRequestBody("multipart/form-data".toMediaType())
    )
    // The file is read only when OkHttp writes the request, so a missing colorPath fails inside
    // this call.
    return coreApi.uploadPictureProblem(part)
}

/**
 * Mirrors uploadContentPicture but sends colorPath.
 */
internal suspend fun PreviewActivityModel.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
    val oldContent = coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(papers[index].colorPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )
    return oldContent
}
