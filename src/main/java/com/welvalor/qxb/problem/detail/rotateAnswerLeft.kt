package com.welvalor.qxb.problem.detail

/**
 * Direction -1 means left; rotateAnswerRight passes 1 for the same index.
 */
private fun Model.rotateAnswerLeft(index: Int, listener: () -> Unit) = rotateAnswer(index, -1, listener)
