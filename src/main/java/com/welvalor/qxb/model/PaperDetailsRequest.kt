/*
 * Requests paper details for a title from the model's mainApi. It calls getAIPaperDetails when ai
 * is true and getPaperDetails otherwise, and returns the BaseInfo list unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.PaperDetail

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.paperDetailsRequest(
    ai: Boolean,
    model: MainActivityModel,
    title: String
): BaseInfo<ArrayList<PaperDetail>> {
    return if (ai) model.mainApi.getAIPaperDetails(title) else model.mainApi.getPaperDetails(title)
}
