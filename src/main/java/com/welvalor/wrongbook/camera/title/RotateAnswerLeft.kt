/*
 * Delegates to a four-argument rotateAnswer overload, passing -1 between position and problem.
 */
package com.welvalor.wrongbook.camera.title

import com.welvalor.wrongbook.camera.title.adapter.bean.Problem

internal fun Model.rotateAnswerLeft(position: Int, problem: Problem, listener: () -> Unit) {
    rotateAnswer(position, -1, problem, listener)
}
