/*
 * Builds the row list for a recycler adapter. Each add method appends a view-type code to types
 * and a payload to items together, so position i in both lists describes one row. Title, loading
 * and finish rows carry an empty Any() placeholder, while class, invite and notice rows carry a
 * Cls or Content record. Construction clears both lists through init and reset.
 */
package com.welvalor.qxb.bean

import com.evrorel.recycleview.adapter.bean.Adapter

class Content5: Adapter() {
    companion object {
        const val EMPTY = 0

        const val LOADING = 1

        const val FINISH = 2

        const val CLASS = 3

        const val NOTICE_TITLE = 4

        const val INVITE = 5

        const val NOTICE = 6
    }

    /**
     * Kotlin runs this block before the loading and count initialisers below it. The order does no
     * harm, because reset touches only the inherited types and items.
     */
    init {
        init()
    }
    var loading = false

    var count = 0

    fun init() {
        reset()
    }

    /**
     * Clears both lists together so that they stay the same length.
     */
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
     * Removes the last entry from both lists at once. It expects the row added by addLoading to
     * still be last, so call it before appending the next page's rows.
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
