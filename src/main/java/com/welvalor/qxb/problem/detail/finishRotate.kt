/*
 * Stores the given index as rotate's value, then hides the loading indicator.
 */
package com.welvalor.qxb.problem.detail

private fun Model.finishRotate(index: Int) {
    this.rotate.value = index
    hideLoading()
}
