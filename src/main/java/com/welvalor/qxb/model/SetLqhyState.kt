/*
 * Sets the model's lqhyState value to the given response, replacing whatever it held before.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.LQHYStateResponse

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.setLqhyState(model: MainActivityModel, response: LQHYStateResponse) {
    model.lqhyState.value = response
}
