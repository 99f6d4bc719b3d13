/*
 * Five view models each upload the file at papers[index].binaryPath through
 * coreApi.uploadPictureProblem and return its BaseInfo<Upload> result unchanged. The upload is a
 * single multipart part named file. The part's filename is the current epoch milliseconds plus
 * .jpg, so calls within the same millisecond send the same name. index must lie within papers, or
 * the list access throws before any request is made.
 */
package com.welvalor.qxb.model

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import okhttp3.RequestBody

/**
 * asRequestBody opens the file only when OkHttp writes the body, so a missing path fails during
 * the network call rather than here.
 */
suspend fun MaterialActivity2Model.uploadContentPicture(index: Int) =
    coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )

// Uploads the binary image of the paper at the given index
suspend fun NoteActivityModel.uploadContentPicture(index: Int): BaseInfo<Upload> {
    val body = MultipartBody.Part.createFormData(
        "file", "${System.currentTimeMillis()}.jpg",
        File(papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())
    )
    return coreApi.uploadPictureProblem(body)
}

suspend fun PaperActivity2Model.uploadContentPicture(index: Int): BaseInfo<Upload>
{
    return coreApi.uploadPictureProblem(MultipartBody.Part.createFormData(
            "file"
            , "${System.currentTimeMillis()}.jpg"
            , File(papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())))
}

/**
 * Uploads the binaryPath file of papers[index].
 */
internal suspend fun PaperActivityModel.uploadContentPicture(index: Int): BaseInfo<Upload> {
	val paper = papers[index]
	val file = File(paper.binaryPath)
	val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
	// url holds only the millisecond timestamp, which the next line suffixes with .jpg.
	val url = System.currentTimeMillis().toString()
	val part = MultipartBody.Part.createFormData("file", "$url.jpg", requestBody)
	return coreApi.uploadPictureProblem(part)
}

/**
 * Sends the binaryPath image.
 */
internal suspend fun PreviewActivityModel.uploadContentPicture(index: Int): BaseInfo<Upload> {
    // The part is labelled multipart/form-data, not an image type, whatever the .jpg name.
    val content = coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            File(papers[index].binaryPath).asRequestBody("multipart/form-data".toMediaType())
        )
    )
    return content
}
