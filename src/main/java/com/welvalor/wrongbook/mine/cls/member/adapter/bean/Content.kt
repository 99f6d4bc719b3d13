/*
 * Holds the parallel type-code and item lists that ContentAdapter reads. Each builder appends one
 * row, and the adapter consumes the loading flag to ask for more.
 */
package com.welvalor.wrongbook.mine.cls.member.adapter.bean

import com.evrorel.recycleview.adapter.bean.Adapter

class Content : Adapter() {
    var loading = false
    var count = 0

    init {
        init()
    }

    fun init() {
        types.clear()
        items.clear()
    }

    fun addEmpty(content: String) {
        types.add(EMPTY)
        items.add(content)
    }

    fun addProblemTitle() {
        types.add(CONTENT)
        items.add(Any())
    }

    fun addContent(content: Content) {
        types.add(CONTENT)
        items.add(content)
    }

    /**
     * Drops the last row, so it expects the row added by addLoading to still be at the end.
     */
    fun removeLoading() {
        val last = size - 1
        types.removeAt(last)
        items.removeAt(last)
    }

    fun addLoading() {
        types.add(LOADING)
        items.add(Any())
    }

    fun addFinish() {
        types.add(FINISH)
        items.add(Any())
    }

    class Content(val name: String, val id: String, val type: String)

    companion object {
        const val EMPTY = 0
        const val LOADING = 1
        const val FINISH = 2
        const val CONTENT = 6
    }
}
