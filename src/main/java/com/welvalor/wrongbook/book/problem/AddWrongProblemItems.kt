/*
 * Appends a fetched page of wrong problems to the model's list, filling display fields per item,
 * then sets problemSuccess on the main thread.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.core.extension.getHtml

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Model.addWrongProblemItems(scope: CoroutineScope, result: GetWrongProblemList) {
    result.forEach {
        if (it.stemTitle.isNullOrEmpty()) it.picture = it.stemImgPath.toString()
        it.stemTitle?.let { l -> it.stemTitleShow = l.getHtml(maxWidth) }
        if (!showSimilar) it.secId = null
        problem.add(it)
    }
    // An empty page sets more to false on the existing last item; a non-empty page sets it true on
    // the newly added last item.
    if (problem.isNotEmpty()) problem[problem.size - 1].more = result.isNotEmpty()
    sum = problem.size
    scope.launch(Dispatchers.Main) {
        problemSuccess.value = true
    }
}
