/*
 * Holds one privilege's picture source, title and description.
 */
package com.welvalor.wrongbook.pay.vip.adapter.bean

data class Privilege(
    val id: String,
    val picture: String,
    val title: String,
    val des: String,
)
