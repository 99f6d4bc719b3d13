/*
 * Supplies a ViewModelProvider.Factory. Each call runs ownerProducer and uses that owner's default
 * factory when it has one, or the fragment's own default factory when it does not.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class NatrualSpellFragment4FactoryProducer(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducerResult = ownerProducer()
        return if (ownerProducerResult is HasDefaultViewModelProviderFactory) {
            ownerProducerResult.defaultViewModelProviderFactory
        } else fragment.defaultViewModelProviderFactory
    }
}
