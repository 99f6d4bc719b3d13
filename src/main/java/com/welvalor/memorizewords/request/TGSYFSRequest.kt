/*
 * Wraps an access type with an appUseSys value that defaults to 2.
 */
package com.welvalor.memorizewords.request

data class TGSYFSRequest(
    val accessType: Int?,
    val appUseSys: Int? = 2
)
