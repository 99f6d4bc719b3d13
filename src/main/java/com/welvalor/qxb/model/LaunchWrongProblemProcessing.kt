/*
 * Runs fillWrongProblems on the IO dispatcher for the given list.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun Problem2ActivityModel.launchWrongProblemProcessing(scope: CoroutineScope, list: GetWrongProblemList) {
    scope.launch(Dispatchers.IO) {
        // This passes the model itself rather than the launched coroutine, unlike the load-more
        // path.
        fillWrongProblems(this@launchWrongProblemProcessing, list)
    }
}
