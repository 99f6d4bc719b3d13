/*
 * Sends one locally stored binary picture, chosen by index, to the answer-picture upload endpoint
 * as a single multipart part.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

/**
 * The index must lie within binaryPath, and the sent file name is the current time in milliseconds
 * plus ".jpg".
 */
internal suspend fun ProblemModel.uploadBinaryAnswerPicture(content: Problem.Content, index: Int) =
    coreApi.uploadPictureAnswer(
        MultipartBody.Part.createFormData(
            "file",
            System.currentTimeMillis().toString() + ".jpg",
            File(content.binaryPath[index]).asRequestBody("multipart/form-data".toMediaType())
        )
    )
