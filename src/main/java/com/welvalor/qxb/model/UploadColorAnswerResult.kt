package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.response.Upload

// Stores the uploaded picture, then uploads the next one or moves on to the binary remark pictures.
internal fun ProblemModel.onColorAnswerUploaded(
    content: Problem.Content,
    index: Int,
    upload: Upload
) {
    // Index 0 starts a fresh run, so earlier results are dropped rather than appended to.
    if (index == 0) {
        content.colorPicture.clear()
        content.colorPictureWidth.clear()
        content.colorPictureHeight.clear()
    }
    // The defaults keep all three lists the same length.
    content.colorPicture.add(upload.url ?: "")
    content.colorPictureWidth.add(upload.width ?: "0")
    content.colorPictureHeight.add(upload.height ?: "0")
    if (index + 1 < content.colorPath.size) {
        uploadColorAnswer(index + 1)
    } else {
        uploadBinaryRemark()
    }
}
