/*
 * A no-op listener that takes one nullable value and ignores it.
 */
package com.welvalor.memorizewords.model

internal val AddHomeGXCKListener: (Any?) -> Unit = {
	// 空实现
}
