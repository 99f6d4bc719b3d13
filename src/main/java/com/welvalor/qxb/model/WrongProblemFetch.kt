/*
 * Rebuilds model.problem from a fetched list on the IO dispatcher. It resets the list and count,
 * fills each item's display fields, flags the last item, records the total in sum, and then sets
 * problemSuccess on Main.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.wrongProblemFetch(model: BookModel, list: GetWrongProblemList) {
    launch(Dispatchers.IO) {
        model.problem.clear()
        model.count = 0
        list.forEach { item ->
            if (item.stemTitle.isNullOrEmpty()) item.picture = "" + item.stemImgPath
            item.stemTitle?.let { item.stemTitleShow = it.getHtml(model.maxWidth) }
            // Without secId, the item has no key to request similar problems by.
            if (!model.showSimilar) item.secId = null
            model.problem.add(item)
        }
        if (model.problem.size > 0){
            // Only the final item is flagged, for example index 2 of three items.
            model.problem[model.problem.size - 1].more = true
        }
        model.sum = model.problem.size
        launch(Dispatchers.Main){ model.problemSuccess.value = true }
    }
}
