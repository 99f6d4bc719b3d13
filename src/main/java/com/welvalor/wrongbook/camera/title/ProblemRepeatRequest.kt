/*
 * Sends the title to the shared api's problemRepeat call and returns its response unchanged.
 */
package com.welvalor.wrongbook.camera.title

import com.welvalor.wrongbook.camera.title.response.ProblemRepeat
import com.welvalor.wrongbook.core.network.response.Response

internal suspend fun Model.problemRepeatRequest(title: String): Response<ProblemRepeat> {
    return api.problemRepeat(title)
}
