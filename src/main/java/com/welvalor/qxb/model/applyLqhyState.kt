/*
 * Sets lqhyState to true unless followStatus and followReceiveMemStatus both equal 1.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.LQHYStateResponse

suspend fun PayDialogModel.applyLqhyState(state: LQHYStateResponse) {
    lqhyState = state.followStatus != 1 || state.followReceiveMemStatus != 1
}
