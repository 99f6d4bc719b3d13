/*
 * A list of items, each pairing a nullable id with an otherName.
 */
package com.welvalor.wrongbook.core.response

class Adult : ArrayList<Adult.AdultItem>() {
    data class AdultItem(
            val otherName: String?,
            val id: String?
    )
}
