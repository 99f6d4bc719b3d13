/*
 * Joins the url, width and height of each uploaded remark picture, then uploads the next index
 * until the list runs out, after which the old remark pictures follow.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

fun Model2.onRemarkPictureUploaded(index: Int, upload: Upload) {
    if (index > 0) {
        remarkPicture += "," + upload.url
        remarkWidth += "," + upload.width
        remarkHeight += "," + upload.height
    } else {
        remarkPicture = upload.url ?: ""
        remarkWidth = upload.width ?: ""
        remarkHeight = upload.height ?: ""
    }
    // With two pictures, index 0 triggers uploadRemark(1), and index 1 hands over to
    // uploadOldRemark().
    if (index + 1 < remarkPictures.size) {
        uploadRemark(index + 1)
    } else {
        uploadOldRemark()
    }
}
