/*
 * Records one answer upload's url, width and height, then uploads the next answer picture or,
 * after the last, moves on to old answers.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

internal fun Model2.handleAnswerUpload(index: Int, result: Upload) {
    if (index > 0) {
        answerPicture += ",${result.url}"
        answerWidth += ",${result.width}"
        answerHeight += ",${result.height}"
    } else {
        // Index zero overwrites, clearing values from any earlier run.
        answerPicture = result.url ?: ""
        answerWidth = result.width ?: ""
        answerHeight = result.height ?: ""
    }
    if (index + 1 < answerPictures.size) {
        uploadAnswer(index + 1)
    } else {
        uploadOldAnswer()
    }
}
