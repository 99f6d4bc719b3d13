/*
 * Builds the row list for a recycler adapter that shows papers. Each add method appends a type
 * code to types and a payload to items at the same position. Title, loading and finish rows hold
 * an Any() placeholder, and paper rows hold a Paper3. This class has no init block, so call init()
 * to clear both lists before rebuilding.
 */
package com.welvalor.qxb.bean

import com.evrorel.recycleview.adapter.bean.Adapter

class Content9: Adapter() {
    companion object {
        const val EMPTY = 0

        const val LOADING = 1

        const val FINISH = 2

        const val TOP = 3

        const val PAPER_TITLE = 4

        const val PAPER = 5

        const val PROBLEM_TITLE = 6

        const val PROBLEM = 7
    }

    var loading = false

    fun init() {
        types.clear()
        items.clear()
    }

    fun addEmpty(content: String) {
        types.add(EMPTY)
        items.add(content)
    }

    fun addPaperTitle() {
        types.add(PAPER_TITLE)
        items.add(Any())
    }

    fun addPaper(content: Paper3) {
        types.add(PAPER)
        items.add(content)
    }

    /**
     * Removes the last row from both lists together, so it expects addLoading to have added the
     * last row.
     */
    fun removeLoading() {
        val index = size - 1
        types.removeAt(index)
        items.removeAt(index)
    }

    fun addLoading() {
        types.add(LOADING)
        items.add(Any())
    }

    fun addFinish() {
        types.add(FINISH)
        items.add(Any())
    }
}
