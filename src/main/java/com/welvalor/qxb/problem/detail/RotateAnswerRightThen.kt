/*
 * Passes the index, direction 1 and listener on to rotateAnswer.
 */
package com.welvalor.qxb.problem.detail

internal fun Model2.rotateAnswerRightThen(index: Int, listener: () -> Unit) {
    rotateAnswer(index, 1, listener)
}
