/*
 * Carries a paper title and an ids string, both nullable.
 */
package com.welvalor.qxb.request

data class CreatePaper2(
    val title: String?,
    val ids: String?,
)
