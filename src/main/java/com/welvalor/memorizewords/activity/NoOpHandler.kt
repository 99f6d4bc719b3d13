/*
 * Callback that ignores its argument, for calls whose outcome needs no reaction.
 */
package com.welvalor.memorizewords.activity

/** 不做任何处理的回调 */
internal object NoOpHandler : (Any?) -> Unit {
    override fun invoke(result: Any?) = Unit
}
