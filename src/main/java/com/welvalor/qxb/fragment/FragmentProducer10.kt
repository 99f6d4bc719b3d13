/*
 * Hands back the same stored fragment on every call to invoke.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment

class FragmentProducer10(
    private val fragment: Fragment
) :  () ->Fragment {
    override fun invoke() = fragment
}
