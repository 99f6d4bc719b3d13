package com.welvalor.wrongbook.recommend.ai.problem.adapter.bean

import com.welvalor.wrongbook.recommend.ai.adapter.bean.Problem
import com.evrorel.recycleview.adapter.bean.Adapter

class Content : Adapter() {

    companion object {

        const val EMPTY = 0
        const val LOADING = 1
        const val FINISH = 2

        const val PROBLEM = 7
    }

    var loading: Boolean = false

    /**
     * Both lists are cleared together so each row's type and item stay at the same index.
     */
    fun init() {
        types.clear()
        items.clear()
    }

    fun addEmpty(content: String) {
        types.add(EMPTY)
        items.add(content)
    }

    fun addProblem(content: Problem) {
        types.add(PROBLEM)
        items.add(content)
    }
    /**
     * Drops the last row, so this removes the loading row only while addLoading was the most
     * recent add.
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
