/*
 * Declares a function that takes no arguments and has an empty body, so calling it does nothing.
 */
package com.welvalor.memorizewords.model

fun userFightingAddDone() {
}
