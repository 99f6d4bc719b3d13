/*
 * Function-call forms of the dp conversion on Int and Float receivers.
 */
package com.evrorel.display.extension

fun Int.getDp(): Int = dp

fun Float.getDp(): Float = dp
