/*
 * Wraps an already built Fragment as a no-argument function that hands back that same instance on
 * every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    /**
     * Invokes the function.
     */
    public override operator fun invoke(): Fragment {
        return fragment
    }
}
