package com.welvalor.memorizewords.bean

/**
 * Holds one account's identifiers and display names; every field is non-null, and accountNo and
 * studyNo are Ints.
 */
data class AccountUser(
    val accountNo: Int,
    val avatar: String,
    val nickname: String,
    val realName: String,
    val studyNo: Int,
    val userId: String,
    val userName: String
)
