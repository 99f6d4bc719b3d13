/*
 * Holds the rows of a recycler adapter as two lists kept in step: each add method appends one type
 * code to types and one payload to items at the same index, so the code at position i tells what
 * kind of row items[i] is.
 */
package com.welvalor.wrongbook.mine.cls.adapter.bean

import com.evrorel.recycleview.adapter.bean.Adapter

class Content : Adapter() {

    companion object {
        const val EMPTY = 0
        const val LOADING = 1
        const val FINISH = 2
        const val CLASS = 3
        const val NOTICE_TITLE = 4
        const val INVITE = 5
        const val NOTICE = 6
    }

    var count = 0
    var loading = false

    init {
        init()
    }

    fun init() {
        reset()
    }

    fun reset() {
        types.clear()
        items.clear()
    }

    fun addEmpty(content: String) {
        types.add(EMPTY)
        items.add(content)
    }

    fun addNoticeTitle() {
        types.add(NOTICE_TITLE)
        // Rows with no data still get a fresh Any(), so items stays the same length as types.
        items.add(Any())
    }

    fun addClass(content: Cls) {
        types.add(CLASS)
        items.add(content)
    }

    fun addInvite(content: Content) {
        types.add(INVITE)
        items.add(content)
    }

    fun addNotice(content: Content) {
        types.add(NOTICE)
        items.add(content)
    }

    fun addProblemTitle() {
        types.add(NOTICE)
        items.add(Any())
    }

    /**
     * Drops the last pair from both lists without checking its type, so it removes the loading row
     * only when addLoading was the most recent add.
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

    class Cls(
        val classId: String,
        val school: String,
        val grade: String,
        val cls: String,
        var id: String,
        val name: String,
        val type: String
    )

    class Content(
        val classId: String,
        val classNo: String,
        val title: String,
        val content: String
    )

}
