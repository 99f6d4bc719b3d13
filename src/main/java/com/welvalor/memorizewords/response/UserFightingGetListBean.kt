/*
 * Pairs a nullable list of Fighting entries with a separate nullable userFighting entry, all of
 * whose fields are nullable too.
 */
package com.welvalor.memorizewords.response

data class UserFightingGetListBean(
    val fightingList: ArrayList<Fighting>?,
    val userFighting: Fighting?
) {
    data class Fighting(
        val avatar: Any?,
        val fightingId: String?,
        val fightingValue: Int?,
        val nickname: String?,
        val ranks: String?,
        val remark: Any?,
        val userId: String?
    )
}
