/*
 * Appends one fetched page of wrong problems to the shared problem list, preparing each item's
 * display fields, then updates sum and notifies success on the main thread.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun Problem2ActivityModel.addMoreWrongProblems(scope: CoroutineScope, result: GetWrongProblemList) {
    for (i in result) {
        // Items with no stem text show the stem image path instead.
        if (i.stemTitle.isNullOrEmpty()) i.picture = "${i.stemImgPath}"
        i.stemTitle?.let { i.stemTitleShow = it.getHtml(maxWidth) }
        if (!showSimilar) i.secId = null //清除相似题Id
        problem.add(i)
    }
    // The last item's more flag is set only when this page returned items, so an empty page marks
    // the end.
    problem[problem.size - 1].more = result.isNotEmpty()
    sum = problem.size
    scope.launch(Dispatchers.Main) {
        notifyProblemSuccess()
    }
}
