/*
 * Rebuilds the model's problem list from a fetched result on the IO dispatcher, preparing each
 * item for display, then sets problemSuccess on the main dispatcher.
 */
package com.welvalor.wrongbook.book.problem

import com.welvalor.wrongbook.book.problem.response.GetWrongProblemList
import com.welvalor.wrongbook.core.extension.getHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.applyWrongProblemList(model: Model, result: GetWrongProblemList) {
    launch(Dispatchers.IO) {
        // Clearing first means the result replaces any earlier list rather than adding to it.
        model.problem.clear()
        model.count = 0

        result.forEach {
            //占位mark
            if (it.stemTitle.isNullOrEmpty()) {
                // An item without a stem title shows its stem image path as its picture instead.
                it.picture = "" + it.stemImgPath
            }
            it.stemTitle?.apply {
                it.stemTitleShow = getHtml(this, model.maxWidth)
            }
            //隐藏类似题
            if (!model.showSimilar) it.secId = null
            model.problem.add(it)
        }

        // Only the final item gets more set, and an empty result flags nothing and leaves sum at
        // 0.
        if (model.problem.size > 0) model.problem[model.problem.size - 1].more = true
        model.sum = model.problem.size
        launch(Dispatchers.Main) {
            model.problemSuccess.value = true
        }
    }
}
