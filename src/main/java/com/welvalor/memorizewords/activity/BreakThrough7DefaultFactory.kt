/*
 * Hands back the activity's default view model factory each time it is called, as a factory
 * producer.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BreakThrough7DefaultFactory(
    private val node: ComponentActivity,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return node.defaultViewModelProviderFactory
  }
}
