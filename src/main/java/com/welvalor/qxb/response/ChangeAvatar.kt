/*
 * Carries one nullable avatar string as its only value.
 */
package com.welvalor.qxb.response

data class ChangeAvatar(
    val avatar: String?
)
