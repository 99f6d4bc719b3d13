/*
 * Copies an upload's URL and size into the old-material fields of one picture, then moves on
 * through the papers.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

internal fun PCTActivity2Model.applyOldUploadedPicture(index: Int, upload: Upload) {
    // When materialDetail is null, nothing is stored, but the sequence below still moves on.
    materialDetail?.apply {
        pictures[index].oldMaterial = upload.url
        pictures[index].oldMaterialWidth = upload.width
        pictures[index].oldMaterialHeight = upload.height
    }
    if (index + 1 < papers.size) {
        uploadOldContent(index + 1)
    } else {
        recognizeContent()
    }
}
