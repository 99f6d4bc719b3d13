/*
 * Defines a callback that takes no arguments and does nothing.
 */
package com.welvalor.qxb.model

private val exportCallback = { }
