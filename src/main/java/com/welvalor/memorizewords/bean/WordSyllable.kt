package com.welvalor.memorizewords.bean

import java.io.Serializable

/**
 * //    "syllable":{
 * //        "uk":"干净",
 * //        "us":"世俗",
 * //        "ws":"区别" // 音节标记，一般是音素之间的划分标记
 * //    },
 */
data class WordSyllable(
    var uk: String?,
    var us: String?,
    /**
     * 音节标记，一般是音素之间的划分标记
     */
    var ws: String?
):Serializable
