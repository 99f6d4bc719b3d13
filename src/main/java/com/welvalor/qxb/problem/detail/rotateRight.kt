/*
 * Passes the given index and direction 1f on to rotate.
 */
package com.welvalor.qxb.problem.detail

private fun Model.rotateRight(index: Int) {
    rotate(index, 1f)
}
