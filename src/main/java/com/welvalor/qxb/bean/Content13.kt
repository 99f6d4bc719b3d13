/*
 * Holds id, description and buy flag; type defaults to 0 when omitted.
 */
package com.welvalor.qxb.bean

data class Content13 (
    val id: String,
    val des: String,
    val buy: Boolean,
    val type: Int = 0,
)
