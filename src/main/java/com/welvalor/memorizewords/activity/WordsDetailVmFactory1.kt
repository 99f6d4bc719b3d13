/*
 * Returns the activity's defaultViewModelProviderFactory on each call, for use as a factory
 * producer when creating view models.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class WordsDetailVmFactory1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
