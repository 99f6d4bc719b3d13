/*
 * Holds a string id, an integer icon and a description text.
 */
package com.welvalor.qxb.bean

data class Recommend2(
    val id: String,
    val icon: Int,
    val des: String
)
