package com.welvalor.qxb.problem.detail

/**
 * Left rotation passes direction -1.
 */
private fun Model2.rotateAnswerLeft(index: Int, listener: () -> Unit) = rotateAnswer(index, -1, listener)
