/*
 * Runs addWrongProblems on the IO dispatcher. Its Main-thread notification is launched as a child
 * of this IO coroutine, so cancelling scope cancels both.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BookModel.loadWrongProblemsInBackground(scope: CoroutineScope, list: GetWrongProblemList) {
    scope.launch(Dispatchers.IO) { addWrongProblems(this, list) }
}
