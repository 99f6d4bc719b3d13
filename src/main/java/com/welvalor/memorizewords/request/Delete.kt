/*
 * Wraps one non-null list of id strings; the type still permits an empty list.
 */
package com.welvalor.memorizewords.request

data class Delete(val idList: List<String>)
