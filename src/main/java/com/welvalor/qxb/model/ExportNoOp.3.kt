package com.welvalor.qxb.model

/**
 * Private with an empty body, so calling it does nothing.
 */
private fun export() {
}
