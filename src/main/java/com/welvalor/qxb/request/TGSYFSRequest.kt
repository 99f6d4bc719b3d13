/*
 * Carries nullable accessType and appUseSys integers, with appUseSys defaulting to 0 when omitted.
 */
package com.welvalor.qxb.request

data class TGSYFSRequest(
    val accessType: Int?,
    val appUseSys: Int? = 0
)
