package com.welvalor.qxb.problem.detail.fragment.problem.normal

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

// Uses the owner's default ViewModel factory, falling back to the fragment's own
class ViewModelFactoryLambda2(private val ownerProducer: () -> Any?, private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  /**
   * When the owner is null or lacks a default factory, the fragment's own factory is used instead.
   */
  override fun invoke(): ViewModelProvider.Factory = (ownerProducer.invoke() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
