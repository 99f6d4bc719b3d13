/*
 * Rotates the picture at index by 1, mirroring the left rotation.
 */
package com.welvalor.qxb.problem.detail

internal fun Model2.rotateRightAt(index: Int) {
    rotate(index, 1f)
}
