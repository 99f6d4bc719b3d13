/*
 * Toggles similar items for one problem. When similar is true, it requests them and appends them
 * through the IO path. Otherwise it removes the items tagged with this secId and finishes on Main.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope

/**
 * 加载类似题，或移除已展开的类似题
 */
suspend fun CoroutineScope.loadSimilarProblem(content: GetWrongProblemList.GetWrongProblemItem, model: Problem2ActivityModel) {
    val secId = content.secId ?: ""

    if (content.similar) {
        model.get(
            { model.api.getSimilarProblem(subjectId = model.subjectId, id = secId) },
            { list -> fetchSimilarProblems(list, model, content, secId) },
            complete = { hideSimilarProblemLoading(model) }
        )

    } else {
        // An iterator is used so that items can be removed while the list is being scanned.
        val iterator = model.problem.iterator()
        while (iterator.hasNext()) {
            if (secId == iterator.next().cacheSecId) iterator.remove()
        }
        finishSimilarProblem(model)
    }
}
