/*
 * Reports a successful update by assigning a new value to addSuccess.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

suspend fun Model.updateProblemSuccess(result: Any?) {
    addSuccess.value = ""
}
