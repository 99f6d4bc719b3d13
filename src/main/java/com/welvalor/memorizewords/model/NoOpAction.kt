/*
 * Does nothing and returns Unit, so it can stand in wherever an empty callback is needed.
 */
package com.welvalor.memorizewords.model

internal fun noOpAction() {

}
