/*
 * Wraps a list of id strings in a single request value.
 */
package com.welvalor.qxb.request

import java.util.ArrayList

data class DeletePaper2(
    val idList: ArrayList<String>
)
