/*
 * A flat record with no behavior; every field is nullable, so readers must handle null for each
 * value, including id.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

@Keep
data class TGSYFSResponse(
    val accessType: Int?,
    val appUseSys: Int?,
    val createTime: String?,
    val followReceiveMemStatus: Int?,
    val followStatus: Int?,
    val id: String?,
    val telephone: String?,
    val updateTime: String?,
    val userId: String?,
    val wxBindId: String?
)
