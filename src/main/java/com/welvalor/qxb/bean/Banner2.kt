/*
 * Holds the same three fields as Banner but is a separate type.
 */
package com.welvalor.qxb.bean

data class Banner2(val id: String, val picture: String, val url: String)
