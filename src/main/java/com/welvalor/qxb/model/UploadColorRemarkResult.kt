/*
 * Stores one remark color upload response on the content, then uploads the next path or, after the
 * last one, calls addProblem.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.response.Upload

fun ProblemModel.uploadColorRemarkResult(
    content: Problem.Content,
    position: Int,
    result: Upload
) {
    if (position == 0) {
        content.apply {
            colorPicture.clear()
            colorPictureWidth.clear()
            colorPictureHeight.clear()
        }
    }
    content.apply {
        // Null fields get defaults so the three lists stay aligned.
        colorPicture.add(result.url ?: "")
        colorPictureWidth.add(result.width ?: "0")
        colorPictureHeight.add(result.height ?: "0")
    }
    if (position + 1 < content.colorPath.size) {
        uploadColorRemark(position + 1)
    } else {
        addProblem()
    }
}
