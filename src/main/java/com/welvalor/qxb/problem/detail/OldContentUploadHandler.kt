/*
 * Stores one uploaded old-content picture's URL, width and height in the model. It then uploads
 * the next entry of oldTitlePictures, or moves on to the answer uploads after the last one.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

class OldContentUploadHandler(
    val index: Int,
    val model: Model
) {
    suspend operator fun invoke(upload: Upload) {
        if (index > 0) {
            model.oldContentPicture += "," + upload.url
            model.oldContentWidth += "," + upload.width
            model.oldContentHeight += "," + upload.height
        } else {
            // A null field from the server becomes an empty string only here, on the first
            // picture.
            model.oldContentPicture = upload.url ?: ""
            model.oldContentWidth = upload.width ?: ""
            model.oldContentHeight = upload.height ?: ""
        }
        if (index + 1 < model.oldTitlePictures.size) {
            model.uploadOldContent(index + 1)
        } else {
            model.uploadAnswer()
        }
    }
}
