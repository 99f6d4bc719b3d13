/*
 * Holds a nullable list of records, each pairing an id and letter type with phonetic and phonics
 * text.
 */
package com.welvalor.memorizewords.bean

data class ReciteWordPhonicsBean(
        val RECORDS: List<RECORDSBean>?,
) {
    data class RECORDSBean(
            val id: String?,
            val letter_type: Int?,
            val phonetic: String?,
            val phonetic_type: String?,
            val phonics: String?,
    )
}
