package com.welvalor.memorizewords.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The delegate is asked on every call, so its extras are never cached here.
 */
class BreakThrough7CreationExtras(
    private val delegate: (() -> CreationExtras?)?,
    private val host: ComponentActivity,
) : () -> CreationExtras {
  // Falls back to the activity's default extras when no producer is given or it yields none.
  override fun invoke(): CreationExtras {
    return delegate?.invoke() ?: host.defaultViewModelCreationExtras
  }
}
