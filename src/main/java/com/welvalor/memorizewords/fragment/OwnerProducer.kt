/*
 * Hands back the same fragment on every call, as the owner supplier.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class OwnerProducer(private val fragment: Fragment) : () -> Fragment {

    override operator fun invoke(): Fragment = fragment
}
