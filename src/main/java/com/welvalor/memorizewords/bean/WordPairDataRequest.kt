package com.welvalor.memorizewords.bean

//    {
//        "ids": ["美", "声调"]
//    }
data class WordPairDataRequest(
    var ids: List<String>
)
