/*
 * A shared no-argument callback that does nothing and returns Unit.
 */
package com.welvalor.memorizewords.model

internal object AccountUsersNoOpComplete : () -> Unit {
    override fun invoke() = Unit
}
