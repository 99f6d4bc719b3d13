/*
 * Produces a ViewModelProvider.Factory on demand: ownerProducer runs at each invoke, not at
 * construction, and a null owner also falls back to the fragment's default factory.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelsFactoryGetter9(
  private val ownerProducer: () -> Any?,
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Owner's default factory if it provides one, otherwise the fragment's
    return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
