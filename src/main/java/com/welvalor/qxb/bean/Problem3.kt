/*
 * Plain class rather than a data class, so instances compare by identity; name may be null styled
 * text.
 */
package com.welvalor.qxb.bean

import android.text.Spanned

import java.util.ArrayList

class Problem3(
    val id: String,
    val name: Spanned?,
    val problem: String,
    val answer: String,
    val date: String,
    val label: ArrayList<String>,
    val mark: Int
)
