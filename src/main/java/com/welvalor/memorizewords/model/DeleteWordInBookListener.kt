/*
 * A no-op listener that takes no arguments and does nothing.
 */
package com.welvalor.memorizewords.model

internal val DeleteWordInBookListener: () -> Unit = {
	// 空实现
}
