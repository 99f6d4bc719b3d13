/*
 * Keeps an adapter's rows as two lists filled in step: each add method appends a type code to
 * types and the row's data to items, so one index in both describes one row.
 */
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
     * Clears both lists together so types and items stay the same length.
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
     * Drops the last row only when it is the loading row; otherwise the list is left as is.
     */
    fun removeLoading() {
        val index = size - 1
        if (index < 0 || types[index] != LOADING) return
        types.removeAt(index)
        items.removeAt(index)
    }

    fun addLoading() {
        types.add(LOADING)
        // A bare placeholder object keeps items as long as types; the row is known only by its
        // LOADING code.
        items.add(Any())
    }

    fun addFinish() {
        types.add(FINISH)
        items.add(Any())
    }
}
