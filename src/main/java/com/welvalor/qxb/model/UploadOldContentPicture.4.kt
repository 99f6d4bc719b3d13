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
 * Same as the content upload but sends colorPath; papers[index] must be a Paper2.
 */
internal suspend fun PaperActivityModel.uploadOldContentPicture(index: Int): BaseInfo<Upload> {
	val paper = papers[index] as Paper2
	val file = File(paper.colorPath)
	val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaType())
	// The upload is named by the millisecond timestamp plus ".jpg".
	val url = System.currentTimeMillis().toString()
	val part = MultipartBody.Part.createFormData("file", "$url.jpg", requestBody)
	return coreApi.uploadPictureProblem(part)
}
