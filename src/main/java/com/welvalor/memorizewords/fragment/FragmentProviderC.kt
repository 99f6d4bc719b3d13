/*
 * Wraps one fragment as a zero-argument function that returns that same fragment on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProviderC(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
