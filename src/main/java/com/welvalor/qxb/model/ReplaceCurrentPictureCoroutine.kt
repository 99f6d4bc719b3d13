/*
 * Builds a coroutine block that sets the model's refresh to true, then calls hideLoading.
 */
package com.welvalor.qxb.model

import kotlinx.coroutines.CoroutineScope

fun replaceCurrentPictureCoroutine(model: PaperActivity2Model): suspend CoroutineScope.() -> Unit =
    {
        model.apply {
            refresh.value = true
            hideLoading()
        }
    }
