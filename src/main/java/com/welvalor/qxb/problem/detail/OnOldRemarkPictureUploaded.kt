/*
 * Joins the url, width and height of each uploaded old remark picture. After the last one it sets
 * uploadContent to true, which ends the picture chain that begins with the remark uploads.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

fun Model2.onOldRemarkPictureUploaded(index: Int, upload: Upload) {
    if (index > 0) {
        oldRemarkPicture += "," + upload.url
        oldRemarkWidth += "," + upload.width
        oldRemarkHeight += "," + upload.height
    } else {
        oldRemarkPicture = upload.url ?: ""
        oldRemarkWidth = upload.width ?: ""
        oldRemarkHeight = upload.height ?: ""
    }
    if (index + 1 < oldRemarkPictures.size) {
        uploadOldRemark(index + 1)
    } else {
        uploadContent.value =true
    }
}
