/*
 * Sends the host back to its first position and redraws its content.
 */
package com.welvalor.memorizewords.activity

internal class ResetPositionAction(
    private val host: BreakThrough7Activity,
) : () -> Unit {
  override fun invoke() {
    host.currentPosition = 0
    host.setContent()
  }
}
