/*
 * Stores one uploaded old-remark picture's URL, width and height in the model. It then uploads the
 * next entry of oldRemarkPictures, or ends the chain after the last one.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

class OldRemarkUploadHandler(
    val index: Int,
    val model: Model
    ) {
    suspend operator fun invoke(upload: Upload) {
        if (index > 0) {
            model.oldRemarkPicture += "," + upload.url
            model.oldRemarkWidth += "," + upload.width
            model.oldRemarkHeight += "," + upload.height
        } else {
            model.oldRemarkPicture = upload.url ?: ""
            model.oldRemarkWidth = upload.width ?: ""
            model.oldRemarkHeight = upload.height ?: ""
        }
        if (index + 1 < model.oldRemarkPictures.size) {
            model.uploadOldRemark(index + 1)
        } else {
            // No further upload starts here; setting the uploadContent value to true is the final
            // step of the chain.
            model.uploadContent.value = true
        }
    }
}
