/*
 * Success handler that accepts any result, null included, and does nothing with it.
 */
package com.welvalor.memorizewords.model

internal val MarkWordStatusSuccess: (Any?) -> Unit = {

    }
