/*
 * Adapts the given delete callback into a function object that runs it when invoked.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class DeleteHintAction(private val delete: () -> Unit) : () -> Unit {

    override fun invoke() {
        delete()
    }
}
