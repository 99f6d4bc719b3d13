/*
 * Does nothing when called, and fits a () -> Unit listener parameter such as the one
 * wordDetail2Success takes.
 */
package com.welvalor.memorizewords.model

internal val WordDetail2EmptyListener = {}
