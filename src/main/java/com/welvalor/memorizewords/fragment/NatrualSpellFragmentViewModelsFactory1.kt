/*
 * A function object that returns the owner's default ViewModelProvider.Factory when the owner
 * implements HasDefaultViewModelProviderFactory. Otherwise, including when the owner is null, it
 * falls back to the fragment's default factory.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class NatrualSpellFragmentViewModelsFactory1(
    private val ownerProducer: () -> Any?,
    private val viewModelsFragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?:viewModelsFragment.defaultViewModelProviderFactory
    }
}
