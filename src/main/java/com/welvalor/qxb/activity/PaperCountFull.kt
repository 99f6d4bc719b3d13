/*
 * Sets the paper-count label to full opacity, alpha 1.
 */
package com.welvalor.qxb.activity

private fun CameraActivity.setPaperCountFull() {
    viewBinding.tvPaperCount.alpha = 1f
}
