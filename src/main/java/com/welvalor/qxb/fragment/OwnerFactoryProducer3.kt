/*
 * Resolves a ViewModel factory for an owner fetched through ownerProducer, which runs on each
 * invoke.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default [ViewModelProvider.Factory] if the owner provides one,
 * otherwise the fragment's default factory.
 */
class OwnerFactoryProducer3(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        var factory: ViewModelProvider.Factory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner.defaultViewModelProviderFactory
        }
        // The factory is still null only if the owner does not implement
        // HasDefaultViewModelProviderFactory. The fragment's default factory then fills in, so a
        // non-null factory is returned.
        if (factory == null) {
            factory = fragment.defaultViewModelProviderFactory
        }
        return factory
    }
}
