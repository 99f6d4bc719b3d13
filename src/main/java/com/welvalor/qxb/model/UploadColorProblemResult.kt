/*
 * Stores one color upload response on the content and chains uploads by index until colorPath is
 * exhausted.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.response.Upload

fun ProblemModel.uploadColorProblemResult(
    content: Problem.Content,
    position: Int,
    result: Upload
) {
    // Index 0 starts a fresh pass, so old entries are dropped.
    if (position == 0) {
        content.apply {
            colorPicture.clear()
            colorPictureWidth.clear()
            colorPictureHeight.clear()
        }
    }
    content.apply {
        colorPicture.add(result.url ?: "")
        colorPictureWidth.add(result.width ?: "0")
        colorPictureHeight.add(result.height ?: "0")
    }
    // With three paths, position 2 fails this check and ends the chain.
    if (position + 1 < content.colorPath.size) {
        uploadColorProblem(position + 1)
    } else {
        // 上传二进制数据文件
        uploadBinaryContent()
    }
}
