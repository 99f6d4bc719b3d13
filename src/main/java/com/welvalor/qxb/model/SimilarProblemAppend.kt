/*
 * Prepares each fetched similar item for display and inserts the whole batch into the shown list
 * on the main thread, then signals success.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.response.GetWrongProblemList
import com.welvalor.wrongbook.core.extension.getChinese
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 将类似题列表合并入原列表
 */
fun CoroutineScope.appendSimilarProblems(result: GetWrongProblemList, model: Problem2ActivityModel, content: GetWrongProblemList.GetWrongProblemItem, secId: String) {
    val list = ArrayList<GetWrongProblemList.GetWrongProblemItem>()
    result.forEachIndexed { index, item ->
        item.content?.let { item.stemTitleShow = it.getHtml(model.maxWidth) }
        // The tag lets the loader remove these same items later by matching secId.
        item.cacheSecId = secId
        // 序号从 1 开始
        item.similarTitle = "类似题${(index + 1).getChinese()}"
        list.add(item)
    }
    launch(Dispatchers.Main) {
        // Items go in at content.index, so an index of 3 puts the first similar item at position 3
        // and shifts later items down.
        model.problem.addAll(content.index, list)
        model.problemSuccess.value = true
    }
}
