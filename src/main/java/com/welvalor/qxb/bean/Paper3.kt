package com.welvalor.qxb.bean

/**
 * A paper row of the paper list: label holds the tags shown under its name.
 */
data class Paper3(
    val id: String,
    val name: String,
    val date: String,
    val label: ArrayList<String>
)
