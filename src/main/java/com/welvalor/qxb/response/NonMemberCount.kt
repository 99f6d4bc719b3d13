/*
 * Holds one record of limit and use quantities, with every field nullable.
 */
package com.welvalor.qxb.response

data class NonMemberCount(
        val id: String?,
        val userId: String?,
        val appUseSys: Int?,
        val limitQuantity: Int?,
        val useQuantity: Int?,
        val useType:Int?
)
