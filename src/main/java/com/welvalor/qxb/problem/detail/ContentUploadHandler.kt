/*
 * Stores one uploaded content picture's URL, width and height in the model. It then uploads the
 * next entry of titlePictures, or starts the old-content uploads after the last one.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

class ContentUploadHandler(
    val index: Int,
    val model: Model
) {
    suspend operator fun invoke(upload: Upload) {
        // Index 0 overwrites earlier values and later indexes append, so URLs "a", "b", "c" build
        // up "a,b,c".
        if (index > 0) {
            model.contentPicture += "," + upload.url
            model.contentWidth += "," + upload.width
            model.contentHeight += "," + upload.height
        } else {
            model.contentPicture = upload.url ?: ""
            model.contentWidth = upload.width ?: ""
            model.contentHeight = upload.height ?: ""
        }
        if (index + 1 < model.titlePictures.size) {
            model.uploadContent(index + 1)
        } else {
            model.uploadOldContent()
        }
    }
}
