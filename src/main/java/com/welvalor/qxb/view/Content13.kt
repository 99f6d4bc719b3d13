/*
 * Immutable record of an id, a description and a buy flag.
 */
package com.welvalor.qxb.view

data class Content13(val id: String, val des: String, val buy: Boolean)
