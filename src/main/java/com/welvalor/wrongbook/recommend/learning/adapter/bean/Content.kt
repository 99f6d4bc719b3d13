/*
 * Builds list rows by appending to the types and items lists inherited from Adapter, one entry in
 * each per row, so index i in both lists describes the same row. The loading flag is read and
 * cleared by the row adapter when the loading row binds. reset empties both lists.
 */
package com.welvalor.wrongbook.recommend.learning.adapter.bean

import android.text.Spanned
import com.welvalor.wrongbook.recommend.learning.response.LearningList
import com.evrorel.recycleview.adapter.bean.Adapter

class Content : Adapter() {

    var loading = false

    class Problem(
        val id: String,
        val content: Spanned?,
        val difficulty: String,
        val use: String,
        val type: String,
        var selected: Boolean,
        val source: LearningList.Content
    )

    fun addProblem(topic: Problem) {
        types.add(PROBLEM)
        items.add(topic)
    }

    fun removeLoading() {
        // Removes whatever entry is last, so the loading row must be the final row when this is
        // called.
        val index = size - 1
        types.removeAt(index)
        items.removeAt(index)
    }

    fun addLoading() {
        types.add(LOADING)
        // Rows with no data of their own hold a placeholder object, which keeps items the same
        // length as types.
        items.add(Any())
    }

    fun addFinish() {
        types.add(FINISH)
        items.add(Any())
    }

    fun addEmpty(content: String) {
        types.add(EMPTY)
        items.add(content)
    }

    fun reset() {
        types.clear()
        items.clear()
    }

    companion object {
        const val EMPTY = 0
        const val LOADING = 1
        const val FINISH = 2
        const val PROBLEM = 7
    }
}
