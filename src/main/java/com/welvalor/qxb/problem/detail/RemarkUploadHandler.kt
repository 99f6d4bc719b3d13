/*
 * Stores one uploaded remark picture's URL, width and height in the model. It then uploads the
 * next entry of remarkPictures, or starts the old-remark uploads after the last one.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

class RemarkUploadHandler(
    val index: Int,
    val model: Model
) {
    suspend operator fun invoke(upload: Upload) {
        if (index > 0) {
            model.remarkPicture += "," + upload.url
            model.remarkWidth += "," + upload.width
            model.remarkHeight += "," + upload.height
        } else {
            model.remarkPicture = upload.url ?: ""
            model.remarkWidth = upload.width ?: ""
            model.remarkHeight = upload.height ?: ""
        }
        // With two remark pictures, index 0 moves on to index 1, and index 1 hands off to
        // uploadOldRemark.
        if (index + 1 < model.remarkPictures.size) {
            model.uploadRemark(index + 1)
        } else {
            model.uploadOldRemark()
        }
    }
}
