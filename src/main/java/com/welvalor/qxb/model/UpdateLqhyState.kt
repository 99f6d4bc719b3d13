/*
 * Sets lqhyState to false only when followStatus and followReceiveMemStatus both equal 1,
 * otherwise true.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.LQHYStateResponse

fun PayVipActivityModel.updateLqhyState(data: LQHYStateResponse) {
    lqhyState = !(data.followStatus == 1 && data.followReceiveMemStatus == 1)
}
