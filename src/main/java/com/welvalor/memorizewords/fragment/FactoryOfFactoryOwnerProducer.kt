/*
 * Supplies a ViewModelProvider.Factory on demand, using the produced owner's default factory when
 * it has one and the fragment's otherwise.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class FactoryOfFactoryOwnerProducer(val ownerProducer: () -> Any, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced again on each call and is never cached.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
