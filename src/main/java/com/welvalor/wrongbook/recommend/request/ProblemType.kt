/*
 * Holds nullable education and subject ids together as one value.
 */
package com.welvalor.wrongbook.recommend.request

data class ProblemType(val educationId: String?, val subjectId: String?)
