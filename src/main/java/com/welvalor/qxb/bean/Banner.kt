/*
 * Plain data holder for one banner: an id, a picture reference and a target url.
 */
package com.welvalor.qxb.bean

data class Banner(val id: String, val picture: String, val url: String)
