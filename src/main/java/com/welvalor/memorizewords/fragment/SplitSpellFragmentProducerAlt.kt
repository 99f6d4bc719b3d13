/*
 * Supplier lambda that hands back the same fragment instance on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class SplitSpellFragmentProducerAlt(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
