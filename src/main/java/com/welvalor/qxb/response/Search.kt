/*
 * Search is itself an ArrayList of SearchItem entries with nullable fields.
 */
package com.welvalor.qxb.response

class Search : ArrayList<Search.SearchItem>() {
    data class SearchItem (
        val title :String?,
        val proId :String?,
        val isBuy :String?,
        val typeId:Int?
            )
}
