/*
 * Builds the rows for an adapter by appending a view-type code to `types` and a matching payload
 * to `items` together, so the same index in both lists describes one row. Rows with no data carry
 * a placeholder `Any()`. `init` clears both lists before a rebuild, and
 * `addLoading`/`removeLoading` add and drop a trailing loading row.
 */
package com.welvalor.wrongbook.recommend.ai.paper.adapter.bean

import com.welvalor.wrongbook.recommend.ai.adapter.bean.Paper
import com.evrorel.recycleview.adapter.bean.Adapter

class Content : Adapter() {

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

    fun addPaper(content: Paper) {
        types.add(PAPER)
        items.add(content)
    }

    fun removeLoading() {
        // Drops the last row whatever its type, so it only removes the loading row if `addLoading`
        // was the most recent append.
        val position = size - 1
        types.removeAt(position)
        items.removeAt(position)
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
