/*
 * Records one uploaded old answer picture in comma-joined url, width and height strings. It then
 * uploads the next old answer picture or, after the last one, starts the remark uploads.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

// 旧答案图片上传成功的回调函数：拼接地址和宽高，再上传下一张或开始上传备注图片
fun Model2.onOldAnswerPictureUploaded(index: Int, upload: Upload) {
    // Index 0 resets all three strings and later indexes append to them, so three pictures give
    // "u0,u1,u2".
    if (index > 0) {
        oldAnswerPicture += "," + upload.url
        oldAnswerWidth += "," + upload.width
        oldAnswerHeight += "," + upload.height
    } else {
        oldAnswerPicture = upload.url ?: ""
        oldAnswerWidth = upload.width ?: ""
        oldAnswerHeight = upload.height ?: ""
    }
    if (index + 1 < oldAnswerPictures.size) {
        uploadOldAnswer(index + 1)
    } else {
        uploadRemark()
    }
}
