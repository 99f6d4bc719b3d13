/*
 * Has the same two nullable fields as Statistics, but is a separate type.
 */
package com.welvalor.qxb.request

data class Statistics2(
    val paperIds: List<String>?,
    val paperName: String?
)
