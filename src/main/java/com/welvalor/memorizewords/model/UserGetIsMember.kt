/*
 * A single shared callback that accepts a Vip and does nothing with it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.Vip

internal object UserGetIsMember : (Vip) -> Unit {
    override fun invoke(vip: Vip) = Unit
}
