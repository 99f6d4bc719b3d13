/*
 * Returns the activity's ViewModelStore, so view models obtained through it are scoped to that
 * activity.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class WordsDetailVmStore2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
