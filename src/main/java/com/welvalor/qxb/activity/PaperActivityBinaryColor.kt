/*
 * Starts binarizing the paper's color image on the activity's model, showing a loading indicator
 * first.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.bean.Paper2

internal class PaperActivityBinaryColor(
    private val paper: Paper2?,
    private val activity: PaperActivity,
) : () -> Unit {
    override fun invoke() {
        // With a null paper the call does nothing and no loading appears.
        paper?.let {
            activity.showLoading()
            activity.model.binaryPicture(paper.colorPath)
        }
    }
}
