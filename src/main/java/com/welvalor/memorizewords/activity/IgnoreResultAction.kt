/*
 * A result callback that ignores whatever result it gets and does nothing.
 */
package com.welvalor.memorizewords.activity

internal object IgnoreResultAction : (Any?) -> Unit {
  override fun invoke(result: Any?) { }
}
