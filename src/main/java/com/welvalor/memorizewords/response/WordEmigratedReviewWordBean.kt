/*
 * Carries a word review's result as a nullable pass flag.
 */
package com.welvalor.memorizewords.response

data class WordEmigratedReviewWordBean(
    val isPass: Boolean?
)
