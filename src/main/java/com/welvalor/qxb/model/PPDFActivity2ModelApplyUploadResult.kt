/*
 * Records one finished upload's URL and size, then chains to the next paper's upload or, after the
 * last paper, the old content.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

fun PPDFActivity2Model.applyUploadResult(index: Int, upload: Upload) {
    materialDetail?.apply {
        pictures[index].optMaterial = upload.url
        pictures[index].optMaterialWidth = upload.width
        pictures[index].optMaterialHeight = upload.height
    }

    // With three papers, index 2 ends the chain.
    if (index + 1 < papers.size) {
        uploadContent(index + 1)
    } else {
        uploadOldContent()
    }
}
