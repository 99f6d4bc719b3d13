/*
 * Supplies CreationExtras for a view model: the producer's result when one is given, otherwise the
 * activity's defaultViewModelCreationExtras.
 */
package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class WordsDetailVmExtras3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras = (extrasProducer?.invoke() ?:
      activity.defaultViewModelCreationExtras)
}
