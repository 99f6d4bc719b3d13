/*
 * Picks the ViewModel factory for a store owner that ownerProducer supplies lazily. ownerProducer
 * is called once per invoke.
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
class OwnerFactoryProducer12(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) :  () ->ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        var factory: ViewModelProvider.Factory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner.defaultViewModelProviderFactory
        }
        // The factory is null here when the owner lacks HasDefaultViewModelProviderFactory.
        // Falling back to the fragment's factory keeps the non-null return type satisfied without
        // a cast.
        if (factory == null) {
            factory = fragment.defaultViewModelProviderFactory
        }
        return factory
    }
}
