/*
 * Adds one finished old remark upload to the model's comma-joined remark strings, then uploads the
 * next index, or sets model.uploadContent to true after the last picture.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.response.Upload

/**旧题目解析上传结果*/
class OldRemarkUploadResult(private val index: Int, private val model: Model) {

    fun invoke(upload: Upload) {
        // Width and height are joined in the same order as the urls, so the nth entries of all
        // three strings describe the same picture.
        if (index > 0) {
            model.oldRemarkPicture = model.oldRemarkPicture + "," + upload.url
            model.oldRemarkWidth = model.oldRemarkWidth + "," + upload.width
            model.oldRemarkHeight = model.oldRemarkHeight + "," + upload.height
        } else {
            model.oldRemarkPicture = upload.url ?: ""
            model.oldRemarkWidth = upload.width ?: ""
            model.oldRemarkHeight = upload.height ?: ""
        }
        if (index + 1 < model.problem.oldRemarkPicture.size) {
            model.uploadOldRemark(index + 1)
        } else {
            // Setting this value ends the chain, and observers of uploadContent can react once
            // every old remark picture is stored.
            model.uploadContent.value = true
        }
    }

}
