package com.welvalor.memorizewords.bean

// "spoken": {
//    "sentence": "burr",
//    "spoken_cn": "像斯隆外面北风呼啸，刺骨的寒意渗透着每一个角落。 [转义(和例句中burr一样)含义：`一阵刺骨的寒风`:A cold winter drafting in from outside the Sloan natural house, the icy cold permeating every corner.]",
//    "tokens": [
//    {
//    "head": 1,
//    "pos": "PUNCT",
//    "text": "Underneath",
//    "dep": "prep"
//    }
//    ]
// }
data class WordSpoken (
    var sentence: String,
    var spokenCn: String,
    var tokens: List<WordSpokenToken>
)
