/*
 * Builds adapter rows as a type code plus a matching item, stored in parallel types and items
 * lists. Each method here adds to or removes from both together, keeping them index-aligned; init
 * clears both before a fresh build.
 */
package com.welvalor.qxb.bean

import com.evrorel.recycleview.adapter.bean.Adapter

class Content10 : Adapter() {
    fun init() {
        types.clear()
        items.clear()
    }

    fun addEmpty(content: String) {
        types.add(0)
        items.add(content)
    }

    fun addProblem(content: Problem3) {
        types.add(PROBLEM)
        items.add(content)
    }

    fun addLoading() {
        types.add(LOADING)
        // An Any() placeholder keeps items the same length as types.
        items.add(Any())
    }

    /**
     * Drops the last entry only when it is the loading row; otherwise the list is left as is.
     */
    fun removeLoading() {
        val index = getSize() - 1
        // An empty list gives index -1 and returns early.
        if (index < 0 || types[index] != LOADING) return
        types.removeAt(index)
        items.removeAt(index)
    }

    fun addFinish() {
        types.add(FINISH)
        items.add(Any())
    }

    var loading: Boolean = false

    companion object {
        const val EMPTY: Int = 0
        const val LOADING: Int = 1
        const val FINISH: Int = 2
        const val PROBLEM: Int = 7
    }
}
