/*
 * Array-shaped response whose entries hold only nullable strings, including isBuy.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

class Expand : ArrayList<Expand.ExpandItem>(){

    @Keep
    data class ExpandItem(
        val title: String?,
        val thinkId: String?,
        val isBuy: String?
    )
}
