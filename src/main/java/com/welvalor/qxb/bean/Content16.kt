/*
 * Holds id, description and buy flag plus two integer star counts.
 */
package com.welvalor.qxb.bean

data class Content16 (
    val id: String,
    val des: String,
    val buy: Boolean,
    val requireStar: Int,
    val difficultyStar: Int
)
