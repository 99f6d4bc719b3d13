/*
 * Sets the success flag from any caller's scope by switching to the main dispatcher for the write.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 错题加载完成通知。
 */
internal fun CoroutineScope.notifyWrongProblemSuccess(model: Problem2ActivityModel) {
    launch(Dispatchers.Main) {
        model.problemSuccess.value = true
    }
}
