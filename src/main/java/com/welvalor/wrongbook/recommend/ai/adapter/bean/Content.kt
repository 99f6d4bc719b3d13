/*
 * Builds a list of rows by adding a type code to types and its payload to items in the same step,
 * so index i in both lists refers to one row. The header and marker rows carry a blank Any() as
 * their payload. Constructing the class runs init, which clears both lists and seeds one TOP row.
 */
package com.welvalor.wrongbook.recommend.ai.adapter.bean

import com.evrorel.recycleview.adapter.bean.Adapter

class Content : Adapter() {

    companion object {
        const val EMPTY = 0x00

        const val LOADING = 0x01

        const val FINISH = 0x02

        const val TOP = 0x03

        const val PAPER_TITLE = 0x04

        const val PAPER = 0x05

        const val PROBLEM_TITLE = 0x06

        const val PROBLEM = 0x07
    }

    init {
        init()
    }

    var count = 0

    var loading = false

    fun init() {
        types.clear()
        items.clear()
        types.add(TOP)
        items.add(Any())
    }


    fun addEmpty(content: String) {
        types.add(EMPTY)
        items.add(content)
    }

    fun addPaperTitle() {
        types.add(PAPER_TITLE)
        items.add(Any())
    }

    fun addPaper(content: Paper) {
        types.add(PAPER)
        items.add(content)
    }

    fun addProblemTitle() {
        types.add(PROBLEM_TITLE)
        items.add(Any())
    }

    fun addProblem(content: Problem) {
        types.add(PROBLEM)
        items.add(content)
    }

    /**
     * Removes the last row from both lists without checking its type, so call it only when
     * addLoading added the last row.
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
