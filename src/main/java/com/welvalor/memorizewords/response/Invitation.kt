/*
 * Pairs a nullable day count with a nullable code string.
 */
package com.welvalor.memorizewords.response

data class Invitation(val days: Int?, val code: String?)
