/*
 * Completes an update by calling hideLoading, with no other effect.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

suspend fun Model.updateProblemDone() {
    hideLoading()
}
