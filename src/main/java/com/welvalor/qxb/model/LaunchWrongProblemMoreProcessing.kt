/*
 * Runs addMoreWrongProblems on the IO dispatcher, passing the new coroutine as its scope so it can
 * later switch to Main.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.GetWrongProblemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun Problem2ActivityModel.launchWrongProblemMoreProcessing(scope: CoroutineScope, result: GetWrongProblemList) {
    scope.launch(Dispatchers.IO) {
        addMoreWrongProblems(this, result)
    }
}
