package com.welvalor.memorizewords.model

internal class WordLexiconGetWordSuccessHandler(
    private val listener: (String) -> Unit
) {
    // The listener is only notified when the response carries data.
    suspend operator fun invoke(data: String?) {
        // An empty string is not null, so it still reaches the listener.
        data?.let { listener(it) }
    }
}
