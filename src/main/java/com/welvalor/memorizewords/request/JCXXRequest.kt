/*
 * Groups four nullable, reassignable string fields into one request value.
 */
package com.welvalor.memorizewords.request

data class JCXXRequest(
    var content:String?,
    var englishBooksId:String?,
    var labelCodes:String?,
    var vocabularyId:String?
)
