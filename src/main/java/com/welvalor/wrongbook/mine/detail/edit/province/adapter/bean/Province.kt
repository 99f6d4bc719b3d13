/*
 * One province entry; its des is both shown and sent when tapped.
 */
package com.welvalor.wrongbook.mine.detail.edit.province.adapter.bean

data class Province(
    val des: String,
    val url: String
)
