package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.Upload
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads the binaryPath file of papers[index]; that entry must be a Paper2, or the cast throws.
 */
internal suspend fun PaperActivityModel.uploadContentPicture(index: Int): BaseInfo<Upload> {
	val paper = papers[index] as Paper2
	val file = File(paper.binaryPath)
	val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
	// The upload is named by the current millisecond timestamp plus ".jpg".
	val url = System.currentTimeMillis().toString()
	val part = MultipartBody.Part.createFormData("file", "$url.jpg", requestBody)
	return coreApi.uploadPictureProblem(part)
}
