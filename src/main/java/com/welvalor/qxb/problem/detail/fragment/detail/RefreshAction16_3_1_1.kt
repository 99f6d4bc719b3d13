/*
 * Function object that, when invoked, asks the held DetailFragment to refresh.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class RefreshAction16_3_1_1(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
