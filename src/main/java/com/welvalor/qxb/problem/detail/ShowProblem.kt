/*
 * Stores detail in problem.value, then dismisses the loading indicator.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Problem2

internal fun Model.showProblem(detail: Problem2) {
    problem.value = detail
    hideLoading()
}
