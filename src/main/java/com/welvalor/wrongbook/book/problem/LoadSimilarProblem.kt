/*
 * Expands or collapses the similar problems under one wrong problem. When content.similar is true,
 * it fetches them through model.get, gives each a numbered title and tags it with the source
 * secId, then inserts them into model.problem at content.index. Otherwise it removes every item
 * carrying that tag. Either path ends by hiding the loading state.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.core.extension.getChinese
import com.welvalor.wrongbook.core.extension.getHtml
import com.welvalor.wrongbook.core.network.extension.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadSimilarProblem(model: Model, content: GetWrongProblemList.GetWrongProblemItem) {
    // A null secId becomes an empty string, which is then both the fetch key and the tag that
    // later removal matches on.
    val secId = content.secId ?: ""
    if (content.similar) {
        //加载类似题
        model.get(
            { fetchSimilarProblems(model, secId) },
            { result ->
                launch(Dispatchers.IO) {
                    // index is incremented before use, so the first item gets getChinese(1), the
                    // second getChinese(2), and so on.
                    var index = 0
                    val problem = arrayListOf<GetWrongProblemList.GetWrongProblemItem>()
                    result.forEach { item ->
                        index++
                        item.content?.also {
                            item.stemTitleShow = getHtml(it, model.maxWidth)
                        }
                        // This tag is what the collapse branch compares against to find and remove
                        // these inserted items.
                        item.cacheSecId = secId
                        item.similarTitle = "类似题${getChinese(index)}"
                        problem.add(item)
                    }
                    // Inserted at content.index, shifting the items from that position onward
                    // back.
                    // The items are added and the UI notified on the main thread.
                    launch(Dispatchers.Main) {
                        model.problem.addAll(content.index, problem)
                        notifySimilarAdded(model)
                    }
                }
            },
            complete = {
                model.hideLoading()
            }
        )
    } else {
        //卸载类似题

        //卸载被展开的同原题类似题
        val iterator = model.problem.iterator()
        // Removing through the iterator lets matching items go while the list is being walked.
        while (iterator.hasNext()){
            if (secId == iterator.next().cacheSecId) iterator.remove()
        }
        // Here hideLoading runs right after the removal, while the expand branch calls it from the
        // complete callback of model.get.
        launch(Dispatchers.Main) {
            model.problemSuccess.value = true
            model.hideLoading()
        }
    }
}
