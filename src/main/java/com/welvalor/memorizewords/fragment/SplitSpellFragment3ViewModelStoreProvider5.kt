/*
 * Produces a ViewModelStore by calling ownerProducer and taking the store of its result; the hard
 * cast throws if that result is null or not a ViewModelStoreOwner.
 */
package com.welvalor.memorizewords.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class SplitSpellFragment3ViewModelStoreProvider5(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
