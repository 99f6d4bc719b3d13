/*
 * Builds a flat row list for a recycler adapter. Each add method pushes a type code into types and
 * its payload into items at the same index. Rows with content carry a Content record, and loading
 * and finish markers carry an Any() placeholder. The constructor empties both lists through init.
 */
package com.welvalor.qxb.bean

import com.evrorel.recycleview.adapter.bean.Adapter

class Content6: Adapter() {
    companion object {
        const val EMPTY = 0

        const val LOADING = 1

        const val FINISH = 2

        /**
         * Type codes only need to be distinct within this adapter, and nothing here depends on
         * them being consecutive.
         */
        const val CONTENT = 6
    }

    init {
        init()
    }
    var loading = false

    var count = 0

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
     * Removes the final row from both lists, so it assumes that row is the loading marker.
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

    class Content (
        val name: String,
        val id: String,
        val type: String
    )

}
