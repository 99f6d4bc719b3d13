/*
 * Returns the fragment it was constructed with on every call, as a Function0 producing a Fragment.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class SplitSpellFragment3ViewModelFragmentProvider1(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
