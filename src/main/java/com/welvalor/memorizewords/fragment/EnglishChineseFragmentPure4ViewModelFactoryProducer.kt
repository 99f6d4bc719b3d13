/*
 * Supplies a ViewModel factory on demand. Each invocation asks the owner producer for its
 * ViewModelStoreOwner and picks a factory from it, so an instance can be passed wherever a () ->
 * ViewModelProvider.Factory producer is expected.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default ViewModel factory when it has one, otherwise the fragment's.
 */
class EnglishChineseFragmentPure4ViewModelFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val thisViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val stateOwner = ownerProducer()
        // as? yields null when the owner has no default factory, and the elvis then falls back to
        // the fragment's own default factory.
        return (stateOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
