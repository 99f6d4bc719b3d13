package com.welvalor.qxb.model

/**
 * The body is empty, so calling this has no effect.
 */
fun PCTActivity2Model.export() { }
