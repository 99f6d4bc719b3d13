/*
 * A list of AdultItem entries, each an otherName with an id, both nullable.
 */
package com.welvalor.memorizewords.response

class Adult : ArrayList<Adult.AdultItem>(){
    data class AdultItem(
        val otherName: String?,
        val id: String?
    )
}
