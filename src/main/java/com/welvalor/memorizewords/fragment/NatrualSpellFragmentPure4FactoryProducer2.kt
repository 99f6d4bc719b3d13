/*
 * Lazily supplies a ViewModel factory, taken from the produced owner when it offers a default one.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class NatrualSpellFragmentPure4FactoryProducer2(
  private val ownerProducer: Function0<Any>,
  private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  /**
   * ownerProducer runs on every call, and an owner lacking HasDefaultViewModelProviderFactory
   * falls back to the fragment's factory.
   */
  override fun invoke():
          ViewModelProvider.Factory = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
}
