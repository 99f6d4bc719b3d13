/*
 * Builds the rows for ContentAdapter as the parallel types and items lists inherited from Adapter.
 * Each add method appends a type code and its payload together, which keeps the two lists aligned
 * by index. The adapter reads and clears the loading flag.
 */
package com.welvalor.wrongbook.recommend.learning.paper.adapter.bean

import android.text.Spanned
import com.welvalor.wrongbook.recommend.learning.paper.response.LearningList
import com.evrorel.recycleview.adapter.bean.Adapter

class Content : Adapter() {
    companion object {
        const val EMPTY = 0
        const val LOADING = 1
        const val FINISH = 2

        const val PROBLEM = 7
    }

    var loading = false

    fun reset() {
        types.clear()
        items.clear()
    }

    fun addProblem(topic: Problem) {
        types.add(PROBLEM)
        items.add(topic)
    }

    fun addEmpty(content: String) {
        types.add(EMPTY)
        items.add(content)
    }

    fun removeLoading() {
        // Assumes the list is not empty and that its last row is the loading row.
        val i = size - 1
        types.removeAt(i)
        items.removeAt(i)
    }

    fun addLoading() {
        types.add(LOADING)
        items.add(Any())
    }

    fun addFinish() {
        types.add(FINISH)
        items.add(Any())
    }

    class Problem(
        val id: String,
        val content: Spanned?,
        val source: LearningList.Content,
    )
}
