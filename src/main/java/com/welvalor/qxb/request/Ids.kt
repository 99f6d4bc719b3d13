/*
 * Wraps a non-null list of id strings in one object.
 */
package com.welvalor.qxb.request

data class Ids(
    val ids : List<String>
)
