/*
 * Lists the ids to delete; the list itself cannot be null.
 */
package com.welvalor.qxb.request

data class Delete(val idList: List<String>)
