package com.welvalor.qxb.model

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

// Uploads the colour image of the paper at the given index as a multipart "file" part.
suspend fun PPDFActivity2Model.uploadOldPicture(index: Int) =
    coreApi.uploadPictureProblem(
        MultipartBody.Part.createFormData(
            "file", "${System.currentTimeMillis()}.jpg",
            File(papers[index].colorPath)
                .asRequestBody("multipart/form-data".toMediaType())
        )
    )
