/*
 * Calls the listener once and returns. The data list is passed in but never read.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.PaperDetail

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.paperLoaded(listener: () -> Unit, data: ArrayList<PaperDetail>) {
    listener()
}
