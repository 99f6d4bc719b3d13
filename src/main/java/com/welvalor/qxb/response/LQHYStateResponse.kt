/*
 * Holds two nullable integer status codes; callers must handle null.
 */
package com.welvalor.qxb.response

data class LQHYStateResponse(
    val followReceiveMemStatus: Int?,
    val followStatus: Int?
)
