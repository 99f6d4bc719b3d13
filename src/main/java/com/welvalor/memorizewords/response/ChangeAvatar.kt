/*
 * Wraps a single nullable avatar string in a data class.
 */
package com.welvalor.memorizewords.response

data class ChangeAvatar(
    val avatar: String?
)
