/*
 * Passes direction 1 and the listener on to rotateRemark.
 */
package com.welvalor.qxb.problem.detail

private fun Model.rotateRemarkRight(index: Int, listener: () -> Unit) =
    rotateRemark(index, 1, listener)
