/*
 * Holds one esoterica record with a Long id, type, letter, method description, example and
 * timestamps, all nullable.
 */
package com.welvalor.memorizewords.response

class WordEsotericaGetEsotericaInfo(
        val createTime: String?,
        val esotericaId: Long?,
        val esotericaType: Int?,
        val example: String?,
        val letter: String?,
        val methodDescription: String?,
        val updateTime: String?
)
