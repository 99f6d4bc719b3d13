/*
 * Response model holding a single avatar string, which may be null.
 */
package com.welvalor.qxb.supplement.response

data class Upload(
    val avatar: String?
)
