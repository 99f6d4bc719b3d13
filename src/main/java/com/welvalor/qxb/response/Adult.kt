/*
 * An ArrayList of items, each pairing a nullable otherName with a nullable id.
 */
package com.welvalor.qxb.response

class Adult : ArrayList<Adult.AdultItem>(){
    data class AdultItem(
        val otherName: String?,
        val id: String?
    )
}
