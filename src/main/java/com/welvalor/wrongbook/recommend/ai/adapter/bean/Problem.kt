/*
 * Read-only data for one problem row, which Content.addProblem stores as a PROBLEM payload.
 */
package com.welvalor.wrongbook.recommend.ai.adapter.bean

import android.text.Spanned

class Problem(
    val id:String,
    val name:Spanned?,
    val problem:String,
    val answer:String,
    val date:String,
    val label:ArrayList<String>,
    val mark:Int
) {


}
