/*
 * Adds one finished new remark upload to the model's comma-joined remarkPicture, remarkWidth and
 * remarkHeight, then uploads the next index, or starts model.uploadOldRemark() after the last
 * picture.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.response.Upload

/**新解析图片上传结果*/
class RemarkUploadResult(private val index: Int, private val model: Model) {

    fun invoke(upload: Upload) {
        // For two uploads with widths 100 and 200, remarkWidth becomes "100" and then "100,200".
        if (index > 0) {
            model.remarkPicture = model.remarkPicture + "," + upload.url
            model.remarkWidth = model.remarkWidth + "," + upload.width
            model.remarkHeight = model.remarkHeight + "," + upload.height
        } else {
            model.remarkPicture = upload.url ?: ""
            model.remarkWidth = upload.width ?: ""
            model.remarkHeight = upload.height ?: ""
        }
        // This stage hands off to the old remark uploads only once every remarkPicture entry has
        // finished.
        if (index + 1 < model.problem.remarkPicture.size) {
            model.uploadRemark(index + 1)
        } else {
            model.uploadOldRemark()
        }
    }

}
