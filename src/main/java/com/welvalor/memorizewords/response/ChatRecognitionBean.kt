/*
 * Holds a nullable list of word strings as a plain data holder.
 */
package com.welvalor.memorizewords.response

data class ChatRecognitionBean(
    val words: List<String>?,
)
