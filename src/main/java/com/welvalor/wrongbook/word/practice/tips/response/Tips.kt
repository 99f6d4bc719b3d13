/*
 * Holds a list of tip entries whose title, script id and purchase flag are all nullable strings.
 * Each overridden list member hands the call unchanged to ArrayList, so the class behaves as a
 * plain ArrayList.
 */
package com.welvalor.wrongbook.word.practice.tips.response

class Tips : ArrayList<Tips.TipsItem>() {
    override fun remove(element: TipsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): TipsItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: TipsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TipsItem): Int {
        return super.lastIndexOf(element)
    }

    override fun contains(element: TipsItem): Boolean {
        return super.contains(element)
    }

    data class TipsItem(

        val title: String?,
        val scriptId: String?,
        val isBuy: String?
        ) {
    }
}
