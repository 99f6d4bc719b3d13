/*
 * Replaces the shown list with a fresh wrong-problem list. Each item is prepared, the last one is
 * marked and the total is recorded before success is signalled on Main.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope

/**
 * 写入错题内容并同步界面状态。
 */
internal fun CoroutineScope.fillWrongProblems(model: Problem2ActivityModel, list: GetWrongProblemList) {
    model.problem.clear()
    model.count = 0
    for (content in list) {
        if (content.stemTitle.isNullOrEmpty()) {
            content.picture = "${content.stemImgPath}"
        }
        content.stemTitle?.let {
            content.stemTitleShow = it.getHtml(model.maxWidth)
        }
        if (!model.showSimilar) content.secId = null
        model.problem.add(content)
    }
    if (model.problem.size > 0) {
        // Only the last item gets more set, and an empty list sets nothing, leaving sum at 0.
        model.problem[model.problem.size - 1].more = true
    }
    model.sum = model.problem.size
    notifyWrongProblemSuccess(model)
}
