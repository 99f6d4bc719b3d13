/*
 * A list type whose FormulaItem entries each hold nullable title, proId and isBuy strings.
 */
package com.welvalor.wrongbook.word.practice.formula.response

class Formula : ArrayList<Formula.FormulaItem>() {
    data class FormulaItem(
        val title: String?,
        val proId: String?,
        val isBuy: String?
    )
}
