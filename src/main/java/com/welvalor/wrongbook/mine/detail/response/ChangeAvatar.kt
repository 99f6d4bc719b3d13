/*
 * Response body that holds an avatar value, which may be null.
 */
package com.welvalor.wrongbook.mine.detail.response

data class ChangeAvatar(val avatar: String?)
