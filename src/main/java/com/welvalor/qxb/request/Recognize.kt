/*
 * Holds a nullable list of image strings, with no default, so callers must pass it.
 */
package com.welvalor.qxb.request

data class Recognize(
    val images: List<String>?,
)
