/*
 * Supplies a ViewModelProvider.Factory as a zero-argument function that asks ownerProducer for the
 * owner on each call and prefers that owner's default factory.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FactoryProviderB(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The as? cast gives null when the owner has no default factory, so the fragment's own
        // default factory is used instead.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
