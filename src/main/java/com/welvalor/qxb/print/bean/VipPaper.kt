/*
 * Has the same shape as NormalPaper.Content, except that mastery is an Int and there is no
 * problemText, title or answerEmptyHeight.
 */
package com.welvalor.qxb.print.bean

import android.text.Spanned

class VipPaper {

    /**
     * Each instance gets its own empty mutable picture lists by default. page, single and fill are
     * var, so callers can change them after construction.
     */
    class Content(val id: String,
                  val date: String,
                  val source: String,
                  val knowledge: String,
                  val mastery: Int,
                  val reason: BooleanArray,
                  val otherReason: String,
                  val problem: Spanned?,
                  val problemPicture: MutableList<String> = mutableListOf(),
                  val answer: Spanned?,
                  val answerPicture: MutableList<String> = mutableListOf(),
                  var page: String,
                  var single: Boolean,
                  var fill: Boolean)

}
