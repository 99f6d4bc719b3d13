/*
 * Immutable value record whose equality and hashing cover all four fields.
 */
package com.welvalor.qxb.bean

data class Paper4(
    val id: String,
    val count: String,
    val des: String,
    val update: Boolean
)
