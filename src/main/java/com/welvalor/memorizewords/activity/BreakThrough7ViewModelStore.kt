/*
 * Hands back the activity's view model store each time it is called, as a store producer.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BreakThrough7ViewModelStore(
    private val node: ComponentActivity,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return node.viewModelStore
  }
}
