/*
 * Invoking it always yields the fragment given to the constructor.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment

class FragmentProducer4(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
