/*
 * Forwards a right-rotate request for one answer to model.rotateAnswer, with step 1, the problem
 * and the listener.
 */
package com.welvalor.wrongbook.camera.title

import com.welvalor.wrongbook.camera.title.adapter.bean.Problem

internal class RotateAnswerRightAction(
    private val model: Model,
    private val index: Int,
    private val problem: Problem,
    private val listener: () -> Unit
) {
    fun run() = model.rotateAnswer(index, 1, problem, listener)
}
