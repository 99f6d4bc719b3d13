/*
 * Forwards a left-rotate request for one remark to model.rotateRemark, with step -1, the problem
 * and the listener.
 */
package com.welvalor.wrongbook.camera.title

import com.welvalor.wrongbook.camera.title.adapter.bean.Problem

internal class RotateRemarkLeftAction(
    private val model: Model,
    private val index: Int,
    private val problem: Problem,
    private val listener: () -> Unit
) {
    fun run() = model.rotateRemark(index, -1, problem, listener)
}
