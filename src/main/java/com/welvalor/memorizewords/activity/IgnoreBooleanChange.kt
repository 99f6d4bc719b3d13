/*
 * Boolean callback that discards its argument and has no effect.
 */
package com.welvalor.memorizewords.activity

val IgnoreBooleanChange: (Boolean) -> Unit = { }
