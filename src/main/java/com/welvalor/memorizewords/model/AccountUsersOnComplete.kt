/*
 * Calls the given completion callback once and returns its result unchanged.
 */
package com.welvalor.memorizewords.model

internal fun accountUsersOnComplete(onComplete: () -> Unit) = onComplete()
