/*
 * Passes direction 1 and the listener on to rotateAnswer.
 */
package com.welvalor.qxb.problem.detail

private fun Model.rotateAnswerRight(index: Int, listener: () -> Unit) = rotateAnswer(index, 1, listener)
