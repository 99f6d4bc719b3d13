package com.welvalor.memorizewords.model

/**
 * Default no-op listener for reciteLearnInfoEditMark.
 */
internal val reciteLearnInfoEditMarkNoop: () -> Unit = {}
