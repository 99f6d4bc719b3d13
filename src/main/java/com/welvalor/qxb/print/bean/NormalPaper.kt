/*
 * Holds a Content data object nested in an otherwise empty NormalPaper class. Content carries one
 * entry's fields: the problem and answer as nullable Spanned text, their picture lists, and page
 * and layout flags.
 */
package com.welvalor.qxb.print.bean

import android.text.Spanned

class NormalPaper {

    /**
     * mastery is a String here, and problemText is kept as a separate String beside the Spanned
     * problem. title starts empty and answerEmptyHeight starts at zero, and both are set after
     * construction.
     */
    class Content(val id: String,
                  val date: String,
                  val source: String,
                  val knowledge: String,
                  val mastery: String,
                  val reason: BooleanArray,
                  val otherReason: String,
                  val problem: Spanned?,
                  val problemText: String,
                  val problemPicture: MutableList<String> = mutableListOf(),
                  val answer: Spanned?,
                  val answerPicture: MutableList<String> = mutableListOf(),
                  var page: String,
                  var single: Boolean,
                  var fill: Boolean) {
        /** 标题 */
        var title = ""
        /** 答案区域空白高度 */
        var answerEmptyHeight = 0

    }

}
