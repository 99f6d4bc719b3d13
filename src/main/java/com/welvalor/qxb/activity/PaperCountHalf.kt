/*
 * Dims the paper-count label to half opacity, alpha 0.5.
 */
package com.welvalor.qxb.activity

private fun CameraActivity.setPaperCountHalf() {
    viewBinding.tvPaperCount.alpha = .5f
}
