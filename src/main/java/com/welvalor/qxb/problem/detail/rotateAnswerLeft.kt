/*
 * Both receivers pass direction -1 and the listener on to rotateAnswer.
 */
package com.welvalor.qxb.problem.detail

private fun Model.rotateAnswerLeft(index: Int, listener: () -> Unit) = rotateAnswer(index, -1, listener)

private fun Model2.rotateAnswerLeft(index: Int, listener: () -> Unit) = rotateAnswer(index, -1, listener)
