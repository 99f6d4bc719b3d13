/*
 * Runs the similar-item preparation on the IO dispatcher, and the append itself switches back to
 * Main for the list change.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在 IO 线程合并类似题
 */
fun CoroutineScope.fetchSimilarProblems(list: GetWrongProblemList, model: Problem2ActivityModel, content: GetWrongProblemList.GetWrongProblemItem, secId: String) {
    launch(Dispatchers.IO) {
        appendSimilarProblems(list, model, content, secId)
    }
}
