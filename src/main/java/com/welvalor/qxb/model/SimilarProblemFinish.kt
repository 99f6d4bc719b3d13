/*
 * Ends a collapse on the main thread by signalling that the list changed and hiding loading.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在主线程同步界面状态并隐藏加载。
 */
fun CoroutineScope.finishSimilarProblem(model: Problem2ActivityModel) {
    launch(Dispatchers.Main) {
        model.problemSuccess.value = true
        model.hideLoading()
    }
}
