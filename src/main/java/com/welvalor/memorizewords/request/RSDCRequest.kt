/*
 * RSDCRequest is itself a mutable ArrayList holding RSDCRequestItem entries.
 */
package com.welvalor.memorizewords.request

class RSDCRequest : ArrayList<RSDCRequest.RSDCRequestItem>(){
    /**
     * Every field is nullable and none has a default.
     */
    data class RSDCRequestItem(
        val id: String?,
        val learnDayId: String?,
        val learnState: Int?,
        val tagState: Int?,
        val wordType: Int?
    )
}
