/*
 * Top-level forms of the dp extensions, for calls that pass the size as an argument.
 */
package com.evrorel.display.extension

fun getDp(size: Int): Int = size.dp

fun getDp(size: Float): Float = size.dp
