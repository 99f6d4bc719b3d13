/*
 * Holds a list of problem styles, each named by styleName and styleId.
 */
package com.welvalor.qxb.response

class ProblemType : java.util.ArrayList<ProblemType.ProblemTypeItem>() {

    override fun contains(element: ProblemTypeItem) = super.contains(element)
    override fun indexOf(element: ProblemTypeItem) = super.indexOf(element)
    override fun lastIndexOf(element: ProblemTypeItem) = super.lastIndexOf(element)
    override fun remove(element: ProblemTypeItem) = super.remove(element)
    override fun removeAt(index: Int) = super.removeAt(index)
    override val size: Int
        get() = super.size

    /**
     * count is declared outside the constructor, so equals, hashCode, toString and copy ignore it,
     * and it starts at 0.
     */
    data class ProblemTypeItem(var styleName: String?, var styleId: Int?) {
        var count = 0
    }
}
