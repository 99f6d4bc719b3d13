/*
 * Result subclass adding an integer return code and defaulting total_score to zero.
 */
package com.welvalor.memorizewords.bean

class FinalResult : Result() {
    var ret: Int = 0
    override var total_score: Float? = 0F

    override fun toString(): String {
        return "返回值：" + ret + "，总分：" + total_score
    }
}
