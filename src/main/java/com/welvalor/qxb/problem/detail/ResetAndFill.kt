/*
 * Clears the previous problem's text, picture, path and rotation lists. Then runs fillProblem on
 * an IO coroutine, keeping its blocking image downloads off the main thread.
 */
package com.welvalor.qxb.problem.detail

import com.welvalor.qxb.response.Problem2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun Model.resetAndFill(problem: Problem2, scope: CoroutineScope) {
    title = null
    titlePaths.clear()
    titlePictures.clear()
    titlePictureHeight.clear()
    oldTitlePaths.clear()
    oldTitlePictures.clear()
    answer = null
    answerPaths.clear()
    answerPictures.clear()
    oldAnswerPaths.clear()
    oldAnswerPictures.clear()
    remark = null
    remarkPaths.clear()
    remarkPictures.clear()
    oldRemarkPaths.clear()
    oldRemarkPictures.clear()

    degree.clear()
    degreeAnswer.clear()
    degreeRemark.clear()

    scope.launch(Dispatchers.IO) {
        try {
            fillProblem(problem, this)
        } catch (e: Exception) {
            launch(Dispatchers.Main) { hideLoading() }
        }
    }
}
