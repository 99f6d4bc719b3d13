/*
 * Does the same step for old content pictures: it joins the url, width and height for each index,
 * then continues with the next picture or moves on to the answer uploads.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Upload

fun Model2.onOldContentPictureUploaded(index: Int, upload: Upload) {
    if (index > 0) {
        oldContentPicture += "," + upload.url
        oldContentWidth += "," + upload.width
        oldContentHeight += "," + upload.height
    } else {
        oldContentPicture = upload.url ?: ""
        oldContentWidth = upload.width ?: ""
        oldContentHeight = upload.height ?: ""
    }
    // The bound is oldTitlePictures.size, so that list's count decides when uploadAnswer runs.
    if (index + 1 < oldTitlePictures.size) {
        uploadOldContent(index + 1)
    } else {
        uploadAnswer()
    }
}
