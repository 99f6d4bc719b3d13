/*
 * Passes the learn-mode switch result unchanged to the given listener callback.
 */
package com.welvalor.memorizewords.model

fun homeLearnModeSwitchSuccess(o: Any, listener: (Any) -> Unit, ) {
    listener(o)
}
