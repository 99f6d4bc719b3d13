/*
 * Shows or hides the similar problems under one wrong-problem item. When the item's similar flag
 * is set, it requests similar problems by the item's secId, renders their HTML on the IO
 * dispatcher, tags each with the parent secId and a numbered title, and then inserts them into
 * model.problem on Main. Otherwise it removes every entry whose cacheSecId equals that secId, then
 * sets problemSuccess and hides loading on Main.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.extension.getHtml
import com.welvalor.qxb.network.get
import com.welvalor.qxb.response.GetWrongProblemList
import com.welvalor.wrongbook.core.extension.getChinese
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 加载类似题
 */
internal suspend fun CoroutineScope.similarProblemLoad(model: BookModel,
                                                       content: GetWrongProblemList.GetWrongProblemItem) {
    // 类似题以cacheSecId记录所属题目的secId
    val secId = content.secId ?: ""
    if (content.similar) {
        // hideLoading is passed as the complete callback, so this branch hides loading through
        // model.get rather than itself.
        model.get({ model.requestSimilarProblem(secId) }, { result ->
            launch(Dispatchers.IO) {
                val list = ArrayList<GetWrongProblemList.GetWrongProblemItem>()
                result.forEachIndexed { index, item ->
                    item.content?.let { item.stemTitleShow = it.getHtml(model.maxWidth) }
                    item.cacheSecId = secId
                    // Titles count from one, so index 0 gets "类似题" followed by getChinese of 1.
                    item.similarTitle = "类似题${(index + 1).getChinese()}"
                    list.add(item)
                }
                launch(Dispatchers.Main) {
                    // The batch goes in starting at position content.index, and later entries
                    // shift back by its size.
                    model.problem.addAll(content.index, list)
                    model.markProblemSuccess()
                }
            }
        }, complete = { model.hideLoading() })
    } else {
        // An explicit iterator allows removing entries while looping, which a for-each over the
        // list would reject with ConcurrentModificationException.
        val iterator = model.problem.iterator()
        while (iterator.hasNext()) {
            if (secId == iterator.next().cacheSecId) iterator.remove()
        }
        launch(Dispatchers.Main) {
            model.problemSuccess.value = true
            model.hideLoading()
        }
    }
}
