/*
 * Publishes the given rotation index to rotate, then hides loading.
 */
package com.welvalor.qxb.problem.detail

private fun Model2.showRotation(index: Int) {
    rotate.value = index
    hideLoading()
}
