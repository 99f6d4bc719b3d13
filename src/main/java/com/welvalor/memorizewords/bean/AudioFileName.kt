/*
 * Pairs a word with its split form, both optional and serializable.
 */
package com.welvalor.memorizewords.bean

import java.io.Serializable

data class AudioFileName(
    var word: String? = null,
    var split: String? = null
) :Serializable
