/*
 * Waits the given time, then passes the selected problem to labelModel and uploads it.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import com.welvalor.qxb.problem.detail.adapter.bean.Problem
import kotlinx.coroutines.delay

/**
 * 延时一段时间后再保存
 */
suspend fun ProblemNormalFragment.saveAfterDelay(time: Long) {
    delay(time)
    // The cast throws if that entry is not a Problem.
    val problem = model.problems[model.selectedIndex] as Problem
    labelModel.problem = problem
    labelModel.uploadContent()
}
