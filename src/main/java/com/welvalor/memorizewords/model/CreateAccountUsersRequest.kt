/*
 * Builds a multipart upload from a local file path and a name, then sends both through
 * mainApi.createAccountUsers.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

// 函数类：创建账号用户
class CreateAccountUsersRequest(
    private val path: String,
    private val name: String,
    private val model: HomeFragmentModel,
) {

    suspend operator fun invoke(): BaseInfo<Any> {
        // The path is not checked here; OkHttp reads the file only when the body is written, so a
        // missing file fails during the call.
        val file = File(path)
        // Uploaded under part "file" with a millisecond-timestamp name, e.g. 1234 gives 1234.jpg,
        // whatever the source extension.
        val wordName = MultipartBody.Part.createFormData(
            "file",
            "${System.currentTimeMillis()}.jpg",
            file.asRequestBody("multipart/form-data".toMediaType())
        )
        val name = name.toRequestBody("text/plain".toMediaTypeOrNull())

        return model.mainApi.createAccountUsers(name, wordName)
    }

}
