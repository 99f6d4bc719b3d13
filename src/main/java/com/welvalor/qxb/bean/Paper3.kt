package com.welvalor.qxb.bean

/** A published paper in a subject's list: its id, name, publish date and labels. */
data class Paper3(
    val id: String,
    val name: String,
    val date: String,
    val label: ArrayList<String>
)
