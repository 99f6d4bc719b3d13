/*
 * Declares an empty public export extension on PCTActivity2Model, alongside file-private empty
 * counterparts.
 */
package com.welvalor.qxb.model

fun PCTActivity2Model.export() { }

private val ExportNoOp: () -> Unit = {}

private fun export() {
}
