package com.welvalor.qxb.bean

import com.evrorel.recycleview.adapter.bean.Adapter

/**
 * Types and items are parallel lists; every add pushes exactly one of each, keeping the indices
 * aligned.
 */
class Content10 : Adapter() {
    fun init() {
        getTypes().clear()
        getItems().clear()
    }

    /**
     * The type 0 pushed here matches EMPTY.
     */
    fun addEmpty(content: String) {
        getTypes().add(0)
        getItems().add(content)
    }

    fun addProblem(content: Problem3) {
        getTypes().add(PROBLEM)
        getItems().add(content)
    }

    fun addLoading() {
        getTypes().add(LOADING)
        getItems().add(Any())
    }

    /**
     * Drops the last entry whatever its type, so it must follow addLoading; on an empty list the
     * index is -1 and removeAt throws.
     */
    fun removeLoading() {
        val index = getSize() - 1
        getTypes().removeAt(index)
        getItems().removeAt(index)
    }

    fun addFinish() {
        getTypes().add(FINISH)
        getItems().add(Any())
    }

    var loading: Boolean = false

    companion object {
        const val EMPTY: Int = 0
        const val LOADING: Int = 1
        const val FINISH: Int = 2
        const val PROBLEM: Int = 7
    }
}
