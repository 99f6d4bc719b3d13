/*
 * Supplies the ViewModel factory for a lazily obtained owner. It uses the owner's default factory
 * when the owner implements HasDefaultViewModelProviderFactory, otherwise the given fragment's
 * default factory.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class NatrualSpellFragment3ViewModelFactoryProducer(private val ownerProducer: () -> Any, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
