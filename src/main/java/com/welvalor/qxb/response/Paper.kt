/*
 * Holds question records as an ArrayList of PaperItem, each with a title and option texts A to E;
 * every override defers to ArrayList.
 */
package com.welvalor.qxb.response

class Paper : ArrayList<Paper.PaperItem>(){
    override val size: Int
        get() = super.size

    override fun contains(item: PaperItem): Boolean {
        return super.contains(item)
    }

    override fun indexOf(item: PaperItem): Int {
        return super.indexOf(item)
    }

    override fun lastIndexOf(item: PaperItem): Int {
        return super.lastIndexOf(item)
    }

    override fun remove(item: PaperItem): Boolean {
        return super.remove(item)
    }

    override fun removeAt(index: Int): PaperItem {
        return super.removeAt(index)
    }

    /**
     * As a data class, two items with the same field values are equal, which decides what contains
     * and remove match.
     */
    data class PaperItem(
        val optionE: String?,
        val optionC: String?,
        val optionD: String?,
        val optionA: String?,
        val id:String?,
        val qType:String?,
        val optionB:String?,
        val title: String?
    )
}
