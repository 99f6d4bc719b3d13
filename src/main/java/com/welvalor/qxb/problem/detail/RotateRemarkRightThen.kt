/*
 * Forwards the index, direction 1 and listener to rotateRemark.
 */
package com.welvalor.qxb.problem.detail

internal fun Model2.rotateRemarkRightThen(index: Int, listener: () -> Unit) {
    rotateRemark(index, 1, listener)
}
