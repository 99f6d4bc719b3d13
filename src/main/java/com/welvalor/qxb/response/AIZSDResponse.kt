/*
 * A list type whose elements each carry nullable id, name, error-type and count values.
 */
package com.welvalor.qxb.response

class AIZSDResponse : ArrayList<AIZSDResponse.AIZSDResponseItem>(){
    data class AIZSDResponseItem(
        val errorType: Int?,
        val id: String?,
        val idName: String?,
        val numbers: Int?
    )
}
