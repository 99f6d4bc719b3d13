/*
 * Ends the animation, then makes the adapter redraw all its items.
 */
package com.welvalor.qxb.activity

private suspend fun PaperActivity.listenerAnimationDone() {
    endAnimation()
    adapter.notifyDataSetChanged()
}
