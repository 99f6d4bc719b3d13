/*
 * Function object that, when invoked, asks the held DetailFragment to refresh.
 */
package com.welvalor.qxb.problem.detail.fragment.detail

class RefreshOnRotateStart16_3_3(private val fragment: DetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
