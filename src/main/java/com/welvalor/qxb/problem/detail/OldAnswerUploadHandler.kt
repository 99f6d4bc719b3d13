/*
 * Stores one uploaded old-answer picture's URL, width and height in the model. It then uploads the
 * next entry of oldAnswerPictures, or moves on to the remark uploads after the last one.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

class OldAnswerUploadHandler(
    val index: Int,
    val model: Model
) {
    suspend operator fun invoke(upload: Upload) {
        // The width and height strings grow in step with the URL string, so each comma-separated
        // position refers to the same picture.
        if (index > 0) {
            model.oldAnswerPicture += "," + upload.url
            model.oldAnswerWidth += "," + upload.width
            model.oldAnswerHeight += "," + upload.height
        } else {
            model.oldAnswerPicture = upload.url ?: ""
            model.oldAnswerWidth = upload.width ?: ""
            model.oldAnswerHeight = upload.height ?: ""
        }
        if (index + 1 < model.oldAnswerPictures.size) {
            model.uploadOldAnswer(index + 1)
        } else {
            model.uploadRemark()
        }
    }
}
