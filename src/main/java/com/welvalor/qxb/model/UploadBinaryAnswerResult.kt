package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.response.Upload

// Stores the uploaded picture, then uploads the next one or moves on to the color answer pictures.
internal fun ProblemModel.onBinaryAnswerUploaded(
    content: Problem.Content,
    index: Int,
    upload: Upload
) {
    // Index 0 starts a fresh run, so earlier results are dropped rather than appended to.
    if (index == 0) {
        content.binaryPicture.clear()
        content.binaryPictureWidth.clear()
        content.binaryPictureHeight.clear()
    }
    // The defaults keep all three lists the same length.
    content.binaryPicture.add(upload.url ?: "")
    content.binaryPictureWidth.add(upload.width ?: "0")
    content.binaryPictureHeight.add(upload.height ?: "0")
    if (index + 1 < content.binaryPath.size) {
        uploadBinaryAnswer(index + 1)
    } else {
        uploadColorAnswer()
    }
}
