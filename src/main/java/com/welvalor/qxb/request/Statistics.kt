/*
 * Carries an optional list of paper IDs and an optional paper name.
 */
package com.welvalor.qxb.request

data class Statistics(
    val paperIds: List<String>?,
    val paperName: String?
)
