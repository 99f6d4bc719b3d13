/*
 * Wraps one nullable content string, which callers must check for null.
 */
package com.welvalor.qxb.response

data class HomeNotice(
    val content: String?
)
