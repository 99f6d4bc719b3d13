/*
 * Collects each answer upload's url, width and height into comma-separated fields, then chains
 * uploads until every answer picture is sent.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.response.Upload

suspend fun Model.uploadAnswerResult(count: Int, upload: Upload) {
    // Index 0 resets the fields and later ones append, so after two uploads answerPicture reads
    // url0,url1.
    if (count > 0) {
        answerPicture += ",${upload.url}"
        answerWidth += ",${upload.width}"
        answerHeight += ",${upload.height}"
    } else {
        answerPicture = upload.url ?: ""
        answerWidth = upload.width ?: ""
        answerHeight = upload.height ?: ""
    }
    // After the last index, uploadOldAnswer runs instead of another upload.
    if (count + 1 < problem.answerPicture.size) {
        uploadAnswer(count + 1)
    } else {
        uploadOldAnswer()
    }
}
