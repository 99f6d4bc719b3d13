/*
 * Pairs an OkHttp multipart file part with a nickname, both immutable.
 */
package com.welvalor.memorizewords.bean

import okhttp3.MultipartBody

data class CreateAccountUser(
    val file: MultipartBody.Part,
    val nickname: String
)
