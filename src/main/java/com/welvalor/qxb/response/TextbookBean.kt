/*
 * Holds one textbook edition's name, id and timestamps.
 */
package com.welvalor.qxb.response

data class TextbookBean(
    val createTime: String?,//2020-12-22T19:04:04
    val editionName: String?,//人教版
    val id: String?,//c08b01c175364af69b258fe8116967c7
    val updateTime: String?//2022-06-07T15:05:37
){
    /**
     * Declared outside the constructor, so it is excluded from the generated equals, hashCode,
     * toString and copy, and only this class can assign it.
     */
    var editionId:String?=null
        private set
}
