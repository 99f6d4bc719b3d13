/*
 * Array-shaped response; isBuy is text here, not a Boolean, so compare it as a string.
 */
package com.welvalor.qxb.response

import androidx.annotation.Keep

class Formula : ArrayList<Formula.FormulaItem>(){

    @Keep
    data class FormulaItem(
        val title: String?,
        val proId: String?,
        val isBuy: String?
    )
}
