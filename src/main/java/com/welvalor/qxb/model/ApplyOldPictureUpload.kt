package com.welvalor.qxb.model

import com.welvalor.qxb.response.Upload

// Stores the uploaded old picture on the material detail, then continues with the next paper or starts recognition.
fun PPDFActivity2Model.applyOldPictureUpload(index: Int, upload: Upload) {
    // A null materialDetail or pictures drops the result, but the chain still continues.
    materialDetail?.pictures?.get(index)?.apply {
        oldMaterial = upload.url
        oldMaterialWidth = upload.width
        oldMaterialHeight = upload.height
    }
    // Uploads run one paper at a time; only the last one starts recognition.
    if (index + 1 < papers.size) {
        uploadOldContent(index + 1)
    } else {
        recognizeContent()
    }
}
