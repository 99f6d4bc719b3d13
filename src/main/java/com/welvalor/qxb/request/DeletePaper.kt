/*
 * Like Delete, but idList may be null.
 */
package com.welvalor.qxb.request

data class DeletePaper(val idList: List<String>?)
