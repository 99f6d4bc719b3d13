/*
 * Pairs nullable educationId and subjectId; neither has a default, so both must be passed.
 */
package com.welvalor.qxb.request

data class ProblemType(
    val educationId: String?,
    val subjectId: String?,
)
