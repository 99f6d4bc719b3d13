/*
 * Records the url and size of one uploaded answer picture, then starts the next upload or, after
 * the last one, uploadOldAnswer.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

internal fun Model.finishUploadAnswer(index: Int, upload: Upload) {
    // Index 0 overwrites the fields and later indexes append with commas, so urls a then b give
    // "a,b".
    if (index > 0) {
        this.answerPicture += "," + upload.url
        this.answerWidth += "," + upload.width
        this.answerHeight += "," + upload.height
    } else {
        this.answerPicture = upload.url ?: ""
        this.answerWidth = upload.width ?: ""
        this.answerHeight = upload.height ?: ""
    }
    // upload the next picture, or go on once all are uploaded
    if (index + 1 < answerPictures.size) {
        uploadAnswer(index + 1)
    } else uploadOldAnswer()
}
