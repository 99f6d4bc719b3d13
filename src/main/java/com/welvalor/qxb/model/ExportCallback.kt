/*
 * A function value that does nothing when invoked and returns Unit.
 */
package com.welvalor.qxb.model

val ExportCallback: () -> Unit = {}
