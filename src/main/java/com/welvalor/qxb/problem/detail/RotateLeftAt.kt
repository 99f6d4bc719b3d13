/*
 * Rotates the picture at index by -1, as a float step.
 */
package com.welvalor.qxb.problem.detail

internal fun Model2.rotateLeftAt(index: Int) {
    rotate(index, -1f)
}
