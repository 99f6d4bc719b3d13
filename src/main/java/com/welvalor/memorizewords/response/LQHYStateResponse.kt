/*
 * Carries two nullable integer status values in one response object.
 */
package com.welvalor.memorizewords.response

data class LQHYStateResponse(
    val followReceiveMemStatus: Int?,
    val followStatus: Int?
)
