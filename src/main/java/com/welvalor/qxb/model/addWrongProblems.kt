/*
 * Appends one page of wrong problems to the shared problem list, filling display fields on each
 * item, updates sum, then sets the success flag on the main thread.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BookModel.addWrongProblems(scope: CoroutineScope, list: GetWrongProblemList) {
    list.forEach {
        if (it.stemTitle.isNullOrEmpty()) {
            it.picture = "${it.stemImgPath}"
        }
        it.stemTitleShow = it.stemTitle?.getHtml(maxWidth)
        if (!showSimilar) {
            it.secId = null
        }
        problem.add(it)
    }
    // An empty page sets more to false on the last stored item, which marks the end; with 20
    // stored and 0 received, problem[19].more becomes false.
    if (problem.isNotEmpty()) problem[problem.size - 1].more = list.isNotEmpty()
    sum = problem.size
    scope.launch(Dispatchers.Main) {
        notifyProblemSuccess()
    }
}
