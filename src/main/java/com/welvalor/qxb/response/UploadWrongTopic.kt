/*
 * Carries path, content and answer text; each may be null.
 */
package com.welvalor.qxb.response

data class UploadWrongTopic(
    val path: String?,
    val content: String?,
    val answer: String?
)
