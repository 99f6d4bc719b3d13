package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

/**
 * Looks up the given English word through wordLexiconGetWord.
 */
internal suspend fun wordLexiconGetWord(model: DetailJDActivity2Model, english: String): BaseInfo<String> {
    // The word is passed as given, with no trimming or case change before the lookup.
    return model.mainApi.wordLexiconGetWord(english)
}
