package com.welvalor.qxb.model

/**
 * An export listener that does nothing, for results needing no follow-up.
 */
private val ExportNoOp: () -> Unit = {}
